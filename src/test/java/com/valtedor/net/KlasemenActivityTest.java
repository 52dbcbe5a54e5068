/*
 * Opens KlasemenActivity with an empty intent and taps a league in its list_berita list: position
 * 0 for the English league, 5 for Champions. When standings must be fetched, a progress dialog
 * covers the download. The test waits until a table gains rows, then checks the row texts and what
 * Query reads back. Row 0 of each table is a header, so a table has one more child than it has
 * clubs or scorers.
 */
package com.valtedor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valtedor.net.DB.Query;
import com.valtedor.net.DB.TopScore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class KlasemenActivityTest extends Feed {

	// Nothing stored, so it downloads once behind a progress dialog, then shows the table
	@Test
	public void standingsDownloadWhenNothingStoredThenShowTableAndTopScorers() {
		new TopScore(app, TopScore.INGGRIS);
		KlasemenActivity a = open(KlasemenActivity.class, new Intent());
		((ListView) a.findViewById(R.id.list_berita)).performItemClick(null, 0, 0);
		// Checked right after the tap, before any waiting, so the dialog must already show while
		// the download is still running.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		ViewGroup table = (ViewGroup) a.findViewById(R.id.t_klasemen);
		waitFor(() -> table.getChildCount() > 0);
		assertFalse(progress.isShowing());
		assertEquals("Klasemen Liga Premier Inggris", text(a, R.id.title_klasemen));
		assertEquals(4, table.getChildCount());
		assertEquals("No|Klub|Main|M|S|K|SG|Poin|", texts(table.getChildAt(0)));
		// Main and Poin come from FeedServer.standings: 8+1+1 = 10 played and 3×8+1 = 25 points;
		// SG joins goals for and against.
		assertEquals("1|Alpha|10|8|1|1|20 - 6|25|", texts(table.getChildAt(1)));
		assertEquals("3|Beta|10|2|3|5|7 - 14|9|", texts(table.getChildAt(3)));
		ViewGroup scorers = (ViewGroup) a.findViewById(R.id.t_topscore);
		assertEquals(11, scorers.getChildCount());
		assertEquals("1|Pemain 01|20|Alpha|", texts(scorers.getChildAt(1)));
		assertEquals(3, new Query(app).ShowKlasemen(0).getCount());
	}

	// a download that stores nothing is not repeated: the empty table shows, and Champions stops
	@Test
	public void standingsDownloadThatStoresNothingRunsOnce() throws Exception {
		// With the first two columns of these rows turned to -, FeedServer.standings finds no row
		// for inggris or champions, so both downloads return a league name and no clubs.
		edit("standings.tsv", "inggris\tinggris", "-\t-");
		edit("standings.tsv", "champions\tchampions", "-\t-");
		KlasemenActivity a = open(KlasemenActivity.class, new Intent());
		((ListView) a.findViewById(R.id.list_berita)).performItemClick(null, 0, 0);
		ViewGroup table = (ViewGroup) a.findViewById(R.id.t_klasemen);
		waitFor(() -> table.getChildCount() > 0);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, table.getChildCount());
		click(a, R.id.n_champions);
		// Waits for the dialog to close rather than for rows, since no group will ever get any.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, ((ViewGroup) a.findViewById(R.id.group_a)).getChildCount());
	}

	@Test
	public void championsShowsGroupsAToH() {
		KlasemenActivity a = open(KlasemenActivity.class, new Intent());
		((ListView) a.findViewById(R.id.list_berita)).performItemClick(null, 5, 0);
		ViewGroup h = (ViewGroup) a.findViewById(R.id.group_h);
		waitFor(() -> h.getChildCount() > 0);
		// 1+1+4 = 6 played and 3×1+1 = 4 points; a group of two clubs has three children, as
		// group_d shows.
		assertEquals("2|FC GrupH2|6|1|1|4|5 - 11|4|", texts(h.getChildAt(2)));
		assertEquals("1|FC GrupA1|6|4|1|1|10 - 4|13|", texts(((ViewGroup) a.findViewById(R.id.group_a)).getChildAt(1)));
		assertEquals(3, ((ViewGroup) a.findViewById(R.id.group_d)).getChildCount());
	}
}
