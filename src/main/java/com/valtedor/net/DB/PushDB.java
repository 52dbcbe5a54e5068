/*
 * Drives the app's data refresh by constructing loader objects (News, MostViewed, Jadwal,
 * Klasemen, TopScore) with the stored Context and a league or category code; those constructors do
 * the downloading and storing themselves. Install runs every loader once, UpdateNews reruns the
 * news loaders and may then post a notification, and UpdateSkorKlasemen refreshes the current
 * schedule, standings and top scorers. Most fetch_ methods also bump the static progress counter
 * and push it to InitProgress, so a progress display can follow each step. The static
 * currentCategory and judul fields are only reset and read here; nothing in this class raises
 * currentCategory above 0.
 */
package com.valtedor.net.DB;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.valtedor.net.R;
import com.valtedor.net.SplashActivity;
import com.valtedor.net.etc.InitProgress;

public class PushDB {
	public static final int UPDATE = 0;
	public static final int INSTALL = 1;
	/**
	 * Static, so every PushDB instance and any other code see the same value; UpdateNews treats a
	 * value above 0 after its loaders return as the signal to post a notification.
	 */
	public static int currentCategory = 0;
	/**
	 * Text used as both the ticker and the body of the notification; it is read only when
	 * currentCategory is above 0, and UpdateNews does not reset it.
	 */
	public static String judul = "";

	/**
	 * Running count of finished fetch_ steps, static and never reset in this class, so it keeps
	 * growing across Install, UpdateNews and UpdateSkorKlasemen calls; a full Install starting
	 * from 0 adds 31: 8 news, 6 schedule, 6 score, 6 standings and 5 top-scorer steps.
	 */
	public static int progress = 0;

	/**
	 * Passed unchanged into every loader and also used to reach the notification service.
	 */
	private Context context;
	private GetDate getDate;

	public PushDB(Context c) {
		context = c;

	}

	/**
	 * Runs in a fixed order of news, forward schedules, past scores, standings and top scorers,
	 * each step calling its loader constructor directly on the calling thread; the TopScore steps,
	 * for instance, download and write their rows before returning. Only fetch_ variants are used,
	 * so each step ticks progress.
	 */
	public void Install() {
		fetch_N_Inggris();
		fetch_N_Italia();
		fetch_N_Spanyol();
		fetch_N_Champions();
		fetch_N_Eropa();
		fetch_N_Dunia();
		fetch_N_Indonesia();
		fetch_N_MostViewed();

		// Schedules walk offsets 0 to 6 through GetDate.setDATE while the score block below walks
		// 0 to -6, so offset 0 is requested twice per league during Install.
		fetch_jadwal_Inggris();
		fetch_jadwal_Italia();
		fetch_jadwal_Spanyol();
		fetch_jadwal_Indonesia();
		fetch_jadwal_IndonesiaIPL();
		fetch_jadwal_Champions();

		fetch_score_Inggris();
		fetch_score_Italia();
		fetch_score_Spanyol();
		fetch_score_Indonesia();
		fetch_score_IndonesiaIPL();
		fetch_score_Champions();

		fetch_klasemen_Inggris();
		fetch_klasemen_Italia();
		fetch_klasemen_Spanyol();
		fetch_klasemen_Indonesia();
		fetch_klasemen_IndonesiaIPL();
		fetch_klasemen_Champions();

		// TopScore has no Champions code, which is why there are five top-scorer steps against six
		// standings steps.
		fetch_TopSkor_inggris();
		fetch_TopSkor_italia();
		fetch_TopSkor_spanyol();
		fetch_TopSkor_indonesia();
		fetch_TopSkor_indonesiaIPL();
	}

	/**
	 * Uses the update_ variants, which append "10" instead of "40" to the same NEWS_URL_LIMIT
	 * entry and leave progress alone; the most-viewed step is the shared fetch_ method, so each
	 * call still adds 1 to progress.
	 */
	public void UpdateNews() {
		// Only an article that this update inserts sets it again.
		currentCategory = 0;
		update_N_Inggris();
		update_N_Italia();
		update_N_Spanyol();
		update_N_Indonesia();
		update_N_Eropa();
		update_N_Dunia();
		update_N_Champions();
		fetch_N_MostViewed();

		// Checked once after all seven categories, so at most one notification is posted per call,
		// using currentCategory and judul as they stand when the loaders have returned.
		if (currentCategory > 0) {
			notification(currentCategory, judul);
		}
	}

