/*
 * Tests the schedule screen JadwalActivity, the score screen SkorActivity and the match detail
 * SkorDetailActivity over fixtures stored by day offset from today. prev and next step to the
 * nearest stored day. Past the stored days they download a span of 17 days on another thread, and
 * the button is disabled meanwhile, so the tests wait until it is enabled again. League tabs
 * switch league, the state kept in service.Liga_Selesai changes the banner and arrows, and tapping
 * a match opens its detail.
 */
package com.valtedor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.valtedor.net.DB.Jadwal;
import com.valtedor.net.etc.service;

import org.junit.Test;

public class JadwalSkorTest extends Feed {

	/** Stores the league's fixtures of that day as the app does. */
	private void store(int liga, int offset) {
		// Offsets count days from today, negative for the past.
		String[] d = day(offset);
		new Jadwal(app, liga, d[0], d[1], d[2]);
	}

	private static void choose(ListView leagues, int liga) {
		// Taps the league list at position liga, so the position is the league index; afterwards
		// JadwalActivity shows that league's matches in the same list.
		leagues.performItemClick(null, liga, 0);
	}

	// Also prev stepping to the nearest stored day, then downloading the span past it
	@Test
	public void scheduleShowsLatestDayThenPrevStepsToStoredDayOrDownloads() {
		store(0, 0);
		store(0, -3);
		JadwalActivity a = open(JadwalActivity.class, new Intent());
		ListView list = (ListView) a.findViewById(R.id.list_liga);
		choose(list, 0);
		assertEquals("Liga Premiere Inggris", text(a, R.id.title_jadwal));
		// Opens on the latest stored day, today, not on the older day 3 back.
		assertTrue(text(a, R.id.schedule_jadwal).endsWith(", " + key(0)));
		assertEquals(2, list.getCount());
		assertEquals("15:00|Alpha|3 - 2|Gamma|", row(list.getAdapter(), 0));
		// Day -3 is stored, so prev goes there without a download.
		click(a, R.id.ss_prev);
		assertTrue(text(a, R.id.schedule_jadwal).endsWith(key(-3)));
		assertEquals("20:00|Gamma|0 - 0|Delta|", row(list.getAdapter(), 0));
		// Nothing is stored before -3, so prev downloads the 17 days behind it, -4 down to -20,
		// and shows -20.
		click(a, R.id.ss_prev);
		waitFor(() -> a.findViewById(R.id.ss_prev).isEnabled());
		assertTrue(text(a, R.id.schedule_jadwal).endsWith(key(-20)));
		assertEquals("19:00|Alpha|1 - 0|Beta|", row(list.getAdapter(), 0));
	}

