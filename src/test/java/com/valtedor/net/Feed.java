/*
 * Base for the feed tests. Before each test it copies the feed files into a temporary folder,
 * starts FeedServer over them, takes the Robolectric application and resets the app's statics;
 * after each test it stops the server. The helpers open screens, click, wait for background work,
 * read the texts of views and build the date parts and day keys the app itself uses.
 */
package com.valtedor.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import com.valtedor.net.DB.GetDate;
import com.valtedor.net.DB.PushDB;
import com.valtedor.net.etc.service;

import dalvik.system.CloseGuard;

import feed.FeedServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test on a fresh app against the feed stand-in, which answers from the test's own copy
 * of src/test/data/feed, with the http proxy pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Feed {

	/**
	 * A new folder for each test, deleted afterwards, so edit calls never reach another test or
	 * the checked-in files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected File data;
	protected FeedServer feed;
	protected Application app;

	@Before
	public void startFeed() throws IOException {
		data = folder.newFolder("feed");
		for (File f : new File("src/test/data/feed").listFiles())
			Files.copy(f.toPath(), new File(data, f.getName()).toPath());
		feed = FeedServer.startAsProxy(data);
		app = RuntimeEnvironment.getApplication();
		// the app leaves its cursors open; the platform's leak warnings would fill the output
		CloseGuard.setReporter((message, allocationSite) -> {});
		// a new process starts with the app's statics unset
		service.Liga_Selesai = new int[6];
		service.version_code = 0;
		BeritaActivity.updateApp = false;
		PushDB.currentCategory = 0;
		PushDB.progress = 0;
	}

	@After
	public void stopFeed() {
		// FeedReadersTest also stops the server partway through a test so that downloads fail.
		feed.stop();
	}

	/** Runs the main looper until done holds, as long as the app's own threads need, at most 30 s. */
	protected static void waitFor(BooleanSupplier done) {
		// The 30 s limit covers the whole wait, not each poll.
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			// Runs pending main-thread work first, since background threads post their results
			// there.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return;
			// Fails with "timed out" once the deadline passes while done still returns false.
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				// Gives the app's threads 20 ms between polls.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt ends the test as a failure instead of being swallowed.
				throw new AssertionError(e);
			}
		}
	}

	protected static <T extends Activity> T open(Class<T> activity, Intent intent) {
		// setup takes the activity through create, start and resume and makes it visible; idle
		// then runs whatever those steps posted.
		T a = Robolectric.buildActivity(activity, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	protected Intent nextActivity() {
		// Read from the application's shadow, so a start by any activity counts; each call takes
		// the next start in order.
		return shadowOf(app).getNextStartedActivity();
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Idling lets work that the click handler posted finish before the test checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The texts that a view shows, joined by "|". */
	protected static String texts(View v) {
		// Hidden or gone views give nothing, so a hidden part of a row drops out of the text.
		if (v.getVisibility() != View.VISIBLE)
			return "";
		// A TextView adds its text and a bar even when the text is empty, which is why an empty
		// side shows as a double bar, as in 25'||1 - 0|Gus|.
		if (v instanceof TextView)
			return ((TextView) v).getText() + "|";
		// Other views contribute their children's texts depth first, in child order; a plain View
		// adds nothing.
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	/** The texts of row i as the list's adapter draws it. */
	protected static String row(Adapter adapter, int i) {
		// A null convertView and a null parent make the adapter build a fresh row on every call.
		return texts(adapter.getView(i, null, null));
	}

	/** year, month and day of today plus offset, as the app's GetDate gives them. */
	protected static String[] day(int offset) {
		// Uses GetDate itself, so expected dates follow the app's own date arithmetic.
		GetDate d = new GetDate();
		d.setDATE(offset);
		return new String[] { d.getsYear(), d.getsMonth(), d.getsDay() };
	}

	/** The day-month-year key that the schedule screens store and look up. */
	protected static String key(int offset) {
		String[] d = day(offset);
		// Reverses day's order into day-month-year, joined by dashes.
		return d[2] + "-" + d[1] + "-" + d[0];
	}

	/** Changes the feed's data: replaces from with to in one of its files. */
	protected void edit(String file, String from, String to) throws IOException {
		File f = new File(data, file);
		String text = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		// Fails with the missing text as the message, so a stale pattern cannot pass as an edit
		// that changed nothing.
		assertTrue(from, text.contains(from));
		Files.write(f.toPath(), text.replace(from, to).getBytes("UTF-8"));
	}
}
