/*
 * Loads one league's top-scorer XML, chosen by the type index into TOPSCORE_URL, and upserts the
 * first ten players through Query: new names are inserted with goals, type, league name and club,
 * known names get their goal count updated. Download, parse and writes all run in the constructor
 * on the calling thread, and any exception silently ends the work with earlier rows already
 * written.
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

public class TopScore {
	private Query query;
	public static final int INGGRIS = 0;
	public static final int ITALIA = 1;
	public static final int SPANYOL = 2;
	public static final int INDONESIA = 3;
	public static final int INDONESIA_IPL = 4;

	private String[] TOPSCORE_URL = {
			"http://apps.sportsfeed.example/api/xml/topscore.php?liga=inggris",
			"http://apps.sportsfeed.example/api/xml/topscore.php?liga=italia",
			"http://apps.sportsfeed.example/api/xml/topscore.php?liga=spanyol",
			"http://apps.sportsfeed.example/api/xml/topscore.php?liga=indonesia",
			"http://apps.sportsfeed.example/api/xml/topscore.php?liga=indonesia_ipl" };

	private String nama_liga;
	private String nama;
	private String goal;
	private String club;

	public TopScore(Context c, int type) {
		query = new Query(c);
		try {
			URL siteURL = new URL(TOPSCORE_URL[type]);
			Log.i("info", siteURL.toString());
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(siteURL.openStream()));

			doc.getDocumentElement().normalize();
			NodeList nodeListAll = doc.getElementsByTagName("bola");
			Node nodeAll = nodeListAll.item(0);
			Element allElement = (Element) nodeAll;

			nama_liga = getTagValue("league_name", allElement);

			NodeList nodeListNews = allElement.getElementsByTagName("player");

			// Fixed count of ten: with fewer player elements item(i) is null, getTagValue throws,
			// and the catch ends the loop after the rows already stored.
			for (int i = 0; i < 10; i++) {
				Log.i("info", "no" + i);

				Node nodeNews = nodeListNews.item(i);
				Element elementNews = (Element) nodeNews;

				nama = getTagValue("name", elementNews);
				goal = getTagValue("goal", elementNews);
				club = getTagValue("team", elementNews);

				Log.i("TopScore", "n:" + nama + " g:" + goal + " c:" + club);
				// insert unknown players, otherwise update their goal count
				if (checkNamaPemain(nama) == 0) {
					Log.i("TopScore", "n:" + nama + " KOSONG!!!");
					query.inserttableTopScore(nama, goal, type, nama_liga,
							club);
				} else {
					Log.i("TopScore", "n:" + nama + " ADA!!!");
					// Only name and goal count are passed, so an existing row keeps the club and
					// league it was inserted with; the lookup before it is likewise given only the
					// name, not the type.
					query.update_TopScore(nama, Integer.parseInt(goal));
				}

			}

		} catch (Exception e) {

		}

	}

	/**
	 * Returns " " rather than "" for an empty element; a blank goal then fails Integer.parseInt in
	 * either branch, so that player is neither inserted nor updated.
	 */
	private String getTagValue(String sTag, Element eElement) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();

		Node nValue = nlList.item(0);

		if (nValue == null)
			return " ";
		else
			return nValue.getNodeValue();
	}

	/**
	 * Counts the rows showNameTopScore returns for the name and closes the cursor before
	 * returning, so the caller only branches on zero versus nonzero.
	 */
	private int checkNamaPemain(String nama) {
		Cursor cursor = query.showNameTopScore(nama);
		int jumlah = cursor.getCount();

		cursor.close();

		return jumlah;
	}

}
