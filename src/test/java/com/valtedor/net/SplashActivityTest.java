/*
 * Covers SplashActivity's two paths, chosen by the passedSplash flag in the myPrefs preferences,
 * and then the update dialog. On a first run it installs every feed into the database under a wake
 * lock, with a progress bar counting steps. It then starts the service and BeritaActivity for liga
 * 0, and sets the flag. With the flag set, it only runs a timed progress before the news list.
 * BeritaActivity opens DialogUpdateapp once, after the service has read a newer version.
 */
package com.valtedor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.widget.ProgressBar;

import com.valtedor.net.DB.Query;
import com.valtedor.net.etc.DialogUpdateapp;
import com.valtedor.net.etc.service;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

public class SplashActivityTest extends Feed {

	@Test
	public void firstRunInstallsTheFeedsThenStartsServiceAndNewsList() {
		// a platform that refuses preferences readable by other apps
		app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		SplashActivity splash = open(SplashActivity.class, null);
		// stored only once the install has run
		assertFalse(app.getSharedPreferences("myPrefs", 0).getBoolean(SplashActivity.passedSplash, false));
		// The install finishes asynchronously, so the test waits for the next activity before
		// checking the results.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		ProgressBar bar = (ProgressBar) splash.findViewById(R.id.my_pb);
		// Max and progress are both 31: every install step ran.
		assertEquals(31, bar.getMax());
		assertEquals(31, bar.getProgress());
		assertEquals(service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Intent next = nextActivity();
		assertEquals(BeritaActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("liga", -1));
		assertTrue(app.getSharedPreferences("myPrefs", 0).getBoolean(SplashActivity.passedSplash, false));
		Query q = new Query(app);
		assertEquals(37, q.showALLnews().getCount());
		assertEquals(3, q.ShowGuidMostViewedWhereDate(Integer.parseInt(String.join("", day(0)))).getCount());
		// The first run stores fixtures for several days around today: two today, one two days
		// ahead, one three days back, and nothing ten days ahead or twenty back.
		assertEquals(2, q.ShowJadwal(0, key(0)).getCount());
		assertEquals(1, q.ShowJadwal(0, key(2)).getCount());
		assertEquals(1, q.ShowJadwal(0, key(-3)).getCount());
		assertEquals(0, q.ShowJadwal(0, key(10)).getCount() + q.ShowJadwal(0, key(-20)).getCount());
		assertEquals(11, q.ShowJadwalDetail("9003").getCount());
		assertEquals(3, q.ShowKlasemen(0).getCount());
		// 16 Champions rows: eight groups, A to H, of two clubs each.
		assertEquals(16, q.ShowKlasemen(5).getCount());
		assertEquals(10, q.ShowTopScore(0).getCount());
	}

	@Test
	public void firstRunOfflineShowsDialogAndOkFinishes() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the splash shows the offline dialog instead of installing.
		shadowOf(cm).setActiveNetworkInfo(null);
		SplashActivity splash = open(SplashActivity.class, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void laterRunShowsNewsListAfterProgressAndUpdateDialogOnce() {
		// Running the service first records version 2, which leads BeritaActivity to open
		// DialogUpdateapp below.
		Robolectric.buildService(service.class).create();
		waitFor(() -> service.version_code == 2);
		app.getSharedPreferences("myPrefs", 0).edit().putBoolean(SplashActivity.passedSplash, true).commit();
		long start = System.currentTimeMillis();
		ProgressBar bar = (ProgressBar) open(SplashActivity.class, null).findViewById(R.id.my_pb);
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		// The later-run path holds the splash for over 2.5 seconds of real time while its bar
		// climbs to 300.
		assertTrue(System.currentTimeMillis() - start > 2500);
		assertEquals(300, bar.getProgress());
		Intent news = nextActivity();
		assertEquals(BeritaActivity.class.getName(), news.getComponent().getClassName());
		open(BeritaActivity.class, news);
		assertEquals(DialogUpdateapp.class.getName(), nextActivity().getComponent().getClassName());
		// A second open of the news list does not show the update dialog again.
		open(BeritaActivity.class, news);
		assertNull(nextActivity());
	}

	@Test
	public void updateDialogNamesTheNewVersionOkOpensStoreCancelFinishes() {
		Robolectric.buildService(service.class).create();
		waitFor(() -> "1.1".equals(service.version_name));
		DialogUpdateapp update = open(DialogUpdateapp.class, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message begins with the version name the service read.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Versi 1.1 "));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = nextActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://market.android.com/search?q=com.valtedor.net", store.getDataString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(update.isFinishing());
	}
}
