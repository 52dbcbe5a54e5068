/*
 * Downloads one league's match list for a given day as XML, parses every match element and mirrors
 * it into the local database through Query. Unknown matches are inserted, known ones get their
 * scores refreshed, and each match's item events are then stored. All work happens inside the
 * constructor; afterwards only the parsed total is exposed. Every value is read through
 * getTagValue. Every existence check reads a Cursor's row count and closes the cursor.
 */
package com.valtedor.net.DB;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.io.StringWriter;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Jadwal {
	/**
	 * These values index JADWAL_URL, so liga must be 0 to 5; any other value makes the array
	 * access throw, the constructor's catch logs it, and nothing is fetched.
	 */
	public static final int INGGRIS = 0;
	public static final int ITALIA = 1;
	public static final int SPANYOL = 2;
	public static final int INDONESIA = 3;
	public static final int INDONESIA_IPL = 4;
	public static final int CHAMPIONS = 5;
	private String guid;
	private final String KOSONG = "kosong";
	private String home;
	private String away;
	private String date;
	private String time;
	private String scoreHome;
	private String scoreAway;
	private String[] jadwal;
	private String nama_liga;
	/**
	 * Each entry ends with an open query parameter; the constructor appends y, m and d joined by
	 * hyphens, with no padding or checking of those strings.
	 */
	private String[] JADWAL_URL = new String[] {
			"http://apps.scorefeed.example/api/xml/schedule.php?liga=inggris&tanggal=",
			"http://apps.scorefeed.example/api/xml/schedule.php?liga=italia&tanggal=",
			"http://apps.scorefeed.example/api/xml/schedule.php?liga=spanyol&tanggal=",
			"http://apps.scorefeed.example/api/xml/schedule.php?liga=indonesia&tanggal=",
			"http://apps.scorefeed.example/api/xml/schedule.php?liga=indonesia_ipl&tanggal=",
			"http://apps.scorefeed.example/api/xml/schedule.php?liga=champions&tanggal=" };
	
	//item
	private String[] itemInfo;
	/**
	 * insertItem reallocates these for every match that has item children, so after construction
	 * they hold only the last such match's values.
	 */
	private String[] itemNamaPlayer;
	private String[] itemTeam;
	private String[] itemMinute;
	/**
	 * Stays 0 if the download or parse fails before the total tag is read, since int fields
	 * default to zero.
	 */
	private int total;
	private Query query;
	/**
	 * Runs the whole fetch, parse and store cycle synchronously; openStream blocks on network I/O,
	 * so on Android this must be called off the main thread. Any exception stops processing at
	 * that point, and rows already written for earlier matches stay in place.
	 */
	public Jadwal(Context c, int liga, String y, String m, String d) {
		query = new Query(c);
		try {
						
			URL siteURL = new URL(JADWAL_URL[liga] + y + "-" + m + "-" + d );
			Log.i("jadwal", siteURL.toString());
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(siteURL.openStream()));
			// Merging adjacent text nodes lets getTagValue read a whole value from an element's
			// first child.
			doc.getDocumentElement().normalize();
			NodeList all = doc.getElementsByTagName("bola");
			Node nodeAll = all.item(0);
			Element allElement = (Element) nodeAll;
			// A missing or non-numeric total throws here, before any match is read.
			total = Integer.parseInt(getTagValue("total", allElement));
			

			// A total of 0 skips the loop even if match elements exist; otherwise the loop walks
			// the actual match count, which need not equal total.
			if (total != 0) {
				
				nama_liga = getTagValue("title", allElement);
				NodeList nodeListNews = allElement.getElementsByTagName("match");
				int lenghtNews = nodeListNews.getLength();

				Log.i("lechtt", nama_liga + " " + liga + " l" + lenghtNews + " t" + total );
				for (int i = 0; i < lenghtNews; i++) {

					Node nodeNews = nodeListNews.item(i);
					Element elementNews = (Element) nodeNews;
					Log.i("lechtt", nama_liga + " " + liga + " l" +  " i" + i + lenghtNews + " t" + total );
					guid = getTagValue("guid", elementNews);
					home = getTagValue("home", elementNews);
					away = getTagValue("away", elementNews);
					// dateTime must contain a space: for a value like x y, date becomes x and time
					// y; without a space jadwal[1] throws and the remaining matches are skipped.
					jadwal = getTagValue("dateTime", elementNews).split(" ");
					date = jadwal[0];
					time = jadwal[1];
					scoreHome = getTagValue("scoreHome", elementNews);
					scoreAway = getTagValue("scoreAway", elementNews);
					
					Log.i("Jadwal", total +" liga:" + nama_liga +  " home:" + home + " away:" + away + " jadwal:" + date + time);
					
					// guid must parse as an int for the lookup; a count of 0 means no stored row,
					// so the full match is inserted, otherwise only the two scores are updated by
					// guid.
					if ( checkGUIDJadwal(Integer.parseInt(guid)) == 0 ) {
						query.insertJadwal(home, away, scoreHome, scoreAway, date, time, liga, guid);
					} else {query.update_Jadwal(guid, scoreHome, scoreAway); }
					
					 // Called for both new and existing matches, so items that appear on a later
					 // fetch are added to a match that is already stored.
					 insertItem(elementNews, guid );
					
				}
				

			}
			
		} catch (Exception e) {
			// Errors are only logged, so the caller sees a failure only through getTotal, which
			// stays 0 when the failure came before total was parsed.
			Log.i("myerror", "error" + e.toString() );
		}
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	private String nodeToString(Node node) {
		String s = " ";
		try
		{
			TransformerFactory transFactory = TransformerFactory.newInstance();
			Transformer transformer = transFactory.newTransformer();
			StringWriter buffer = new StringWriter();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(new DOMSource(node),new StreamResult(buffer));
			String save = buffer.toString();
			Log.i("save" , "save " + save);
			String start = "<"+ node.getNodeName() +">";
			String end = "</"+ node.getNodeName() +">";
		
			s = save.substring(start.length(), save.length() - end.length());
		}
		catch(Exception ex){}
	
	return s;
	}
	
	
	/**
	 * Stores each item child of a match, skipping any item whose five values already exist for
	 * this guid; a match with no items only logs.
	 */
	private void insertItem( Element elementNews, String guid ){
		NodeList item = elementNews.getElementsByTagName("item");
		if ( item.getLength() != 0) {
			Log.i("isi", "tidak kosong");
			itemInfo = new String[item.getLength()];
			itemNamaPlayer = new String[item.getLength()];
			itemTeam = new String[item.getLength()];
			itemMinute = new String[item.getLength()];
	
		
		for ( int i = 0 ; i < item.getLength() ; i++ ){
		Node NodeItem = item.item(i);
		Element ElementItem = (Element) NodeItem;
		itemInfo[i] = getTagValue("info", ElementItem);
		// Single quotes in the player name become spaces, e.g. a'b is stored as a b, and the
		// altered value is used for both the duplicate check and the insert.
		itemNamaPlayer[i] = getTagValue("playerName", ElementItem).replace("'", " ");
		itemTeam[i] = getTagValue("team", ElementItem);
		itemMinute[i] = getTagValue("minute", ElementItem);
		Log.i("italia", "italia"+ guid + itemTeam[i] + itemMinute[i] + itemNamaPlayer[i] + itemInfo[i]);
		
		// Duplicates are detected on the whole combination of guid, info, name, team and minute,
		// so an item differing in any one of them is inserted as new.
		if ( checkGUIDJadwalDetail( Integer.parseInt(guid), itemInfo[i],  itemNamaPlayer[i], itemTeam[i], itemMinute[i]) == 0 ){
			query.insertJadwalDetail(itemInfo[i], itemNamaPlayer[i], itemTeam[i], itemMinute[i], guid);
		}
		
		} //looping dari item
		} else Log.i("isi", "kosong");
		
	}
	
	/**
	 * Reads the text of the first descendant with the tag, in document order, so a deeper nested
	 * tag can match before the intended one. An element with no child yields an empty string; a
	 * missing tag makes item(0) null and the chained call throws.
	 */
	private String getTagValue(String sTag, Element eElement) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
		Node nValue = nlList.item(0);
		return nValue == null ? "" : nValue.getNodeValue();
	}
	
	/**
	 * Returns the lookup cursor's row count after closing the cursor; callers only compare it with
	 * 0.
	 */
	private int checkGUIDJadwal(int guid) {
		Cursor cursor = query.showGUIDjadwal(guid);
		int i = cursor.getCount();
		cursor.close();
		return i;
	}
	
	private int checkGUIDJadwalDetail(int guid, String info, String name, String team, String minute) {
		Cursor cursor = query.showGUIDjadwalDetail(guid, info, name, team, minute);
		int i = cursor.getCount();
		cursor.close();
		return i;
	}



}
