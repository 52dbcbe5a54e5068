/*
 * Defines and manages a local SQLite store for news items, daily view counts, match schedules with
 * their event details, league standings and top scorers, at schema version 2. The table layouts
 * are built as string constants from shared column-name constants, and onCreate runs all six
 * create statements when the helper first makes the file. The insert_, update_ and show methods
 * each take a handle from the helper's getWritableDatabase or getReadableDatabase and run a single
 * statement. The show methods return open cursors that the caller must close. The only instance
 * state is myDataBase, which only openDataBase sets and close releases.
 */
package com.valtedor.net.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;

public class Databases extends SQLiteOpenHelper {

	/**
	 * DB_PATH is joined to DB_NAME only in checkDataBase and openDataBase; the helper's own
	 * handles find the file from DB_NAME alone.
	 */
	private static String DB_PATH = "/data/data/com.valtedor.net/databases/";
	private static String DB_NAME = "db_bola.db";
	private static String LOG = "DB";

	/**
	 * Read-only handle from openDataBase; none of the query methods use it, since they take their
	 * handles from the helper.
	 */
	private SQLiteDatabase myDataBase;

	private final Context myContext;

	// TABLE
	public static String tableNews = "t_news";
	public static String tableMOST_VIEWED = "t_most";
	public static String tableJADWAL = "t_jadwal";
	public static String tableJADWALDETAIL = "t_jadwaldetail";
	public static String tableSKOR = "t_skor";
	public static String tableKlasemen = "t_klasemen";
	public static String tableTOPSKOR = "t_topskor";

	// ATRIBUT
	public static String ID = "no_id";
	/**
	 * Several column names are shared by more than one table (TYPE, LIGA, GUID, DATE, INFO, Club,
	 * TIME, RANK), so renaming one changes every table that uses it.
	 */
	public static String URL = "_url";
	public static String SCHEDULE = "_schedule";
	public static String TITLE = "_title";
	public static String SYNOPSIS = "_synopsis";
	public static String NEWS = "_news";
	public static String IMG1 = "_img1";
	public static String IMG2 = "_img2";
	public static String IMG3 = "_img3";
	public static String IMG4 = "_img4";
	public static String IMG_INFO = "_img_info";
	public static String TYPE = "_type";
	public static String LIGA = "_liga";
	/**
	 * GUID is declared integer in the news table but text not null in the most-viewed, jadwal and
	 * jadwal detail tables, so the methods below quote or bind it differently per table.
	 */
	public static String GUID = "guid";
	public static String DATE = "date";

	public static String HIT = "hit";

	public static String RANK = "rank";
	public static String INFO = "info";
	public static String Club = "club_name";
	public static String MAIN = "main";
	public static String MENANG = "menang";
	public static String SERI = "seri";
	public static String KALAH = "kalah";
	public static String SG = "sg";
	public static String POINT = "poin";

	public static String NAMAPEMAIN = "nama";
	public static String GOL = "gol";
	
	public static String HOME = "_home";
	public static String AWAY = "_away";
	public static String SCORE_HOME = "s_home";
	public static String SCORE_AWAY = "s_away";
	public static String TIME = "time";

	// ======================crate table ==============================

	private static final String c_NEWS = "create table " + tableNews + " ("
			+ ID + " integer primary key autoincrement, " + URL
			+ " text not null, " + SCHEDULE + " text not null, " + TITLE
			+ " text not null, " + SYNOPSIS + " text not null, " + NEWS
			+ " text not null, " + IMG1 + " text not null, " + IMG2
			+ " text not null, " + IMG3 + " text not null, " + IMG4
			+ " text not null, " + IMG_INFO + " text not null, " + TYPE
			+ " integer, " + LIGA + " text not null, " + GUID + " integer);";

	/**
	 * Holds one hit count per guid and date pair; update_MostViewed and showGUIDmostviewed both
	 * match on that pair.
	 */
	private static final String c_MOSTVIEWED = "create table "+ tableMOST_VIEWED +" ("
			+ ID + " integer primary key autoincrement, " + GUID
			+ " text not null," + HIT + " integer,"
			+ DATE + " text not null);";

