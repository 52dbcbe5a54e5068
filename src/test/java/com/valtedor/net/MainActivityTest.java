/*
 * Checks MainActivity, the index screen, whose section comes from the menu extra: 0 lists news, 1
 * to 3 list leagues, and 3 also opens a league's standings inside the index. It also checks the
 * menu helper classes, whose reset shows the index with their own tab's background set to b_on.
 * Last, it checks Myintent.mainActivity, which finishes the calling screen and starts
 * BeritaActivity for a league.
 */
package com.valtedor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valtedor.net.DB.MostViewed;
import com.valtedor.net.DB.News;
import com.valtedor.net.List.NewsItemList;
import com.valtedor.net.List.NewsItemListMost;
import com.valtedor.net.MyIntent.Myintent;
import com.valtedor.net.adapter.ListLigaAdapter;
import com.valtedor.net.menu.menuJadwal;
import com.valtedor.net.menu.menuKlasemen;
import com.valtedor.net.menu.menuNews;
import com.valtedor.net.menu.menuSkor;

import org.junit.Test;

public class MainActivityTest extends Feed {

	/**
	 * Every screen here starts at liga 0; only the menu extra varies.
	 */
	private static MainActivity index(int menu) {
		return open(MainActivity.class, new Intent().putExtra("menu", menu).putExtra("liga", 0));
	}

	// The index screen's news section
	@Test
	public void indexNewsPagesOpensTappedArticleAndListsMostViewed() {
		new News(app, 1, News.NEWS_URL_LIMIT[1] + "15");
		new News(app, 4, News.NEWS_URL_LIMIT[4] + "2");
		String[] d = day(0);
		new MostViewed(app, d[0], d[1], d[2]);
		MainActivity a = index(0);
		ListView list = (ListView) a.findViewById(R.id.list_berita);
		assertEquals(11, list.getCount());
		assertEquals("Champions 2", ((NewsItemList) list.getItemAtPosition(0)).getTitle());
		click(a, R.id.l_showmore);
		assertEquals(18, list.getCount());
		assertEquals("Inggris 11", ((NewsItemList) list.getItemAtPosition(16)).getTitle());
		// The tapped row's position and the current liga travel as extras to BeritaDetailActivity.
		list.performItemClick(null, 2, 0);
		Intent article = nextActivity();
		assertEquals(BeritaDetailActivity.class.getName(), article.getComponent().getClassName());
		assertEquals(0, article.getIntExtra("liga", -1));
		assertEquals(2, article.getIntExtra("position", -1));
		click(a, R.id.n_mostviewed);
		// The most-viewed list has its own row type, which carries a hit count beside the title;
		// the same article heads it with 300 hits.
		assertEquals(2, list.getCount());
		NewsItemListMost most = (NewsItemListMost) list.getItemAtPosition(0);
		assertEquals("Champions 2", most.getTitle());
		assertEquals("300", most.getHits());
	}

	// The index screen's schedule, scores and standings sections
	@Test
	public void otherSectionsListLeaguesAndStandingsLeagueShowsRows() {
		for (int menu = 1; menu <= 3; menu++) {
			ListView list = (ListView) index(menu).findViewById(R.id.list_berita);
			assertTrue(list.getAdapter() instanceof ListLigaAdapter);
			// Position 5 is the Champions league in all three sections, the same position
			// KlasemenActivityTest taps for Champions.
			assertEquals("LIGA CHAMPIONS|", row(list.getAdapter(), 5));
		}
		MainActivity a = index(3);
		((ListView) a.findViewById(R.id.list_berita)).performItemClick(null, 1, 0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.index_klasemen).getVisibility());
		assertEquals(10, ((ViewGroup) a.findViewById(R.id.isi_klasemen)).getChildCount());
		assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.n_italia)).getCurrentTextColor());
		// another section brings the list back, and a tap there no longer opens standings
		click(a, R.id.menu_jadwal);
		ListView list = (ListView) a.findViewById(R.id.list_berita);
		assertEquals(View.GONE, a.findViewById(R.id.index_klasemen).getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		// The same tap now leaves the list visible, so the standings view opens only from the
		// standings section.
		list.performItemClick(null, 1, 0);
		assertEquals(View.VISIBLE, list.getVisibility());
	}

	@Test
	public void menuHelpersShowIndexWithTheirOwnTabHighlighted() {
		// Starts in section 1 so the news tab is not already on when menuNews resets it; the later
		// helpers reuse one activity, and each moves the highlight to its own tab.
		MainActivity a = index(1);
		new menuNews(a).reset();
		assertOn(a, R.id.menu_berita);
		a = index(0);
		new menuJadwal(a).reset();
		assertOn(a, R.id.menu_jadwal);
		new menuSkor(a).reset();
		assertOn(a, R.id.menu_skor);
		new menuKlasemen(a).reset();
		assertOn(a, R.id.menu_klasemen);
		assertTrue(a.findViewById(R.id.isi_klasemen) != null);
	}

	private static void assertOn(Activity shown, int tab) {
		// Reads through the shadow the resource id the tab's background was created from.
		assertEquals(R.drawable.b_on, shadowOf(shown.findViewById(tab).getBackground()).getCreatedFromResId());
	}

	@Test
	public void mainActivityHelperOpensNewsListOfTheLeague() {
		Activity from = index(0);
		new Myintent(from).mainActivity(3);
		// mainActivity finishes the screen that called it; opening the intent it started shows the
		// news list for liga 3 with its n_spanyol tab white.
		assertTrue(from.isFinishing());
		BeritaActivity news = open(BeritaActivity.class, nextActivity());
		assertEquals(Color.WHITE, ((TextView) news.findViewById(R.id.n_spanyol)).getCurrentTextColor());
	}
}
