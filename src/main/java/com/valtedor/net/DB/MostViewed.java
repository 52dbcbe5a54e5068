/*
 * Fetches the trending list XML and records each entry's hit count against a date key built from
 * y, m and d. The URL is fixed and ignores the date parameters, which serve only as the storage
 * key. Each berita element is inserted when its guid has no row for that date key and updated
 * otherwise, all inside the constructor.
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

public class MostViewed {

	private String MostViewed_URL = "http://apps.scorefeed.example/api/xml/trending.php?";

	private Query query;

	/**
	 * Runs synchronously on the calling thread; any exception, including a non-numeric guid, hits
	 * or date key, is logged and stops the loop, and rows written earlier are kept.
	 */
	public MostViewed(Context c, String y, String m, String d) {
		query = new Query(c);
		try {
			URL siteURL = new URL(MostViewed_URL);
			Log.i("newsmost", siteURL.toString());

			Log.i("most", siteURL.toString());
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

			DocumentBuilder db = dbf.newDocumentBuilder();

			Document doc = db.parse(new InputSource(siteURL.openStream()));

			doc.getDocumentElement().normalize();

			NodeList all = doc.getElementsByTagName("bola");

			Node nodeAll = all.item(0);

			Element allElement = (Element) nodeAll;

			NodeList nodeListNews = allElement.getElementsByTagName("berita");

			int lenghtNews = nodeListNews.getLength();

			Log.i("newsmost", "total xml" + lenghtNews);
			for (int i = 0; i < lenghtNews; i++) {
				Log.i("info", "no" + i);
				Node nodeNews = nodeListNews.item(i);
				Log.i("info", "nodenews: " + nodeNews);
				Element elementNews = (Element) nodeNews;
				Log.i("info", "elementNews: " + elementNews);
				Log.i("info", "toString");
				
				
				String guid = getTagValue("guid", elementNews);
				String hits = getTagValue("hits", elementNews);
				// y, m and d are joined with no separator and parsed as one int, and that same
				// value is the date for the lookup, the insert and the update.
				if (checkGUIDmost(Integer.parseInt(guid), Integer.parseInt(y
						+ m + d)) == 0) {
								
					Log.i("newsmost", "xml in ke:" + i + " " + guid + ", " + hits + ", " + y + m + d );
					query.inserttableMOST_VIEWED(guid, hits, y + m + d);
				} else {
					Log.i("newsmost", "xml update ke:" + i + " " + guid + ", " + hits + ", " + y + m + d );
					query.update_MostViewed(Integer.parseInt(guid), Integer.parseInt(hits), Integer.parseInt(y + m + d));
				}
			}
		} catch (Exception e) {

			Log.i("info", e.toString());
		}

	}

	/**
	 * An element with no child yields a single space, which Integer.parseInt rejects, so an empty
	 * guid or hits ends processing.
	 */
	private String getTagValue(String sTag, Element eElement) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();

		Node nValue = nlList.item(0);

		return nValue == null ? " " : nValue.getNodeValue();
	}

	/**
	 * A nonzero count means this guid already has a row for the date key.
	 */
	private int checkGUIDmost(int guid, int date) {
		Cursor cursor = query.showGUIDmostviewed(guid, date);
		int i = cursor.getCount();
		cursor.close();
		return i;
	}

}
