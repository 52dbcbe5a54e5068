// Stand-in for the device that hosts the app, for the README's start command. Under Robolectric
// it starts the feed stand-in (stubs/feed) with its sample data, points the http proxy at it and
// launches the launcher activity; then it runs the main looper, builds each service and activity
// the app starts, in order, and prints the texts each screen shows as it opens and as they change.
// It ends once a screen other than the launcher's has stood for five seconds with nothing new
// started.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtedor.net.SplashActivity;

import dalvik.system.CloseGuard;

import feed.FeedServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Device {

	@Test
	public void launch() throws Exception {
		// the app leaves its cursors open; the platform's leak warnings would hide the screens
		CloseGuard.setReporter((message, allocationSite) -> {});
		FeedServer feed = FeedServer.startAsProxy(new File("stubs/feed/data"));
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(app, SplashActivity.class);
		Activity screen = show(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
		long deadline = System.currentTimeMillis() + 5 * 60 * 1000;
		long quiet = System.currentTimeMillis() + 5000;
		Dialog dialog = null;
		String shown = texts(screen.getWindow().getDecorView());
		while (System.currentTimeMillis() < deadline
				&& (screen instanceof SplashActivity || System.currentTimeMillis() < quiet)) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(app).getNextStartedService();
			if (started != null) {
				System.out.println("== service " + started.getComponent().getClassName());
				// Each start builds and creates a fresh service with start id 1, unlike Android,
				// which only calls onStartCommand on a service already running and numbers start
				// ids upward.
				Robolectric.buildService(Class.forName(started.getComponent().getClassName())
						.asSubclass(Service.class), started).create().startCommand(0, 1);
				quiet = System.currentTimeMillis() + 5000;
				continue;
			}
			started = shadowOf(app).getNextStartedActivity();
			if (started != null) {
				// The new activity is built and resumed while the previous one is neither paused
				// nor stopped, unlike Android, which pauses the old activity first.
				screen = show(Robolectric.buildActivity(Class.forName(started.getComponent()
						.getClassName()).asSubclass(Activity.class), started).setup().get());
				shown = texts(screen.getWindow().getDecorView());
				quiet = System.currentTimeMillis() + 5000;
				continue;
			}
			if (!texts(screen.getWindow().getDecorView()).equals(shown)) {
				shown = texts(screen.getWindow().getDecorView());
				System.out.println("== " + screen.getClass().getSimpleName() + " now shows");
				System.out.print(shown);
			}
			if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
				dialog = ShadowDialog.getLatestDialog();
				System.out.println("== dialog");
				System.out.print(texts(dialog.getWindow().getDecorView()));
			}
			Thread.sleep(50);
		}
		feed.stop();
	}

	private static Activity show(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== screen " + activity.getClass().getSimpleName());
		System.out.print(texts(activity.getWindow().getDecorView()));
		return activity;
	}

	/** The texts and progress bars that a view shows, a line each. */
	private static String texts(View view) {
		if (!view.isShown())
			return "";
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			return "  " + ((TextView) view).getText() + "\n";
		if (view instanceof ProgressBar)
			return "  [" + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax() + "]\n";
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				sb.append(texts(((ViewGroup) view).getChildAt(i)));
		return sb.toString();
	}
}
