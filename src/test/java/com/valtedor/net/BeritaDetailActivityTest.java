/*
 * Checks the article pager, BeritaDetailActivity, over three stored league-1 articles. It opens at
 * a given position or at a guid and renders each article as HTML in a WebView page. It also shares
 * the current article's link, moves with arrow buttons and menu items, and starts other leagues
 * from its tabs. Every test opens the screen through detail, which passes liga 1 with the chosen
 * position and guid.
 */
package com.valtedor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valtedor.net.DB.News;

import org.junit.Before;
import org.junit.Test;

public class BeritaDetailActivityTest extends Feed {

	@Before
	public void storeThreeArticles() {
		// Three league-1 articles; the assertions show positions 1 and 2 holding guids 124 and
		// 123.
		new News(app, 1, News.NEWS_URL_LIMIT[1] + "3");
	}

	/**
	 * With guid 0 the given position is used; a stored guid takes precedence over the position.
	 */
	private static BeritaDetailActivity detail(int position, int guid) {
		return open(BeritaDetailActivity.class, new Intent().putExtra("liga", 1)
				.putExtra("position", position).putExtra("guid", guid));
	}

	@Test
	public void articleOpensAtTappedRowInWebViewSharesItsUrlAndTabsOpenLeague() {
		BeritaDetailActivity a = detail(1, 0);
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		// The pager keeps neighbouring pages as children, and a child's index need not be its page
		// position, so the HTML of all of them is joined and searched.
		String html = "";
		for (int i = 0; i < pager.getChildCount(); i++)
			html += shadowOf((WebView) ((ViewGroup) pager.getChildAt(i)).findViewById(R.id.web))
					.getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<b class ='title'>Inggris 24</b>"));
		assertTrue(html.contains("<p>Isi</p>"));
		// Both the image path and the shared link carry 124, the guid at position 1.
		assertTrue(html.contains("src='http://apps.news-site.example/images/124/1.png'"));
		// Share wraps a send intent in a chooser, and the link travels as EXTRA_TEXT.
		shadowOf(a).clickMenuItem(R.id.mshare);
		Intent chooser = nextActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("http://apps.news-site.example/berita/124", send.getStringExtra(Intent.EXTRA_TEXT));
		click(a, R.id.n_champions);
		// The Champions tab starts a screen with liga 4.
		assertEquals(4, nextActivity().getIntExtra("liga", -1));
	}

	// the position is found by guid; the arrows hide at either end
	@Test
	public void positionFoundByGuidAndArrowsHiddenAtEitherEnd() {
		// Position 0 is overridden because guid 123 sits at position 2, the last page, so only the
		// left arrow shows.
		BeritaDetailActivity a = detail(0, 123);
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(View.VISIBLE, a.findViewById(R.id.b_left).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.b_right).getVisibility());
		click(a, R.id.b_left);
		assertEquals(View.VISIBLE, a.findViewById(R.id.b_right).getVisibility());
		// The mleft menu item steps like the left button; at position 0 the left arrow hides, and
		// mright brings it back.
		shadowOf(a).clickMenuItem(R.id.mleft);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.b_left).getVisibility());
		shadowOf(a).clickMenuItem(R.id.mright);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, a.findViewById(R.id.b_left).getVisibility());
	}
}
