/*
 * Feeds most-viewed news rows to a list view, like the plain news list but with a view-count
 * field: each row shows a thumbnail from the item's getImg4 URL, league, date, title and hits.
 * Recycled views are reused through a holder in the tag, so child lookups happen only on first
 * inflation.
 */
package com.valtedor.net.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtedor.net.List.NewsItemListMost;
import com.valtedor.net.R;
import com.valtedor.net.etc.ImageLoader;

import java.util.List;

public class ListMostViewedAdapter extends BaseAdapter {

	private Activity activity;
	private List<NewsItemListMost> listnews;
	private LayoutInflater inflater;
	private ImageLoader loader;

	public ListMostViewedAdapter(Activity a, List<NewsItemListMost> l) {
		activity = a;
		listnews = l;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader = new ImageLoader(a.getApplicationContext(), 0, false);
	}

	@Override
	public int getCount() {
		return listnews.size();
	}

	@Override
	public Object getItem(int position) {
		return listnews.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position serves as id, so ids shift whenever the backing list changes order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		viewHolder vh;
		NewsItemListMost nh = listnews.get(position);
		if (convertView == null) {
			v = inflater.inflate(R.layout.item_news_most, null);
			vh = new viewHolder();
			vh.img = (ImageView) v.findViewById(R.id.img);
			vh.nama_liga = (TextView) v.findViewById(R.id.nama_liga);
			vh.date = (TextView) v.findViewById(R.id.date);
			vh.title = (TextView) v.findViewById(R.id.judul);
			vh.hits = (TextView) v.findViewById(R.id.hits);
			v.setTag(vh);
		} else {
			vh = (viewHolder) v.getTag();
		}
		// Tags the image view with the URL it should now show before loading, so a recycled row
		// carries its new item's URL rather than the old one.
		vh.img.setTag(nh.getImg4());
		loader.DisplayImage(nh.getImg4(), activity, vh.img);
		vh.nama_liga.setText(nh.getLiga());
		vh.date.setText(nh.getSchedule());
		vh.title.setText(nh.getTitle());
		vh.hits.setText(nh.getHits());
		return v;
	}

	private class viewHolder {
		public ImageView img;
		public TextView nama_liga;
		public TextView date;
		public TextView title;
		public TextView hits;
	}

}
