/*
 * Shows an image in an ImageView by url. On a hit in the static cache the bitmap is set at once.
 * Otherwise the stub is shown and a new thread downloads and decodes the image, caches it and
 * posts it back to the UI thread. The cache is shared by every ImageLoader in the process and
 * nothing is ever removed from it. Each call that misses starts its own thread, so two calls for
 * one url download it twice.
 */
package com.valtedor.net.etc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads images off the UI thread and keeps them in memory by url. stub_id is the drawable
 * shown while an image loads, 0 for none; reload true downloads again even when the url is kept.
 */
public class ImageLoader {

	private static final String LOG = "ImageLoader";
	/**
	 * Static, so images downloaded by one loader serve every other loader; synchronized because
	 * download threads write to it while the UI thread reads.
	 */
	private static Map<String, Bitmap> cache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	private int stub_id;
	private boolean reload;

	/**
	 * The context is not kept.
	 */
	public ImageLoader(Context context, int stub_id, boolean reload) {
		this.stub_id = stub_id;
		this.reload = reload;
	}

	/**
	 * The caller tags imageView with url first; a downloaded image is set only while the tag
	 * still equals url, so a recycled row does not get an older row's image.
	 */
	public void DisplayImage(final String url, final Activity activity,
			final ImageView imageView) {
		// With reload set, the cache is skipped on read but still written, so the fresh image
		// replaces the entry that other loaders read.
		Bitmap bitmap = reload ? null : cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// With stub_id 0 the view keeps whatever it showed before until the download lands.
		if (stub_id != 0)
			imageView.setImageResource(stub_id);
		new Thread(new Runnable() {
			public void run() {
				try {
					InputStream is = new URL(url).openStream();
					final Bitmap b = BitmapFactory.decodeStream(is);
					is.close();
					// A response that does not decode leaves the stub in place and caches nothing,
					// so the next call tries again.
					if (b == null)
						return;
					cache.put(url, b);
					// Views may be changed only on the UI thread. The tag check also runs there,
					// so it compares against the tag the view carries when the post runs.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							if (url.equals(imageView.getTag()))
								imageView.setImageBitmap(b);
						}
					});
				} catch (Exception e) {
					// Any failure, a bad url or a network error included, is only logged, and the
					// view keeps the stub.
					Log.i(LOG, url + ": " + e.toString());
				}
			}
		}).start();
	}
}
