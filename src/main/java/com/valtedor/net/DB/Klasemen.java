/*
 * Downloads the standings XML for one league and mirrors each club row into the local database
 * through Query. Everything runs in the constructor: the league name is read once, then each club
 * element is parsed and either inserted or updated, keyed by its rank and info values. Any failure
 * ends processing silently and keeps the rows already written.
 */
package com.valtedor.net.DB;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Klasemen {

	/**
	 * These index KLASEMEN_URL; a type outside 0 to 5 throws and the constructor's empty catch
	 * swallows it.
	 */
	public static final int INGGRIS = 0;
	public static final int ITALIA = 1;
	public static final int SPANYOL = 2;
	public static final int INDONESIA = 3;
	public static final int INDONESIA_IPL = 4;
	public static final int CHAMPIONS = 5;

	private String[] KLASEMEN_URL = new String[] {
			"http://apps.scorefeed.example/api/xml/klasemen.php?liga=inggris",
			"http://apps.scorefeed.example/api/xml/klasemen.php?liga=italia",
			"http://apps.scorefeed.example/api/xml/klasemen.php?liga=spanyol",
			"http://apps.scorefeed.example/api/xml/klasemen.php?liga=indonesia",
			"http://apps.scorefeed.example/api/xml/klasemen.php?liga=indonesia_ipl",
			"http://apps.scorefeed.example/api/xml/klasemen.php?liga=champions" };
	
	private Query query;
	private String rank;
	private String info;
	private String club;
	private String main;
	private String menang;
	private String seri;
	private String kalah;
	private String sg;
	private String point;
	
	private String nama_liga;

	/**
	 * Blocks on network I/O through openStream, so on Android it must not run on the main thread;
	 * type is also stored with each inserted row.
	 */
	public Klasemen( Context c, int type  ) {
		query = new Query(c);
		try {
			URL siteURL = new URL(KLASEMEN_URL[type]);
			Log.i("info", siteURL.toString());
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			Log.i("innn", "1");
			DocumentBuilder db = dbf.newDocumentBuilder();
			Log.i("innn", "2");
			Document doc = db.parse(new InputSource(siteURL.openStream()));
			Log.i("innn", "3");
			doc.getDocumentElement().normalize();
			Log.i("innn", "4");
			NodeList all = doc.getElementsByTagName("bola");
			Log.i("innn", "5");
			Node nodeAll = all.item(0);
			Log.i("innn", "6");
			Element allElement = (Element) nodeAll;
			Log.i("innn", "7");
			// league_name is taken from the first matching descendant of the root element, in
			// document order.
			nama_liga = getTagValue("league_name", allElement);
			Log.i("innn", "8");
		
			NodeList nodeListNews = allElement.getElementsByTagName("club");
			Log.i("innn", "9");
			int lenghtNews = nodeListNews.getLength();
			Log.i("innn", "10");
			
			for (int i = 0; i < lenghtNews; i++) {
				Log.i("innn", "11");
				Node nodeNews = nodeListNews.item(i);
				Log.i("innn", "12");
				Element elementNews = (Element) nodeNews;
				Log.i("innn", "13");
				
				rank = getTagValue("rank", elementNews);
				Log.i("innn", "14");
				info = getTagValue("info", elementNews);
				Log.i("innn", "15");
				club = getTagValue("club_name", elementNews);
				Log.i("innn", "16");
				main = getTagValue("matches_total", elementNews);
				Log.i("innn", "17");
				menang = getTagValue("matches_won", elementNews);
				Log.i("innn", "18");
				seri = getTagValue("matches_draw", elementNews);
				Log.i("innn", "19");
				kalah = getTagValue("matches_lost", elementNews);
				Log.i("innn", "20");
				// The two goal columns become one string, e.g. goals_pro 12 and goals_against 7
				// give 12 - 7.
				sg = getTagValue("goals_pro", elementNews) + " - " + getTagValue("goals_against", elementNews);
				Log.i("innn", "21");
				point = getTagValue("points", elementNews);
				Log.i("innn", "22");
				Log.i("innn", "k " + rank + info + club + main + menang + seri + kalah + sg + point);
				// The key is rank plus info, not the club name. A count of 0 inserts the full row;
				// otherwise the row at that rank is overwritten with the current club and its
				// figures, so a club that changes position replaces whatever sat in that rank
				// slot. rank must parse as an int or the loop ends.
				if ( checkKlasemen(Integer.parseInt(rank), info) == 0 ) {
					query.insertKlasemen(rank ,info ,club ,main ,menang ,seri ,kalah ,sg ,type, nama_liga, point);
				} else {
					query.update_Klasemen(club ,main ,menang ,seri ,kalah ,sg , point, Integer.parseInt(rank), info);
				
				}
				
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Returns the first child's text of the first matching descendant; an element without children
	 * gives an empty string, and an absent tag makes the chained call throw.
	 */
	private String getTagValue(String sTag, Element eElement) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();

		Node nValue = nlList.item(0);

		return nValue == null ? "" : nValue.getNodeValue();
	}
	
	/**
	 * Only the row count matters; the cursor is closed before returning.
	 */
	private int checkKlasemen(int rank, String info) {
		Cursor cursor = query.showNameKlasemen(rank, info );
		int i = cursor.getCount();
		cursor.close();
		return i;
	}

}
