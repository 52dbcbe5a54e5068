/*
 * Fetches a news XML feed from a URL the caller supplies, parses every berita element into
 * parallel arrays, and inserts into the local database only the entries whose guid is not yet
 * stored. Entries already stored are never updated. For each new insert the constructor also
 * writes the category and title into PushDB's static fields, so after construction they reflect
 * the last new item. The URL arrays are templates for callers; the constructor never reads them.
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

public class News {

	/**
	 * Indexed by the category constants: slot 0 belongs to SEMUA and is empty, slots 1 to 7 line
	 * up with INGGRIS through INDONESIA, and MOSTVIEWED at 10 lies outside every array. The arrays
	 * are public, static and not final, so any class can replace entries.
	 */
	public static String[] NEWS_URL = new String[] {
			"",
			"http://apps.scorefeed.example/api/xml/news.php?/inggris/date/",
			"http://apps.scorefeed.example/api/xml/news.php?/italia/date/",
			"http://apps.scorefeed.example/api/xml/news.php?/spanyol/date/",
			"http://apps.scorefeed.example/api/xml/news.php?/champions/date/",
			"http://apps.scorefeed.example/api/xml/news.php?/eropa/date/",
			"http://apps.scorefeed.example/api/xml/news.php?/dunia/date/",
			"http://apps.scorefeed.example/api/xml/news.php?/indonesia/date/"};
	
	/**
	 * Same index layout as NEWS_URL, ending in a limit segment instead of a date segment; callers
	 * append the value.
	 */
	public static String[] NEWS_URL_LIMIT = new String[] {
		"",
		"http://apps.scorefeed.example/api/xml/news.php?/inggris/limit/",
		"http://apps.scorefeed.example/api/xml/news.php?/italia/limit/",
		"http://apps.scorefeed.example/api/xml/news.php?/spanyol/limit/",
		"http://apps.scorefeed.example/api/xml/news.php?/champions/limit/",
		"http://apps.scorefeed.example/api/xml/news.php?/eropa/limit/",
		"http://apps.scorefeed.example/api/xml/news.php?/dunia/limit/",
		"http://apps.scorefeed.example/api/xml/news.php?/indonesia/limit/"};

	/**
	 * Same index layout again, with no trailing segment.
	 */
	public static String[] NEWS_SIMPLE = new String[] {
		"",
		"http://apps.scorefeed.example/api/xml/news.php?/inggris/",
		"http://apps.scorefeed.example/api/xml/news.php?/italia/",
		"http://apps.scorefeed.example/api/xml/news.php?/spanyol/",
		"http://apps.scorefeed.example/api/xml/news.php?/champions/",
		"http://apps.scorefeed.example/api/xml/news.php?/eropa/",
		"http://apps.scorefeed.example/api/xml/news.php?/dunia/",
		"http://apps.scorefeed.example/api/xml/news.php?/indonesia/"};

	public static final int SEMUA = 0;
	public static final int INGGRIS = 1;
	public static final int ITALIA = 2;
	public static final int SPANYOL = 3;
	public static final int CHAMPIONS = 4;
	public static final int EROPA = 5;
	public static final int DUNIA = 6;
	public static final int INDONESIA = 7;
	public static final int MOSTVIEWED = 10;

	/**
	 * Each array is sized to the number of berita elements, and slot i holds that element's
	 * values; they are filled in the constructor and read only for the insert.
	 */
	private String[] guid;
	private String[] url;
	private String[] schedule;
	private String[] title;
	private String[] synopsis;
	private String[] news;
	private String[] img1;
	private String[] img2;
	private String[] img3;
	private String[] img4;
	private String[] imageinfo;
	private Query query;
	private String namaliga;

	/**
	 * type does not shape the request; it is only stored with inserted rows and copied into
	 * PushDB. Network reads block, so on Android this must be called off the main thread.
	 */
	public News(Context context, int type, String url_fetch) {
		query = new Query(context);
		try {
			Log.i("news_url", url_fetch);
			URL siteURL = new URL(url_fetch);

			Log.i("news_url", siteURL.toString());
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

			DocumentBuilder db = dbf.newDocumentBuilder();

			Document doc = db.parse(new InputSource(siteURL.openStream()));

			doc.getDocumentElement().normalize();

			NodeList all = doc.getElementsByTagName("bola");

			Node nodeAll = all.item(0);

			Element allElement = (Element) nodeAll;

			namaliga = getTagValue("league_name", allElement); // get aja cuma 1x dari variable all
			Log.i("news", "liga:" + namaliga);

			NodeList nodeListNews = allElement.getElementsByTagName("berita");
			
			int lenghtNews = nodeListNews.getLength();

			guid = new String[lenghtNews];
			url = new String[lenghtNews];
			schedule = new String[lenghtNews];
			title = new String[lenghtNews];
			synopsis = new String[lenghtNews];
			news = new String[lenghtNews];
			img1 = new String[lenghtNews];
			img2 = new String[lenghtNews];
			img3 = new String[lenghtNews];
			img4 = new String[lenghtNews];
			imageinfo = new String[lenghtNews];

			for (int i = 0; i < lenghtNews; i++) {
				Log.i("info", "no" + i);
				Node nodeNews = nodeListNews.item(i);
				Log.i("news", "nodenews: " + nodeNews);
				Element elementNews = (Element) nodeNews;
				Log.i("news", "elementNews: " + elementNews);
				Log.i("info", "toString");
				guid[i] = getTagValue("guid", elementNews);
				Log.i("news", "guid:" + guid[i]);
				url[i] = getTagValue("url", elementNews);
				Log.i("news", "url:" + url[i]);
				schedule[i] = getTagValue("schedule", elementNews);
				Log.i("news", "schedule:" + schedule[i]);
				title[i] = getTagValue("title", elementNews);
				Log.i("news", "title:" + title[i]);
				synopsis[i] = getTagValue("synopsis", elementNews);
				Log.i("news", "synopsis:" + synopsis[i]);
				news[i] = getTagValue("news", elementNews);
				Log.i("news", "news:" + news[i]);
				// Images are the first four loc elements under the berita in document order; an
				// entry with fewer than four throws in getimage, ending the loop, so later entries
				// are not stored.
				img1[i] = getimage(elementNews, 0);
				Log.i("news", "img1:" + img1[i]);
				img2[i] = getimage(elementNews, 1);
				Log.i("news", "img2:" + img2[i]);
				img3[i] = getimage(elementNews, 2);
				Log.i("news", "img3:" + img3[i]);
				img4[i] = getimage(elementNews, 3);
				Log.i("news", "img4:" + img4[i]);
				imageinfo[i] = getTagValue("imageinfo", elementNews);

				// guid must be numeric; a count of 0 inserts the entry, while an entry already
				// stored is skipped without refreshing its fields.
				if (checkGUIDNews(Integer.parseInt(guid[i])) == 0) {
					query.inserttableNEWS(guid[i], url[i], schedule[i],
							title[i], synopsis[i], news[i], img1[i], img2[i],
							img3[i], img4[i], imageinfo[i], type, namaliga);
					
					
					// Overwritten on every new insert, so with three new entries these hold the
					// third one's type and title; with none they keep whatever they held before.
					PushDB.currentCategory = type;
					PushDB.judul = title[i];

				}
			}

		} catch (Exception e) {

			// Errors are only logged; rows inserted before the failure remain.
			Log.i("info", e.toString());
		}

	}

	/**
	 * Returns the first child's text of the first matching descendant, or a single space when that
	 * element is empty, so an empty guid later fails Integer.parseInt.
	 */
	private String getTagValue(String sTag, Element eElement) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();

		Node nValue = nlList.item(0);

		return nValue == null ? " " : nValue.getNodeValue();
	}

	/**
	 * Searches all descendants of e for loc, so nested loc elements count toward the index too; an
	 * empty loc yields a single space.
	 */
	private String getimage(Element e, int i) {
		Node nvalue = e.getElementsByTagName("loc").item(i).getChildNodes()
				.item(0);
		return nvalue == null ? " " : nvalue.getNodeValue();
	}

	private String nodeToString(Node node) {
		String s = " ";
		try {
			TransformerFactory transFactory = TransformerFactory.newInstance();
			Transformer transformer = transFactory.newTransformer();
			StringWriter buffer = new StringWriter();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,
					"yes");
			transformer.transform(new DOMSource(node), new StreamResult(buffer));
			String save = buffer.toString();
			String start = "<" + node.getNodeName() + ">";
			String end = "</" + node.getNodeName() + ">";

			s = save.substring(start.length(), save.length() - end.length());
		} catch (Exception ex) {
		}

		return s;
	}

	/**
	 * Returns the cursor's row count after closing the cursor; only the zero test is used.
	 */
	private int checkGUIDNews(int guid) {
		Cursor cursor = query.showGUIDnews(guid);
		int i = cursor.getCount();
		cursor.close();
		return i;

	}

}