	/**
	 * Refreshes only offset 0 of each league's schedule through the three-string overloads, which
	 * leave progress alone, then reruns all standings and top-scorer steps, which tick it; each
	 * call therefore adds 11 to progress.
	 */
	public void UpdateSkorKlasemen() {
		GetDate getdate = new GetDate();
		getdate.setDATE(0);
		fetch_jadwal_Inggris(getdate.getsYear(), getdate.getsMonth(),
				getdate.getsDay());
		fetch_jadwal_Italia(getdate.getsYear(), getdate.getsMonth(),
				getdate.getsDay());
		fetch_jadwal_Spanyol(getdate.getsYear(), getdate.getsMonth(),
				getdate.getsDay());
		fetch_jadwal_Indonesia(getdate.getsYear(), getdate.getsMonth(),
				getdate.getsDay());
		fetch_jadwal_IndonesiaIPL(getdate.getsYear(), getdate.getsMonth(),
				getdate.getsDay());
		fetch_jadwal_Champions(getdate.getsYear(), getdate.getsMonth(),
				getdate.getsDay());

		fetch_klasemen_Inggris();
		fetch_klasemen_Italia();
		fetch_klasemen_Spanyol();
		fetch_klasemen_Indonesia();
		fetch_klasemen_IndonesiaIPL();
		fetch_klasemen_Champions();

		fetch_TopSkor_inggris();
		fetch_TopSkor_italia();
		fetch_TopSkor_spanyol();
		fetch_TopSkor_indonesia();
		fetch_TopSkor_indonesiaIPL();

	}

	/**
	 * Category codes 1 to 7 double as indexes into News.NEWS_URL_LIMIT; the fetch_ form appends
	 * "40" and ticks progress, its update_ twin appends "10" and does not, and the same pattern
	 * holds for all seven categories below.
	 */
	public void fetch_N_Inggris() {
		new News(context, 1, News.NEWS_URL_LIMIT[1] + "40");
		// The tick comes after the loader constructor returns, so InitProgress advances once per
		// finished step rather than per request.
		progress++;
		InitProgress.setValue(progress);
	}

	public void update_N_Inggris() {
		new News(context, 1, News.NEWS_URL_LIMIT[1] + "10");
	}

	public void fetch_N_Italia() {
		new News(context, 2, News.NEWS_URL_LIMIT[2] + "40");
		progress++;
		InitProgress.setValue(progress);
	}

	public void update_N_Italia() {
		new News(context, 2, News.NEWS_URL_LIMIT[2] + "10");
	}

	public void fetch_N_Spanyol() {
		new News(context, 3, News.NEWS_URL_LIMIT[3] + "40");
		progress++;
		InitProgress.setValue(progress);
	}

	public void update_N_Spanyol() {
		new News(context, 3, News.NEWS_URL_LIMIT[3] + "10");
	}

	public void fetch_N_Champions() {
		new News(context, 4, News.NEWS_URL_LIMIT[4] + "40");
		progress++;
		InitProgress.setValue(progress);
	}

	public void update_N_Champions() {
		new News(context, 4, News.NEWS_URL_LIMIT[4] + "10");
	}

	public void fetch_N_Eropa() {
		new News(context, 5, News.NEWS_URL_LIMIT[5] + "40");
		progress++;
		InitProgress.setValue(progress);
	}

	public void update_N_Eropa() {
		new News(context, 5, News.NEWS_URL_LIMIT[5] + "10");
	}

	public void fetch_N_Dunia() {
		new News(context, 6, News.NEWS_URL_LIMIT[6] + "40");
		progress++;
		InitProgress.setValue(progress);
	}

	public void update_N_Dunia() {
		new News(context, 6, News.NEWS_URL_LIMIT[6] + "10");
	}

