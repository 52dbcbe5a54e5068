/*
 * Tests the readers that download a feed file and write it to the database as soon as they are
 * constructed: News, MostViewed, Skor, Jadwal, Klasemen and TopScore. Most tests run a reader,
 * then change the feed with edit, delete files or stop the server, and run the reader again. They
 * read the result through Query cursors to check that a second run updates rows in place rather
 * than adding them, and that a failed download keeps what was stored.
 */
package com.valtedor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.valtedor.net.DB.Jadwal;
import com.valtedor.net.DB.Klasemen;
import com.valtedor.net.DB.MostViewed;
import com.valtedor.net.DB.News;
import com.valtedor.net.DB.Query;
import com.valtedor.net.DB.Skor;
import com.valtedor.net.DB.TopScore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class FeedReadersTest extends Feed {

	/**
	 * Moves to the row first; rows and columns count from 0.
	 */
	private static String column(Cursor c, int row, int column) {
		c.moveToPosition(row);
		return c.getString(column);
	}

	@Test
	public void scoreFeedReaderLogsEachMatchOfTheDay() {
		String[] d = day(0);
		// The score reader logs each of the day's matches under the tag Jadwal, and the test
		// collects those messages.
		new Skor(app, Skor.INGGRIS, d[0], d[1], d[2]);
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Jadwal"))
			logged.add(item.msg);
		assertEquals(2, logged.size());
		// The first message names the league, both clubs, the day key and the time 15:00.
		assertEquals("2 liga:Liga Premier Inggris home:Alpha away:Gamma jadwal:" + key(0) + " 15:00", logged.get(0));
		assertTrue(logged.get(1).contains("home:Beta away:Delta"));
	}

	@Test
	public void mostViewedInsertsTodaysHitsThenUpdatesThem() throws Exception {
		String[] d = day(0);
		// Today as one number, the year, month and day strings joined, which is the form
		// ShowGuidMostViewedWhereDate takes.
		int today = Integer.parseInt(d[0] + d[1] + d[2]);
		new MostViewed(app, d[0], d[1], d[2]);
		// Cuts guid 101's hits from 500 to 50 between the two runs.
		edit("news.tsv", "101\tinggris\t-24\t10:00\t500", "101\tinggris\t-24\t10:00\t50");
		new MostViewed(app, d[0], d[1], d[2]);
		Cursor c = new Query(app).ShowGuidMostViewedWhereDate(today);
		// Still three rows, so the second run updated guid 101 instead of inserting it again; it
		// now shows 50 in column 2 and sits in row 2.
		assertEquals(3, c.getCount());
		assertEquals("402", column(c, 0, 1));
		assertEquals("101", column(c, 2, 1));
		assertEquals("50", column(c, 2, 2));
	}

	@Test
	public void scheduleReaderUpdatesScoresOfKnownMatchesWithoutRepeatingEvents() throws Exception {
		String[] d = day(0);
		new Jadwal(app, Jadwal.INGGRIS, d[0], d[1], d[2]);
		// Beta against Delta had empty scores; the edit gives it 2 and 1.
		edit("matches.tsv", "Beta\tDelta\t\t", "Beta\tDelta\t2\t1");
		Jadwal again = new Jadwal(app, Jadwal.INGGRIS, d[0], d[1], d[2]);
		assertEquals(2, again.getTotal());
		Cursor c = new Query(app).ShowJadwal(0, key(0));
		// No duplicate rows, and Beta-Delta's columns 3 and 4 now hold 2 and 1.
		assertEquals(2, c.getCount());
		assertEquals("2", column(c, 1, 3));
		assertEquals("1", column(c, 1, 4));
		// The match keyed 9003 still has 11 events after two runs, so events are not stored twice.
		assertEquals(11, new Query(app).ShowJadwalDetail("9003").getCount());
	}

	@Test
	public void standingsReaderUpdatesTheRowNamedByRankAndInfo() throws Exception {
		// Both leagues are stored, so the check also shows that rerunning one leaves the other's
		// rows apart.
		new Klasemen(app, Klasemen.INGGRIS);
		new Klasemen(app, Klasemen.ITALIA);
		edit("standings.tsv", "inggris\tinggris\t1\tAlpha\t8", "inggris\tinggris\t1\tAlpha\t9");
		// The rerun updates the rank-1 row in place: three rows remain, and row 0 reads 11 in
		// column 3 and 28 in column 10.
		new Klasemen(app, Klasemen.INGGRIS);
		Cursor c = new Query(app).ShowKlasemen(0);
		assertEquals(3, c.getCount());
		assertEquals("11", column(c, 0, 3));
		assertEquals("28", column(c, 0, 10));
		// ShowKlasemen(1) reads the other league, whose first club is Brenta.
		assertEquals("Brenta", column(new Query(app).ShowKlasemen(1), 0, 2));
	}

	// the reader takes the first ten scorers; a shorter list stops it after those it read
	@Test
	public void topScoreReaderStoresTenUpdatesGoalsAndKeepsWhatAShortListGave() throws Exception {
		new TopScore(app, TopScore.INGGRIS);
		// Raises Pemain 01's goals from 20 to 22 before the rerun.
		edit("scorers.tsv", "Pemain 01\tAlpha\t20", "Pemain 01\tAlpha\t22");
		new TopScore(app, TopScore.INGGRIS);
		new TopScore(app, TopScore.ITALIA);
		Cursor c = new Query(app).ShowTopScore(0);
		// Still ten rows, with Pemain 01 first at 22 and Pemain 10 last.
		assertEquals(10, c.getCount());
		assertEquals("Pemain 01", column(c, 0, 1));
		assertEquals("22", column(c, 0, 2));
		assertEquals("Pemain 10", column(c, 9, 1));
		assertEquals(2, new Query(app).ShowTopScore(1).getCount());
	}

	@Test
	public void failingFeedsLeaveWhatWasStored() {
		new News(app, News.INGGRIS, News.NEWS_URL_LIMIT[1] + "5");
		new Klasemen(app, Klasemen.INGGRIS);
		// Removing the files makes the next News and Klasemen downloads fail.
		new File(data, "news.tsv").delete();
		new File(data, "standings.tsv").delete();
		new News(app, News.INGGRIS, News.NEWS_URL_LIMIT[1] + "10");
		new Klasemen(app, Klasemen.INGGRIS);
		// With the server stopped, even a reader that has nothing stored gets no data.
		feed.stop();
		String[] d = day(0);
		new Jadwal(app, Jadwal.INGGRIS, d[0], d[1], d[2]);
		Query q = new Query(app);
		// The five articles and three standings rows survive the failed runs, the larger limit of
		// 10 notwithstanding, and no schedule rows are written. None of the failing constructors
		// may throw, or the test would end before these checks.
		assertEquals(5, q.showTypenews(1).getCount());
		assertEquals(3, q.ShowKlasemen(0).getCount());
		assertEquals(0, q.ShowJadwal(0, key(0)).getCount());
	}
}
