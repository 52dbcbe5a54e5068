/*
 * Drives the news screen, BeritaActivity, against the local feed through the Feed base. Each test
 * stores articles with the News reader, opens the screen for a league through the liga extra, then
 * taps tabs, menu items and the show-more control. It then checks the list, the database and the
 * next screen started. Steps that download run on the app's own threads, so the tests poll with
 * waitFor or join the new threads before asserting.
 */
package com.valtedor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valtedor.net.DB.News;
import com.valtedor.net.DB.Query;
import com.valtedor.net.List.NewsItemList;
import com.valtedor.net.List.NewsItemListMost;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class BeritaActivityTest extends Feed {

	/**
	 * Only positions that hold articles can be read this way; the extra row in the count holds no
	 * NewsItemList.
	 */
	private static String title(ListView list, int i) {
		return ((NewsItemList) list.getItemAtPosition(i)).getTitle();
	}

	// Also pages from the end of the cursor past the stored rows
	@Test
	public void newsListShowsNewestTenThenShowMoreDownloadsTheNextPage() {
		// Stores 15 league-1 articles. The first page shows ten of them; the second page of ten
		// runs past the rest, so it is downloaded and the store grows to 25.
		new News(app, 1, News.NEWS_URL_LIMIT[1] + "15");
		BeritaActivity a = open(BeritaActivity.class, new Intent().putExtra("liga", 1));
		ListView list = (ListView) a.findViewById(R.id.list_berita);
		// Ten articles, Inggris 25 down to Inggris 16, plus one extra row in the count.
		assertEquals(11, list.getCount());
		assertEquals("Inggris 25", title(list, 0));
		assertEquals("Inggris 16", title(list, 9));
		// The row text joins the league name, a schedule ending in 10:00, and the title; the part
		// before the time is matched loosely.
		assertTrue(row(list.getAdapter(), 0).matches("Liga Premier Inggris\\|.* 10:00\\|Inggris 25\\|"));
		click(a, R.id.l_showmore);
		// Show more downloads on another thread, so the list is polled until it holds 20 articles
		// plus the extra row.
		waitFor(() -> list.getCount() == 21);
		assertEquals("Inggris 15", title(list, 10));
		assertEquals("Inggris 06", title(list, 19));
		assertEquals(25, new Query(app).showTypenews(1).getCount());
		assertEquals("SHOW MORE", text(a, R.id.t_showmore));
	}

	@Test
	public void tabsSwitchLeagueRefreshRereadsUpdateDownloadsAndTopMenuOpensScreens() {
		// Stores one league-2 article, Italia 2, and opens league 2, whose n_italia tab is drawn
		// white.
		new News(app, 2, News.NEWS_URL_LIMIT[2] + "1");
		BeritaActivity a = open(BeritaActivity.class, new Intent().putExtra("liga", 2));
		ListView list = (ListView) a.findViewById(R.id.list_berita);
		assertEquals("Italia 2", title(list, 0));
		assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.n_italia)).getCurrentTextColor());
		// A second store call adds one article while the screen is open; refresh rereads the
		// database at once, giving 2 articles plus the extra row.
		new News(app, 2, News.NEWS_URL_LIMIT[2] + "2");
		shadowOf(a).clickMenuItem(R.id.mrefresh);
		assertEquals(3, list.getCount());
		click(a, R.id.n_inggris);
		// League 1 has nothing stored, so only the extra row is left.
		assertEquals(1, list.getCount());
		// Update downloads on another thread; ten articles plus the extra row come back.
		shadowOf(a).clickMenuItem(R.id.mupdate);
		waitFor(() -> list.getCount() == 11);
		assertEquals("Inggris 25", title(list, 0));
		click(a, R.id.menu_klasemen);
		assertEquals(KlasemenActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	// the first most-viewed download and Update leave the tab tapped meanwhile, and Update runs
	// before the first most-viewed list is shown
	@Test
	public void mostViewedDownloadsKeepTheTabTappedMeanwhile() throws InterruptedException {
		// Threads alive before the screen opens, so the ones it starts can be told apart.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		BeritaActivity a = open(BeritaActivity.class, new Intent().putExtra("liga", 1));
		click(a, R.id.n_mostviewed);
		shadowOf(a).clickMenuItem(R.id.mupdate);
		click(a, R.id.n_inggris);
		// Joins each new default-named thread for up to 30 s. Polling the list could pass before a
		// late most-viewed result arrived and replaced it.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (!before.contains(t) && t.getName().startsWith("Thread-"))
				t.join(30000);
		// Runs the results those threads posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) a.findViewById(R.id.list_berita);
		// The Inggris tab, tapped last, wins: the most-viewed list is hidden and the league list
		// holds ten articles plus the extra row.
		assertEquals(View.GONE, a.findViewById(R.id.list_most).getVisibility());
		assertEquals(11, list.getCount());
		shadowOf(a).clickMenuItem(R.id.mrefresh);
		assertEquals("Inggris 25", title(list, 0));
	}

	@Test
	public void mostViewedDownloadsTrendingAndNewsThenUpdateFetchesMissingArticles() {
		// Opened with liga 10, the screen starts on the most-viewed list and downloads it; the
		// adapter appears only once the download is done.
		BeritaActivity a = open(BeritaActivity.class, new Intent().putExtra("liga", 10));
		ListView most = (ListView) a.findViewById(R.id.list_most);
		waitFor(() -> most.getAdapter() != null);
		assertEquals(2, most.getCount());
		NewsItemListMost first = (NewsItemListMost) most.getItemAtPosition(0);
		assertEquals("402", first.getGuid());
		assertEquals("300", first.getHits());
		assertEquals("Champions 2", first.getTitle());
		// Update replaces the adapter, so waiting for a different adapter is waiting for the
		// download.
		ListAdapter before = most.getAdapter();
		shadowOf(a).clickMenuItem(R.id.mupdate);
		waitFor(() -> most.getAdapter() != before);
		assertEquals(3, most.getCount());
		// Inggris 01, with 500 hits, now heads the list; in the feed data guid 101 is the league-1
		// line that carries 500 hits.
		assertTrue(row(most.getAdapter(), 0).endsWith("|Inggris 01|500|"));
		// Tapping the row opens the article with its own league and guid, 1 and 101, not with the
		// list's liga 10.
		most.performItemClick(null, 0, 0);
		Intent open = nextActivity();
		assertEquals(BeritaDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("liga", -1));
		assertEquals(101, open.getIntExtra("guid", -1));
	}
}