	public void fetch_N_Indonesia() {
		new News(context, 7, News.NEWS_URL_LIMIT[7] + "40");
		progress++;
		InitProgress.setValue(progress);
	}

	public void update_N_Indonesia() {
		new News(context, 7, News.NEWS_URL_LIMIT[7] + "10");
	}

	/**
	 * Requests the most-viewed list for offset 0 only, passing year, month and day as separate
	 * strings instead of a URL suffix.
	 */
	public void fetch_N_MostViewed() {
		GetDate getdate = new GetDate();
		getdate.setDATE(0);
		new MostViewed(context, getdate.getsYear(), getdate.getsMonth(),
				getdate.getsDay());
		progress++;
		InitProgress.setValue(progress);
	}

	/**
	 * One GetDate is reused, so the year, month and day getters must be read after each setDATE(i)
	 * and before the next; seven Jadwal loaders are built per league, yet progress ticks only
	 * once.
	 */
	public void fetch_jadwal_Inggris() {
		GetDate getdate = new GetDate();
		for (int i = 0; i < 7; i++) {
			getdate.setDATE(i);
			new Jadwal(context, Jadwal.INGGRIS, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	/**
	 * Single-day form used by UpdateSkorKlasemen; it touches neither progress nor InitProgress.
	 */
	public void fetch_jadwal_Inggris(String y, String m, String d) {

		new Jadwal(context, Jadwal.INGGRIS, y, m, d);

	}

	public void fetch_jadwal_Italia() {
		GetDate getdate = new GetDate();
		for (int i = 0; i < 7; i++) {
			getdate.setDATE(i);

			new Jadwal(context, Jadwal.ITALIA, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_jadwal_Italia(String y, String m, String d) {
		new Jadwal(context, Jadwal.ITALIA, y, m, d);
	}

	public void fetch_jadwal_Spanyol() {
		GetDate getdate = new GetDate();
		for (int i = 0; i < 7; i++) {
			getdate.setDATE(i);

			new Jadwal(context, Jadwal.SPANYOL, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_jadwal_Spanyol(String y, String m, String d) {
		new Jadwal(context, Jadwal.SPANYOL, y, m, d);
	}

	public void fetch_jadwal_Indonesia() {
		GetDate getdate = new GetDate();
		for (int i = 0; i < 7; i++) {
			getdate.setDATE(i);

			new Jadwal(context, Jadwal.INDONESIA, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_jadwal_Indonesia(String y, String m, String d) {
		new Jadwal(context, Jadwal.INDONESIA, y, m, d);
	}

	public void fetch_jadwal_IndonesiaIPL() {
		GetDate getdate = new GetDate();
		for (int i = 0; i < 7; i++) {
			getdate.setDATE(i);

			new Jadwal(context, Jadwal.INDONESIA_IPL, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_jadwal_IndonesiaIPL(String y, String m, String d) {
		new Jadwal(context, Jadwal.INDONESIA_IPL, y, m, d);
	}

	public void fetch_jadwal_Champions() {
		GetDate getdate = new GetDate();
		for (int i = 0; i < 7; i++) {
			getdate.setDATE(i);

			new Jadwal(context, Jadwal.CHAMPIONS, getdate.getsYear(),
					getdate.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_jadwal_Champions(String y, String m, String d) {
		new Jadwal(context, Jadwal.CHAMPIONS, y, m, d);
	}

	/**
	 * Same Jadwal loader and league code as the schedule fetch, differing only in walking offsets
	 * 0, -1 down to -6 instead of forward.
	 */
	public void fetch_score_Inggris() {
		GetDate getdate = new GetDate();
		for (int i = 0; i > -7; i--) {
			getdate.setDATE(i);
			new Jadwal(context, Jadwal.INGGRIS, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	/**
	 * Builds exactly the same Jadwal as fetch_jadwal_Inggris(String, String, String).
	 */
	public void fetch_score_Inggris(String y, String m, String d) {
		new Jadwal(context, Jadwal.INGGRIS, y, m, d);
	}

	public void fetch_score_Italia() {
		GetDate getdate = new GetDate();
		for (int i = 0; i > -7; i--) {
			getdate.setDATE(i);
			new Jadwal(context, Jadwal.ITALIA, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_score_Italia(String y, String m, String d) {
		new Jadwal(context, Jadwal.ITALIA, y, m, d);
	}

	public void fetch_score_Spanyol() {
		GetDate getdate = new GetDate();
		for (int i = 0; i > -7; i--) {
			getdate.setDATE(i);
			new Jadwal(context, Jadwal.SPANYOL, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_score_Spanyol(String y, String m, String d) {
		new Jadwal(context, Jadwal.SPANYOL, y, m, d);
	}

	public void fetch_score_Indonesia() {
		GetDate getdate = new GetDate();
		for (int i = 0; i > -7; i--) {
			getdate.setDATE(i);
			new Jadwal(context, Jadwal.INDONESIA, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_score_Indonesia(String y, String m, String d) {
		new Jadwal(context, Jadwal.INDONESIA, y, m, d);
	}

	public void fetch_score_IndonesiaIPL() {
		GetDate getdate = new GetDate();
		for (int i = 0; i > -7; i--) {
			getdate.setDATE(i);
			new Jadwal(context, Jadwal.INDONESIA_IPL, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_score_IndonesiaIPL(String y, String m, String d) {
		new Jadwal(context, Jadwal.INDONESIA_IPL, y, m, d);
	}

	public void fetch_score_Champions() {
		GetDate getdate = new GetDate();
		for (int i = 0; i > -7; i--) {
			getdate.setDATE(i);
			new Jadwal(context, Jadwal.CHAMPIONS, getdate.getsYear(), getdate
					.getsMonth(), getdate.getsDay());
		}
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_score_Champions(String y, String m, String d) {
		new Jadwal(context, Jadwal.CHAMPIONS, y, m, d);
	}

	/**
	 * Klasemen gets only the league code, no date, and each standings step ticks progress once.
	 */
	public void fetch_klasemen_Inggris() {
		new Klasemen(context, Klasemen.INGGRIS);
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_klasemen_Italia() {
		new Klasemen(context, Klasemen.ITALIA);
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_klasemen_Spanyol() {
		new Klasemen(context, Klasemen.SPANYOL);
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_klasemen_Indonesia() {
		new Klasemen(context, Klasemen.INDONESIA);
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_klasemen_IndonesiaIPL() {
		new Klasemen(context, Klasemen.INDONESIA_IPL);
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_klasemen_Champions() {
		new Klasemen(context, Klasemen.CHAMPIONS);
		progress++;
		InitProgress.setValue(progress);
	}

	/**
	 * TopScore downloads the list and inserts or updates up to ten players inside its constructor,
	 * before this method's progress tick.
	 */
	public void fetch_TopSkor_inggris() {
		new TopScore(context, TopScore.INGGRIS);
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_TopSkor_italia() {
		new TopScore(context, TopScore.ITALIA);
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_TopSkor_spanyol() {
		new TopScore(context, TopScore.SPANYOL);
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_TopSkor_indonesia() {
		new TopScore(context, TopScore.INDONESIA);
		progress++;
		InitProgress.setValue(progress);
	}

	public void fetch_TopSkor_indonesiaIPL() {
		new TopScore(context, TopScore.INDONESIA_IPL);
		progress++;
		InitProgress.setValue(progress);
	}

	/**
	 * Builds a notification whose ticker and body are the title and whose tap opens
	 * SplashActivity.
	 */
	private void notification(int cat, String title) {

		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(ns);

		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = title;
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);

		CharSequence contentTitle = "sportsfeed.example";
		CharSequence contentText = title;

		// Tapping the notification launches SplashActivity through this PendingIntent.
		Intent notificationIntent = new Intent(context, SplashActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);

		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);

		// AUTO_CANCEL removes the notification once tapped, and DEFAULT_ALL applies the device's
		// default sound, vibration and lights.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_ALL;

		// The fixed id 1 makes each new notification replace the previous one instead of stacking.
		mNotificationManager.notify(1, notification);

	}

}