	// next stepping forward the same way; banners of leagues marked started (1) or ended (2)
	@Test
	public void nextStepsForwardAndStartedOrEndedLeaguesShowTheirBanner() {
		// League 0 has days 0 and 2; league 3 has day -1.
		store(0, 0);
		store(0, 2);
		store(3, -1);
		JadwalActivity a = open(JadwalActivity.class, new Intent());
		ListView list = (ListView) a.findViewById(R.id.list_liga);
		choose(list, 0);
		// Next skips the empty day 1 and goes to stored day 2.
		click(a, R.id.ss_next);
		assertTrue(text(a, R.id.schedule_jadwal).endsWith(key(2)));
		// past the stored days it downloads the 17 days ahead and shows the first of them with matches
		click(a, R.id.ss_next);
		waitFor(() -> a.findViewById(R.id.ss_next).isEnabled());
		// The download covers days 3 to 19, and day 10 is the first of them with matches.
		assertTrue(text(a, R.id.schedule_jadwal).endsWith(key(10)));
		// The match is unplayed, so its scores are empty around the dash.
		assertEquals("19:00|Gamma| - |Beta|", row(list.getAdapter(), 0));
		// Marks league 3 started and league 4 ended in the shared static array.
		service.Liga_Selesai[3] = service.LIGA_DIMULAI;
		service.Liga_Selesai[4] = service.LIGA_BERAKHIR;
		// The started league shows the banner with its name, and prev is hidden.
		click(a, R.id.n_indonesia);
		assertEquals(View.VISIBLE, a.findViewById(R.id.li_no_match).getVisibility());
		assertEquals("LIGA SUPER INDONESIA", text(a, R.id.tv_jadwal));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ss_prev).getVisibility());
		// Next from there reaches stored day -1, and the banner goes away.
		click(a, R.id.ss_next);
		assertTrue(text(a, R.id.schedule_jadwal).endsWith(key(-1)));
		assertEquals(View.GONE, a.findViewById(R.id.li_no_match).getVisibility());
		// The ended league hides next instead.
		click(a, R.id.n_indonesia_ipl);
		assertEquals("INDONESIAN PREMIERE LEAGUE", text(a, R.id.tv_jadwal));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ss_next).getVisibility());
	}

	/**
	 * Next and prev past the stored days download the way they step and show the nearest day with
	 * matches, else the last day downloaded; a league with nothing stored stops a year back.
	 */
	private void stepsOverDaysWithNothingStored(Class<? extends Activity> screen) {
		// Only day -20 is stored.
		store(0, -20);
		Activity a = open(screen, new Intent().putExtra("liga", 0));
		choose((ListView) a.findViewById(R.id.list_liga), 0);
		assertTrue(text(a, R.id.schedule_jadwal).endsWith(key(-20)));
		// Nothing is stored after -20, so next downloads the 17 days ahead, -19 to -3, and shows
		// -3.
		click(a, R.id.ss_next);
		waitFor(() -> a.findViewById(R.id.ss_next).isEnabled());
		assertTrue(text(a, R.id.schedule_jadwal).endsWith(key(-3)));
		// The first prev returns to stored day -20; the second finds nothing earlier, downloads
		// -21 to -37 and shows -37.
		click(a, R.id.ss_prev);
		click(a, R.id.ss_prev);
		waitFor(() -> a.findViewById(R.id.ss_prev).isEnabled());
		assertTrue(text(a, R.id.schedule_jadwal).endsWith(key(-37)));
		// League 2 has nothing stored, so the screen starts a year back, at -365.
		click(a, R.id.n_spanyol);
		assertTrue(text(a, R.id.schedule_jadwal).endsWith(key(-365)));
	}

	@Test
	public void scheduleStepsOverDaysWithNothingStored() {
		// The same stepping must hold on both screens.
		stepsOverDaysWithNothingStored(JadwalActivity.class);
	}

	@Test
	public void scoresStepOverDaysWithNothingStored() {
		stepsOverDaysWithNothingStored(SkorActivity.class);
	}

	@Test
	public void scoresShowLeagueDayAndTapOpensMatchDetail() {
		store(1, -1);
		SkorActivity a = open(SkorActivity.class, new Intent().putExtra("liga", 0));
		// Opened with liga 0, then league 1 is chosen; SkorActivity lists the matches in
		// list_jadwal.
		choose((ListView) a.findViewById(R.id.list_liga), 1);
		ListView matches = (ListView) a.findViewById(R.id.list_jadwal);
		assertEquals("Liga Italia Seri A", text(a, R.id.title_jadwal));
		assertEquals("20:45|Brenta|1 - 1|Lucera|", row(matches.getAdapter(), 0));
		matches.performItemClick(null, 0, 0);
		Intent detail = nextActivity();
		assertEquals(SkorDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("liga", -1));
		// The detail gets the league, the day offset -1 as tanggal, and the row position. The
		// defaults differ from the expected values, so a missing extra fails.
		assertEquals(-1, detail.getIntExtra("tanggal", 0));
		assertEquals(0, detail.getIntExtra("position", -1));
	}

	private static int icon(View row, int id) {
		// The resource id that the ImageView's drawable was created from.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	// With the running score of penalty goals and own goals on either side
	@Test
	public void matchDetailShowsEachEventOnItsSideWithRunningScore() {
		store(0, 0);
		// Detail of league 0, today, first match: Alpha 3 - 2 Gamma.
		SkorDetailActivity a = open(SkorDetailActivity.class, new Intent().putExtra("liga", 0)
				.putExtra("tanggal", 0).putExtra("position", 0));
		assertEquals("15:00|Alpha|3 - 2|Gamma|", texts((View) a.findViewById(R.id.time).getParent()));
		// list_skor holds one child view for every event.
		ViewGroup rows = (ViewGroup) a.findViewById(R.id.list_skor);
		// Running score, with home Alpha on the left: Andi's goal makes 1 - 0. Gino's event on
		// Gamma's side has the own_goal icon and counts for Alpha, 2 - 0. Gary's penalty on
		// Gamma's side makes 2 - 1. Arif's first event makes 3 - 1, and his second at 80' changes
		// nothing. Ade's event on Alpha's side raises Gamma to 3 - 2, the header's final score.
		String[] expected = { "10'|Andi|1 - 0||", "25'||1 - 0|Gus|", "30'||2 - 0|Gino|",
				"50'||2 - 1|Gary|", "60'|Abe|2 - 1||", "65'||2 - 1|Guy|", "65'||2 - 1|Glen|",
				"70'|Arif|3 - 1||", "75'||3 - 1|Gil|", "80'|Arif|3 - 1||", "88'|Ade|3 - 2||" };
		assertEquals(expected.length, rows.getChildCount());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], texts(rows.getChildAt(i)));
		assertEquals(R.drawable.goal, icon(rows.getChildAt(0), R.id.logo_home));
		// The side without an event shows the kosong drawable.
		assertEquals(R.drawable.kosong, icon(rows.getChildAt(0), R.id.logo_away));
		assertEquals(R.drawable.own_goal, icon(rows.getChildAt(2), R.id.logo_away));
		assertEquals(R.drawable.penalti, icon(rows.getChildAt(3), R.id.logo_away));
		assertEquals(R.drawable.red, icon(rows.getChildAt(4), R.id.logo_home));
		// Glen's row at 65' shows player_in on Gamma's side.
		assertEquals(R.drawable.player_in, icon(rows.getChildAt(6), R.id.logo_away));
		// The Spanyol tab starts a screen with liga 2.
		click(a, R.id.n_spanyol);
		assertEquals(2, nextActivity().getIntExtra("liga", -1));
	}
}