	/**
	 * This table has no primary key; update_Klasemen and showNameKlasemen identify a row by rank
	 * together with info. All statistics except rank and type are stored as text.
	 */
	private static final String c_KLASEMEN = "create table " + tableKlasemen
			+ " (" + RANK + " integer, " + INFO + " text not null, " + Club
			+ " text not null, " + MAIN + " text not null, " + MENANG
			+ " text not null, " + SERI + " text not null, " + KALAH
			+ " text not null, " + SG + " text not null, " + TYPE
			+ " integer, " + LIGA + " text not null, " + POINT
			+ " text not null);";

	/**
	 * Rank is an autoincrement key here, so it reflects insertion order rather than a computed
	 * placing; update_TopScore matches rows by player name instead.
	 */
	private static final String c_TOPSKOR = "create table " + tableTOPSKOR + " ("
			+ RANK + " integer primary key autoincrement, " + NAMAPEMAIN
			+ " text not null, " + GOL + " integer, " + TYPE + " integer, "
			+ LIGA + " text not null, " + Club + " text not null);";

	/**
	 * Scores are text not null, so a match row must be inserted with some score string;
	 * update_Jadwal later rewrites both scores by guid.
	 */
	private static final String c_JADWAL = "create table " +tableJADWAL+" (" + ID
			+ " integer primary key autoincrement, " + HOME + " text not null, "
			+ AWAY + " text not null, "
			+ SCORE_HOME + " text not null, "
			+ SCORE_AWAY + " text not null, "
            + DATE + " text not null, "
            + TIME + " text not null, "
            + TYPE + " integer, "
			+ GUID + " text not null);";

	/**
	 * No column is unique apart from ID, so showGUIDjadwalDetail matches all of guid, info, name,
	 * club and time to tell whether an event row already exists.
	 */
	private static final String c_JADWALDETAIL = "create table " +tableJADWALDETAIL+" (" + ID
			+ " integer primary key autoincrement, " + INFO + " text not null, "
			+ NAMAPEMAIN + " text not null, "
			+ Club + " text not null, "
			+ TIME + " text not null, "
			+ GUID + " text not null);";


	/**
	 * Version 2 is passed to the helper, which calls onCreate when the file is new and onUpgrade
	 * when the stored version is lower.
	 */
	public Databases(Context context) {
		super(context, DB_NAME, null, 2);
		this.myContext = context;
	}

	/**
	 * When the file at DB_PATH cannot be opened, getReadableDatabase makes the helper create it
	 * and run onCreate; the handle it returns is not kept.
	 */
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();

