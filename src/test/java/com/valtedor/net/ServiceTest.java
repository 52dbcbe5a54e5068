/*
 * Checks the background service's work by what it leaves behind: rows readable through Query, and
 * static fields on service and PushDB. The first test builds the service and waits until its first
 * tick has stored fixtures. The second calls PushDB.UpdateNews directly, twice, to compare a call
 * that finds a new article with one that finds nothing.
 */
package com.valtedor.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valtedor.net.DB.PushDB;
import com.valtedor.net.DB.Query;
import com.valtedor.net.etc.service;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ServiceTest extends Feed {

	// The service's first tick
	@Test
	public void firstTickReadsLeagueStatusVersionAndNewestFixtureDayOfEachLeague() {
		Robolectric.buildService(service.class).create();
		Query q = new Query(app);
		waitFor(() -> q.ShowJadwal(5, key(0)).getCount() == 1);
		// One entry per league index, from the status column of the league feed: 1 started, 2
		// ended, 0 neither.
		assertArrayEquals(new int[] { 0, 0, 0, 1, 2, 0 }, service.Liga_Selesai);
		assertEquals(2, service.version_code);
		assertEquals("1.1", service.version_name);
		// Day offsets from today of each league's newest fixture day; league 0's earlier match
		// three days back is not fetched on this tick.
		int[] newest = { 0, -1, -2, -1, -5 };
		for (int liga = 0; liga < newest.length; liga++)
			assertTrue(q.ShowJadwal(liga, key(newest[liga])).getCount() > 0);
		assertEquals(0, q.ShowJadwal(0, key(-3)).getCount());
	}

	// A later tick stores the latest news and notifies of a new article
	@Test
	public void laterTickStoresLatestNewsAndNotifiesNewArticle() {
		new PushDB(app).UpdateNews();
		assertEquals(22, new Query(app).showALLnews().getCount());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(PushDB.judul, n.tickerText.toString());
		assertEquals("Champions 1", PushDB.judul);
		assertEquals(SplashActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// a tick with nothing new notifies nothing
		nm.cancelAll();
		new PushDB(app).UpdateNews();
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
	}

	@Test
	public void bootStartsTheService() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Runs the boot receiver, which starts the service.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
