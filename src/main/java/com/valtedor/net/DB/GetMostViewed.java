/*
 * Fetches one news item and its related articles from a remote XML feed when the requested id is
 * not yet stored, and saves each new article through Query. The constructor does all the work: it
 * checks the id with checkGUIDNews and downloads and DOM-parses the feed. It then reads the league
 * name from the first bola element and walks every berita element beneath it. For each article,
 * getTagValue and getimage fill the shared string fields, which are passed to inserttableNEWS
 * together with the league code from getLiga. Failures during the fetch and parse are logged and
 * stop the remaining articles, while rows already inserted stay.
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

public class GetMostViewed {
	/**
	 * getLiga compares the feed's league_name against these strings exactly to produce codes 1 to
	 * 7.
	 */
	public static final String Liga_Inggris = "Liga Premier Inggris";
	public static final String Liga_Italia = "Seri A Italia";
	public static final String Liga_Spanyol = "La Liga Spanyol";
	public static final String Liga_Champions = "Liga Champions";
	public static final String Liga_Eropa = "Liga Eropa";
	public static final String Liga_Dunia = "Piala Dunia";
	public static final String Liga_Indonesia = "Liga Indonesia";

	/**
	 * These fields are overwritten for each article, so after the loop they hold the last
	 * article's values.
	 */
	private String guid, url, schedule, title, synopsis, news, img1, img2, img3,
			img4, imageinfo, namaliga, url_fetch;
	private int type;
	private Query query;


	public GetMostViewed(Context context, int news_id) {
		query = new Query(context);
		Log.i("guid", "guid" + news_id);
		// The download happens only when no news row has this id.
		if (checkGUIDNews(news_id) == 0) {
			url_fetch = "http://apps.news-site.example/api/xml/news.php?/id/" + news_id
					+ "/";

			try {

				Log.i("news_url", url_fetch);
				URL site_url = new URL(url_fetch);
				Log.i("news_url", site_url.toString());
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory
						.newInstance();
				// Entity references are left as reference nodes instead of being replaced by their
				// text.
				dbFactory.setExpandEntityReferences(false);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				Document doc = dBuilder.parse(new InputSource(site_url
						.openStream()));

				// merge adjacent text nodes
				doc.getDocumentElement().normalize();

				// get berita
				NodeList nList_all = doc.getElementsByTagName("bola");

				// With no bola element this is null, and the first getTagValue call throws, which
				// the catch below logs.
				Node n_all = nList_all.item(0);

				Element e_all = (Element) n_all;

				namaliga = getTagValue("league_name", e_all);
				Log.i("news", "liga:" + namaliga);

				NodeList nList = e_all.getElementsByTagName("berita");

				int length = nList.getLength();

				for (int ii = 0; ii < length; ii++) {
					Log.i("info", "no" + ii);
					Node n = nList.item(ii);
					Log.i("news", "nodenews: " + n);
					Element e = (Element) n;
					Log.i("news", "elementNews: " + e);

					Log.i("info", "toString");

					guid = getTagValue("guid", e);
					Log.i("news", "guid:" + guid);

					url = getTagValue("url", e);
					Log.i("news", "url:" + url);

					schedule = getTagValue("schedule", e);
					Log.i("news", "schedule:" + schedule);

					title = getTagValue("title", e);
					Log.i("news", "title:" + title);

					synopsis = getTagValue("synopsis", e);
					Log.i("news", "synopsis:" + synopsis);

					news = getTagValue("news", e);
					Log.i("news", "news:" + news);

					// Positions 0 to 3 are the first four loc elements under the article; an
					// article with fewer than four throws, which ends the loop.
					img1 = getimage(e, 0);
					Log.i("news", "img1:" + img1);

					img2 = getimage(e, 1);
					Log.i("news", "img2:" + img2);

					img3 = getimage(e, 2);
					Log.i("news", "img3:" + img3);

					img4 = getimage(e, 3);
					Log.i("news", "img4:" + img4);

					imageinfo = getTagValue("imageinfo", e);

					// Each article's guid is checked again so that articles already stored are
					// skipped; a guid that is not a number throws NumberFormatException and ends
					// the loop.
					if (checkGUIDNews(Integer.parseInt(guid)) == 0) {
						query.inserttableNEWS(guid, url, schedule, title,
								synopsis, news, img1, img2, img3, img4,
								imageinfo, getLiga(namaliga), namaliga);
					}

				}

			} catch (Exception e) {
				// All exceptions from the fetch, parse and inserts land here, so the constructor
				// itself does not throw for them.
				Log.i("info", e.toString());

			}

		}
	}

	/**
	 * Unknown league names map to 0; for example, "Seri A Italia" gives 2.
	 */
	private int getLiga(String liganame) {
		int id_liga;

		if (liganame.equals(Liga_Inggris)) {
			id_liga = 1;
		} else if (liganame.equals(Liga_Italia)) {
			id_liga = 2;
		} else if (liganame.equals(Liga_Spanyol)) {
			id_liga = 3;
		} else if (liganame.equals(Liga_Champions)) {
			id_liga = 4;
		} else if (liganame.equals(Liga_Eropa)) {
			id_liga = 5;
		} else if (liganame.equals(Liga_Dunia)) {
			id_liga = 6;
		} else if (liganame.equals(Liga_Indonesia)) {
			id_liga = 7;
		} else {
			id_liga = 0;
		}

		return id_liga;

	}

	// getValueElement
	private String getTagValue(String sTag, Element eElement) {

		// Uses the first matching descendant; a missing tag throws NullPointerException, and a tag
		// with no children returns a single space.
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();
		Node nValue = nlList.item(0);

		if (nValue == null) {

			return " ";
		} else {
			return nValue.getNodeValue();
		}
	}

	private String getimage(Element element, int pos) {
		// Looks for the pos-th loc element anywhere under the article, with the same empty and
		// missing cases as getTagValue.
		Node nvalue = element.getElementsByTagName("loc").item(pos)
				.getChildNodes().item(0);
		if (nvalue == null)
			return " ";
		else
			return nvalue.getNodeValue();
	}

	// inner markup of a node without its own tags
	private String nodeToString(Node node) {
		StringWriter sw = null;
		String value = " ";
		try {
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			sw = new StringWriter();
			transformer.setOutputProperty(
					OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(new DOMSource(node),
					new StreamResult(sw));
			String value_all = sw.toString();
			// Strips the node's own start and end tags from the serialized text, so a node p
			// holding "hi" yields "hi". Output that does not have this shape throws, and the
			// method then returns a single space.
			String first = "<" + node.getNodeName() + ">";
			String last = "</" + node.getNodeName() + ">";
			value = value_all.substring(first.length(), value_all.length()
					- last.length());
		} catch (Exception e) {
		}
		return value;
	}

	private int checkGUIDNews(int id) {
		Cursor c = query.showGUIDnews(id);
		Log.i("guid", "guid" + id);
		// Returns the number of news rows with this guid, where 0 means absent; the cursor is
		// closed before returning.
		int i = c.getCount();
		c.close();
		return i;
	}

}