		if (dbExist) {
			Log.i(LOG, "db ada");
		} else {
			Log.i(LOG, "db g ada");
			this.getReadableDatabase();
		}

	}

	/**
	 * Checks whether the database file at DB_PATH can be opened read-only.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	public boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		// A missing or unreadable file raises SQLiteException, which is swallowed so checkDB stays
		// null and the method returns false instead of throwing.
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

		}

		if (checkDB != null) {

			// The handle is closed at once because it only serves as an existence test.
			checkDB.close();

		}

		return checkDB != null;
	}

	/**
	 * An open failure propagates as SQLException, and myDataBase keeps its previous value.
	 */
	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {

		// The null check covers the case where openDataBase was never called; super.close then
		// releases the helper's own cached handle.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i(LOG, "create table");
		// Runs once per new file, creating all six tables in sequence; a failure in any statement
		// raises an exception from the framework call.
		db.execSQL(c_NEWS);
		db.execSQL(c_MOSTVIEWED);
		db.execSQL(c_KLASEMEN);
		db.execSQL(c_TOPSKOR);
		db.execSQL(c_JADWAL);
		db.execSQL(c_JADWALDETAIL);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only logs, so changes to the create statements reach only files that onCreate builds
		// fresh.
		Log.i(LOG, "upgrade");
	}

	/**
	 * Returns the new row id, or -1 if SQLiteDatabase.insert fails, for example when a not-null
	 * column is missing from the values; the keys must be the column constants above.
	 */
	public long insert_News(ContentValues value) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.insert(tableNews, null, value);
	}

	public long insert_MostViewed(ContentValues value) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.insert(tableMOST_VIEWED, null, value);
	}

	public long insert_Jadwal(ContentValues value) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.insert(tableJADWAL, null, value);
	}

	public long insert_JadwalDetail(ContentValues value) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.insert(tableJADWALDETAIL, null, value);
	}

	public long insert_Klasemen(ContentValues value) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.insert(tableKlasemen, null, value);
	}

	public long insert_TopScore(ContentValues value) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.insert(tableTOPSKOR, null, value);
	}
	
	/**
	 * Values are placed in quotes inside the SQL text, so they are compared as strings against the
	 * text columns; guid 42 with date 20240101 matches rows whose columns hold "42" and
	 * "20240101".
	 */
	public void update_MostViewed(int guid,int hit,int date){
		String q="UPDATE "+tableMOST_VIEWED+" SET "+HIT+"='"+hit+"' WHERE "+GUID+"='"+guid+"' AND "+DATE+"='"+date+"'";
		Log.i("newsmost", q);
		SQLiteDatabase db = this.getWritableDatabase();
		// getCount() forces the statement to run
		Cursor i = db.rawQuery(q, null);
		Log.i("newsmost", "i:" + i.getCount());
		// The cursor is closed once the count has run the statement.
		i.close();
	}

	/**
	 * The bind array must follow the placeholder order: home score, away score, then guid. A null
	 * String argument is bound as the text "null" by String.valueOf.
	 */
	public void update_Jadwal(String guid,String Score_h,String Score_a){
		SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("UPDATE "+tableJADWAL+" SET "+SCORE_HOME+" =?, "+SCORE_AWAY+"=? WHERE "+ GUID +" =?",
                new Object[]{String.valueOf(Score_h), String.valueOf(Score_a), String.valueOf(guid)});
	}
	
	/**
	 * Rank is written into the SQL as a number, while the seven SET values and then info are bound
	 * in the order of their placeholders.
	 */
	public void update_Klasemen(String club,String main,
			String menang,String seri,String kalah,String sg,String poin,
			int rank,String info){
		SQLiteDatabase db=this.getWritableDatabase();
		db.execSQL("UPDATE "+tableKlasemen+" SET "+ Club +" =?, "+MAIN+" =?, "+ MENANG +" =?, "+
					SERI +" =?, "+KALAH+" =?, "+SG+" =?, "+POINT+" =? "+
					"WHERE "+RANK+" = "+rank+" AND "+INFO+" =?",
				new Object[]{String.valueOf(club), String.valueOf(main), String.valueOf(menang),
						String.valueOf(seri), String.valueOf(kalah), String.valueOf(sg),
						String.valueOf(poin), String.valueOf(info)});
		
	}
	/**
	 * The goal count is written into the SQL directly and the name is bound; every row with that
	 * name is updated, whatever its type or league.
	 */
	public void update_TopScore(String nama,int gol){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE "+tableTOPSKOR+" SET "+GOL+" = "+gol+" WHERE "+NAMAPEMAIN+" = ?",
				new Object[]{String.valueOf(nama)});
	}
	
	/**
	 * An empty cursor means no news row has this guid; GetMostViewed.checkGUIDNews relies on this
	 * count and closes the cursor.
	 */
	public Cursor showGUIDnews(int guid) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT " + GUID + " FROM " + tableNews + " WHERE "
				+ GUID + " = " + guid, null);
		return c;
	}

	public Cursor showGUIDmostviewed(int guid,int date) {
		SQLiteDatabase db=this.getReadableDatabase();
		// Both values are written unquoted, so they are compared as numbers against the text GUID
		// and DATE columns.
		Cursor c=db.rawQuery("SELECT "+GUID+" FROM "+tableMOST_VIEWED+" WHERE "+GUID+" = "+guid+" AND "+DATE+" = "+date, null);
		return c;
	}
	
	public Cursor showGUIDjadwal(int guid) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT " + GUID + " FROM " + tableJADWAL + " WHERE "
				+ GUID + " ='" + guid+"'", null);
		return c;
	}
	
	
	public Cursor showGUIDjadwalDetail(int guid,String info,String name,String team,String minute) {
		SQLiteDatabase db = this.getReadableDatabase();
		// The guid is quoted into the SQL while the other four values are bound; any returned row
		// means the event is already stored.
		Cursor c = db.rawQuery("SELECT * FROM " + tableJADWALDETAIL + " WHERE "
				+ GUID + " ='" + guid+"' AND "+INFO+" =? AND "+NAMAPEMAIN+" =? AND "+Club+" =? AND "
				+TIME+" =?", new String[]{String.valueOf(info), String.valueOf(name),
						String.valueOf(team), String.valueOf(minute)});
		return c;
	}
	
	public Cursor showNameKlasemen(int rank,String info) {
		SQLiteDatabase db = this.getReadableDatabase();
		// Used as an existence check on the rank and info pair before choosing between
		// insert_Klasemen and update_Klasemen.
		Cursor c = db.rawQuery("SELECT " + RANK + " FROM " + tableKlasemen + " WHERE "
				+ RANK + " = " + rank+" AND "+INFO +" =?", new String[]{String.valueOf(info)});
		return c;
	}
	
	public Cursor showNameTopScore(String nama) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT " + NAMAPEMAIN + " FROM " + tableTOPSKOR+ " WHERE "
				+ NAMAPEMAIN + " = ?", new String[]{String.valueOf(nama)});
		return c;
	}

	public Cursor showALLnews() {
		SQLiteDatabase db = this.getReadableDatabase();
		// Returns every news row in ascending guid order; the caller closes the cursor.
		Cursor c = db.rawQuery("SELECT * FROM " + tableNews + " ORDER BY " + GUID
				+ " ASC", null);
		return c;
	}

	public Cursor showTypenews(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM " + tableNews + " WHERE " + TYPE + " = "
				+ id + " ORDER BY " + GUID + " ASC", null);
		return c;
	}
	
	public Cursor ShowGuidMostViewedWhereDate(int datetoday){
		SQLiteDatabase db=this.getReadableDatabase();
		// Returns the rows stored for one day with the largest hit count first.
		Cursor c=db.rawQuery("SELECT * FROM "+tableMOST_VIEWED+" WHERE "+DATE+" = "+datetoday+" ORDER BY "+HIT+" DESC",null);
		return c;
	}

	public Cursor ShowAllNewsByGUID(int guid){
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+tableNews+" WHERE "+GUID+" = "+guid,null);
		return c;
	}
	
	public Cursor ShowJadwal(int type,String date){
		SQLiteDatabase db=this.getReadableDatabase();
		// The date string is bound and compared exactly, so it must use the same format as the
		// stored DATE values.
		Cursor c=db.rawQuery("SELECT * FROM "+tableJADWAL+" WHERE "+TYPE+" = "+type+" AND "+DATE+" = ?",
				new String[]{String.valueOf(date)});
		return c;
	}

    public Cursor ShowJadwalDetail(String guid){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor c=db.rawQuery("SELECT * FROM "+tableJADWALDETAIL+" WHERE "+GUID+" = ?",
                new String[]{String.valueOf(guid)});
        return c;
    }

	public Cursor ShowKlasemen(int type){
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+tableKlasemen+" WHERE "+TYPE+" = "+type, null);
		return c;
	}
	
	/**
	 * Selects standings by info alone, across all types.
	 */
	public Cursor ShowKlasemenChampion(String info){
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor c=db.rawQuery("SELECT * FROM "+tableKlasemen+" WHERE "+INFO+" = ?",
				new String[]{String.valueOf(info)});
		return c;
	}

	public Cursor ShowTopScore(int type){
		SQLiteDatabase db=this.getReadableDatabase();
		// Returns the top-scorer rows for one type code in table order.
		Cursor c=db.rawQuery("SELECT * FROM "+tableTOPSKOR+" WHERE "+TYPE+" = "+type,null);
		return c;
	}
	
	
}
