// Stand-in for the old AdMob SDK's banner view (com.google.ads.AdView), which no registry serves.
// Ad services are not rebuilt here: this is a plain, empty view that a layout can inflate, and
// loadAd shows nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	/**
	 * Only the inflation constructor exists here; AdMob's AdView also has one taking an Activity,
	 * an ad size and an ad unit id.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
