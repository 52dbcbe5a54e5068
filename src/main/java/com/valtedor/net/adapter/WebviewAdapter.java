/*
 * Pages through news articles in a ViewPager, one WebView per article. Each page is built by
 * rendering the item's title, date, picture, caption and body into an HTML string whose em font
 * sizes depend on the device class found at construction, then loaded with the app assets as base
 * URL. An ad is requested below each article, and a page's WebView is destroyed when the pager
 * drops it.
 */
package com.valtedor.net.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.valtedor.net.List.NewsItemList;
import com.valtedor.net.R;
import com.valtedor.net.etc.Check_tablet;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.List;

public class WebviewAdapter extends PagerAdapter {

	private Activity activity;
	private List<NewsItemList> listNews;
	private WebView content;
	private AdView adview;
	private AdRequest request;
	/**
	 * Multipliers written into the CSS as em units for the title, the body and the centred date
	 * block.
	 */
	private double stitle, sbody, schedule;
	private int size;
	private String displayImage;

	public WebviewAdapter(Activity a, List<NewsItemList> li) {
		activity = a;
		listNews = li;
		stitle = 1.4;
		sbody = 1.1;
		schedule = 0.8;
		request = new AdRequest();
		// Runs after the defaults so a known device class overrides the title and body sizes; an
		// unmatched class keeps 1.4 and 1.1, and schedule stays 0.8 everywhere. On a TAB10 the
		// body renders at 1.3em.
		check();
	}

	private void check() {
		switch (Check_tablet.gettype()) {
		case Check_tablet.PHONE:
			Log.i("size", "phone");
			stitle = 1.4;
			sbody = 1.2;
			break;
		case Check_tablet.TAB_MID:
			Log.i("size", "tab mid");
			stitle = 0.9;
			sbody = 0.7;
			break;
		case Check_tablet.TAB7:
			Log.i("size", "tab7");
			stitle = 1.2;
			sbody = 1.0;
			break;
		case Check_tablet.TAB10:
			Log.i("size", "tab10");
			stitle = 1.5;
			sbody = 1.3;
			break;
		}
	}

	private String getHtmlData(String judul, String caption, String img,
			String date, String body) {

		String data = "<head><style>@font-face {font-family: geo;"
				+ "src: url('file:///android_asset/GEORGIA_0.TTF');"
				+ "}"
				+ "@font-face {"
				+ "font-family:geo_"
				+ "bold; src: url('file:///android_asset/GEORGIAB_0.TTF');"
				+ "}"
				+ "@font-face {"
				+ "font-family: geo_i;"
				+ "src: url('file:///android_asset/GEORGIAI_0.TTF');}"
				+ "body{font-family:geo; font-size:"
				+ sbody
				+ "em}b{font-family:geo_bold;}b.title{font-size:"
				+ stitle
				+ "em}i{font-family:geo_i;}#tengah"
				+ "{margin:auto; font-size:"+ schedule+ "em; width:inherit }"
				+ "br{float:none;}img{width:100%;"+displayImage+"}</style></head>";
		// Title, date and image URL pass through encode, but caption and body are inserted as they
		// are, so any markup in them renders as HTML.
		return data + "<body>" + "<b class ='title'>"
				+ encode(judul) + "</b>" + "<br/>" + "<div id='tengah'>"
				+ encode(date) + "<br/>" + "<br/>" + "<img "
				+ "src='" + encode(img) + "'/>" + "<br/>" + caption + "</div>"
				+ "<br/><br/>" + body + "</body></html>";
	}

	private String encode(String text) {
		return text == null ? "" : TextUtils.htmlEncode(text);
	}

	@Override
	public int getCount() {
		return listNews.size();
	}

	/**
	 * The page's WebView is destroyed right after it leaves the pager, so its resources go with
	 * the page.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
		((WebView) ((View) object).findViewById(R.id.web)).destroy();
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View view = activity.getLayoutInflater().inflate(
				R.layout.item_content_news, null);
		// These fields are overwritten for every page, so after several pages they refer only to
		// the latest one.
		content = (WebView) view.findViewById(R.id.web);
		adview = (AdView) view.findViewById(R.id.adView);

		content.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				Log.i("info", "On");
			}
		});

		NewsItemList nh = listNews.get(position);
		try {

			// The asset base URL makes relative URLs in the article resolve against the app's
			// assets.
			content.loadDataWithBaseURL("file:///android_asset/",
					getHtmlData(nh.getTitle(), nh.getImgInfo(), nh.getImg1(),
							nh.getSchedule(), nh.getNews()), "text/html",
					"utf-8", null);
		} catch (Exception e) {
			Log.i("web", e.toString());
		}
		
		
		adview.loadAd(request);
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity match works because instantiateItem returns the inflated page view itself as
		// the key.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
