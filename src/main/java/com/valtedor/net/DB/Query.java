/*
 * Turns the loose string and int fields read from the feeds into ContentValues rows keyed by
 * column-name constants inherited from Databases, then hands each row to the matching Databases
 * insert method and returns its long result. Each method covers one table: news, most viewed,
 * schedule, schedule detail, standings and top scorers.
 */
package com.valtedor.net.DB;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

public class Query extends Databases {

	public Query(Context context) {
		super(context);

	}

	/**
	 * noid is parsed into an int GUID, so a non-numeric or null id throws NumberFormatException to
	 * the caller before any insert happens; every other field is stored as given.
	 */
	public long inserttableNEWS(String noid, String url, String schedule,
			String title, String synopsis, String news, String img1,
			String img2, String img3, String img4, String info, int type,
			String namaliga) {

		ContentValues value = new ContentValues();
		value.clear();
		value.put(URL, url);
		value.put(SCHEDULE, schedule);
		value.put(TITLE, title);
		value.put(SYNOPSIS, synopsis);
		value.put(NEWS, news);
		value.put(IMG1, img1);
		value.put(IMG2, img2);
		value.put(IMG3, img3);
		value.put(IMG4, img4);
		value.put(IMG_INFO, info);
		value.put(TYPE, type);
		value.put(LIGA, namaliga);
		value.put(GUID, Integer.parseInt(noid));

		return super.insert_News(value);
	}

	/**
	 * All three strings are parsed as ints, and any one failing to parse stops the insert with an
	 * exception.
	 */
	public long inserttableMOST_VIEWED(String noid, String hits, String date) {
		ContentValues value = new ContentValues();
		value.clear();
		Log.i("query", noid + ", " + hits + ", " + date);
		value.put(GUID, Integer.parseInt(noid));
		value.put(HIT, Integer.parseInt(hits));
		value.put(DATE, Integer.parseInt(date));

		return super.insert_MostViewed(value);
	}

	/**
	 * Unlike the news and most-viewed rows, guid and date are stored here as strings, not parsed.
	 */
	public long insertJadwal(String home, String away, String scoreHome,
			String scoreAway, String date, String time, int type, String guid) {
		ContentValues value = new ContentValues();
		value.clear();
		value.put(HOME, home);
		value.put(AWAY, away);
		value.put(SCORE_HOME, scoreHome);
		value.put(SCORE_AWAY, scoreAway);
		value.put(DATE, date);
		value.put(TIME, time);
		value.put(TYPE, type);
		value.put(GUID, guid);

		return super.insert_Jadwal(value);
	}

	public long insertJadwalDetail(String info, String namapemain, String club,
			String time, String guid) {
		ContentValues value = new ContentValues();

		Log.i("values", namapemain);
		value.put(INFO, info);
		value.put(NAMAPEMAIN, namapemain);
		value.put(Club, club);
		value.put(TIME, time);
		value.put(GUID, guid);

		return super.insert_JadwalDetail(value);
	}

	public long insertKlasemen(String rank, String info, String club,
			String main, String menang, String seri, String kalah, String sg,
			int type, String liga, String point) {

		ContentValues value = new ContentValues();
		value.clear();
		value.put(RANK, rank);
		value.put(INFO, info);
		value.put(Club, club);
		value.put(MAIN, main);
		value.put(MENANG, menang);
		value.put(SERI, seri);
		value.put(KALAH, kalah);
		value.put(SG, sg);
		value.put(TYPE, type);
		value.put(LIGA, liga);
		value.put(POINT, point);

		return super.insert_Klasemen(value);
	}

	/**
	 * gol is parsed as an int: TopScore passes " " for an empty goal tag, which throws here and
	 * lands in TopScore's catch, ending that league's loop.
	 */
	public long inserttableTopScore(String name, String gol, int type,
			String liga, String club) {

		ContentValues value = new ContentValues();
		value.clear();

		value.put(NAMAPEMAIN, name);
		value.put(GOL, Integer.parseInt(gol));
		value.put(TYPE, type);
		value.put(LIGA, liga);
		value.put(Club, club);

		return super.insert_TopScore(value);
	}
}
