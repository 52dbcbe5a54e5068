/*
 * Tests four helpers without the feed server: GetDate's offset date fields and day name,
 * Check_tablet's size classes, the match event row adapter, and EasyShare's intents. Robolectric
 * supplies a bare Activity wherever a context or a place to start intents is needed.
 */
package com.valtedor.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.valtedor.net.DB.GetDate;
import com.valtedor.net.List.JadwalDetailItemList;
import com.valtedor.net.adapter.ListJadwalDetailAdapter;
import com.valtedor.net.etc.Check_tablet;
import com.valtedor.net.etc.EasyShare;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EtcTest {

	/**
	 * Turns a date into the day offset from today that setDATE takes; past dates give negative
	 * offsets.
	 */
	private static int daysTo(LocalDate day) {
		return (int) ChronoUnit.DAYS.between(LocalDate.now(), day);
	}

	@Test
	public void getDatePadsDayAndMonthAppliesOffsetsAndNamesTheDay() {
		GetDate d = new GetDate();
		// Before any setDATE, the day name is empty.
		assertEquals("", d.getHari());
		// Day 5 of next month, so the day must pad to 05 whatever today is; single-digit months
		// gain a leading zero the same way.
		LocalDate fifth = LocalDate.now().withDayOfMonth(1).plusMonths(1).plusDays(4);
		d.setDATE(daysTo(fifth));
		assertEquals("05", d.getsDay());
		assertEquals(String.format("%02d", fifth.getMonthValue()), d.getsMonth());
		// Day 15 of month 3 of last year is hundreds of days back, so this checks that a large
		// negative offset crosses into the previous year.
		d.setDATE(daysTo(LocalDate.of(LocalDate.now().getYear() - 1, 3, 15)));
		assertEquals(Arrays.asList(String.valueOf(LocalDate.now().getYear() - 1), "03", "15"),
				Arrays.asList(d.getsYear(), d.getsMonth(), d.getsDay()));
		// The next Sunday must be named Minggu and the next Saturday Sabtu.
		d.setDATE(daysTo(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SUNDAY))));
		assertEquals("Minggu", d.getHari());
		d.setDATE(daysTo(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SATURDAY))));
		assertEquals("Sabtu", d.getHari());
		// The three-argument form with 1, 3 and -1 is expected to give today plus one year, plus
		// two months, minus one day.
		LocalDate later = LocalDate.now().plusYears(1).plusMonths(2).minusDays(1);
		d.setDATE(1, 3, -1);
		assertEquals(Arrays.asList(String.valueOf(later.getYear()), String.format("%02d", later.getMonthValue()),
				String.format("%02d", later.getDayOfMonth())), Arrays.asList(d.getsYear(), d.getsMonth(), d.getsDay()));
	}

	@Test
	public void checkTabletSizeClassesInEitherOrientation() {
		// Each size appears in both orders, so the class must not depend on orientation: 320 by
		// 480 is PHONE, 600 by 1024 is TAB7 and 800 by 1280 is TAB10.
		int[][] sizes = { { 320, 480 }, { 480, 320 }, { 600, 1024 }, { 1024, 600 }, { 800, 1280 }, { 1280, 800 } };
		int[] types = { Check_tablet.PHONE, Check_tablet.PHONE, Check_tablet.TAB7, Check_tablet.TAB7,
				Check_tablet.TAB10, Check_tablet.TAB10 };
		for (int i = 0; i < sizes.length; i++) {
			Check_tablet.setWidthHeight(sizes[i][0], sizes[i][1]);
			assertEquals(types[i], Check_tablet.gettype());
		}
	}

	@Test
	public void eventAdapterPutsEachEventOnItsTeamsSideWithIconAndRunningScore() {
		Activity a = Robolectric.buildActivity(Activity.class).create().get();
		// Home is Alpha and away is Gamma, and each event's club picks its side.
		ListJadwalDetailAdapter adapter = new ListJadwalDetailAdapter(a, Arrays.asList(
				new JadwalDetailItemList("goal", "Andi", "Alpha", "10"),
				new JadwalDetailItemList("yellow", "Gus", "Gamma", "25"),
				new JadwalDetailItemList("penalty goal", "Gary", "Gamma", "50"),
				new JadwalDetailItemList("red", "Abe", "Alpha", "60")), "Alpha", "Gamma");
		// Each text is the time with a quote mark, the home name, the running score and the away
		// name, and the empty side gives the double bar. Andi's goal makes 1 - 0, Gamma's penalty
		// goal makes 1 - 1, and the cards change nothing.
		String[] texts = { "10'|Andi|1 - 0||", "25'||1 - 0|Gus|", "50'||1 - 1|Gary|", "60'|Abe|1 - 1||" };
		int[] icons = { R.drawable.goal, R.drawable.yellow, R.drawable.penalti, R.drawable.red };
		int[] sides = { R.id.logo_home, R.id.logo_away, R.id.logo_away, R.id.logo_home };
		for (int i = 0; i < texts.length; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals(texts[i], Feed.texts(row));
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(sides[i])).getDrawable()).getCreatedFromResId());
		}
		// a row drawn into another row's view, or drawn again, keeps its own running score
		assertEquals("50'||1 - 1|Gary|", Feed.texts(adapter.getView(2, adapter.getView(0, null, null), null)));
		assertEquals("10'|Andi|1 - 0||", Feed.texts(adapter.getView(0, null, null)));
	}

	@Test
	public void easyShareSendsTheLinkInEachIntent() {
		Activity a = Robolectric.buildActivity(Activity.class).create().get();
		EasyShare share = new EasyShare(a);
		// The link holds ? and =, which must reach the sent text unchanged and be percent-encoded
		// in the web share urls.
		share.setLink("http://apps.news-site.example/berita/7?a=b");
		share.share();
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://apps.news-site.example/berita/7?a=b", send.getStringExtra(Intent.EXTRA_TEXT));
		share.twitter();
		// The whole link is encoded: ":" becomes %3A, "/" becomes %2F, "?" becomes %3F and "="
		// becomes %3D.
		assertEquals("http://twitter.com/?status=http%3A%2F%2Fapps.news-site.example%2Fberita%2F7%3Fa%3Db",
				shadowOf(a).getNextStartedActivity().getDataString());
		share.facebook();
		assertEquals("http://m.facebook.com/sharer.php?u=http%3A%2F%2Fapps.news-site.example%2Fberita%2F7%3Fa%3Db",
				shadowOf(a).getNextStartedActivity().getDataString());
	}
}
