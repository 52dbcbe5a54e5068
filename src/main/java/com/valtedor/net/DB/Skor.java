/*
 * Downloads one league's score XML for a single day, chosen by the liga index and the y, m and d
 * strings, and reads the league title, the match count and each match's home, away and dateTime
 * values. All the work runs in the constructor on the calling thread, and any failure is swallowed
 * by the catch, leaving the fields as far as parsing got.
 */
package com.valtedor.net.DB;

import android.content.Context;
import android.util.Log;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Skor {
	private Query query;
	public static final int INGGRIS = 0;
	public static final int ITALIA = 1;
	public static final int SPANYOL = 2;
	public static final int INDONESIA = 3;
	public static final int INDONESIA_IPL = 4;
	public static final int CHAMPIONS = 5;

	/**
	 * Indexed by the league constants above, 0 to 5; the constructor appends y, m and d joined by
	 * hyphens, exactly as passed.
	 */
	private String[] JADWAL_URL = {
			"http://apps.sportsfeed.example/api/xml/score.php?liga=inggris&tanggal=",
			"http://apps.sportsfeed.example/api/xml/score.php?liga=italia&tanggal=",
			"http://apps.sportsfeed.example/api/xml/score.php?liga=spanyol&tanggal=",
			"http://apps.sportsfeed.example/api/xml/score.php?liga=indonesia&tanggal=",
			"http://apps.sportsfeed.example/api/xml/score.php?liga=indonesia_ipl&tanggal=",
			"http://apps.sportsfeed.example/api/xml/score.php?liga=champions&tanggal=" };

	private String nama_liga;
	private String home;
	private String away;
	private String jadwal;

	private int total;

	public Skor(Context c, int liga, String y, String m, String d) {
		query = new Query(c);

		try {
			URL siteURL = new URL(JADWAL_URL[liga] + y + "-" + m + "-" + d);
			Log.i("info", siteURL.toString());

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(siteURL.openStream()));
			doc.getDocumentElement().normalize();

			NodeList nodeListAll = doc.getElementsByTagName("bola");
			Node nodeAll = nodeListAll.item(0);
			Element allElement = (Element) nodeAll;

			nama_liga = getTagValue("title", allElement);
			// An empty total element yields "" from getTagValue, which fails parseInt and ends in
			// the catch.
			total = Integer.parseInt(getTagValue("total", allElement));

			// A total of 0 skips the match loop; otherwise the loop bound is the number of match
			// elements, not total.
			if (total != 0) {

				NodeList nodeListNews = allElement
						.getElementsByTagName("match");
				int lenghtNews = nodeListNews.getLength();

				// The fields are overwritten on every pass, so after the loop they hold the last
				// match.
				for (int i = 0; i < lenghtNews; i++) {

					Node nodeNews = nodeListNews.item(i);
					Element elementNews = (Element) nodeNews;

					home = getTagValue("home", elementNews);
					away = getTagValue("away", elementNews);
					jadwal = getTagValue("dateTime", elementNews);
					Log.i("Jadwal", total + " liga:" + nama_liga + " home:"
							+ home + " away:" + away + " jadwal:" + jadwal);

				}
			}

		} catch (Exception e) {

		}

	}

	/**
	 * Reads the first descendant named sTag and returns its first child's value, or "" when that
	 * element is empty; a missing tag makes item(0) null and throws, which the constructor's catch
	 * absorbs.
	 */
	private String getTagValue(String sTag, Element eElement) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();

		Node nValue = nlList.item(0);

		if (nValue == null)
			return "";
		else
			return nValue.getNodeValue();
	}

}
