/*
 * Feeds news rows to a list view: each row shows a thumbnail loaded from the item's getImg4 URL
 * plus league name, date and title. Rows reuse recycled views through a holder stored in the
 * view's tag, so the child lookups run only when a view is first inflated.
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

import com.valtedor.net.List.NewsItemList;
import com.valtedor.net.R;
import com.valtedor.net.etc.ImageLoader;

import java.util.List;

public class ListBeritaAdapter extends BaseAdapter {

	private Activity activity;
	private List<NewsItemList> newslist;
	private LayoutInflater inflater;
	private ImageLoader loader;

	public ListBeritaAdapter(Activity a, List<NewsItemList> n) {
		activity = a;
		newslist = n;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader = new ImageLoader(a.getApplicationContext(), 0, false);
	}

	@Override
	public int getCount() {
		return newslist.size();
	}

	@Override
	public Object getItem(int position) {
		return newslist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so it changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		viewHolder vh;
		NewsItemList nh = newslist.get(position);
		if (convertView == null) {
			v = inflater.inflate(R.layout.item_news, null);
			vh = new viewHolder();
			vh.img = (ImageView) v.findViewById(R.id.img);
			vh.nama_liga = (TextView) v.findViewById(R.id.nama_liga);
			vh.date = (TextView) v.findViewById(R.id.date);
			vh.title = (TextView) v.findViewById(R.id.judul);
			v.setTag(vh);
		} else {
			// A recycled view still shows the previous row's data until every field below is
			// overwritten.
			vh = (viewHolder) v.getTag();
		}
		// The image view is tagged with the URL it should now show before the load starts, so a
		// recycled view carries its new row's URL.
		vh.img.setTag(nh.getImg4());
		loader.DisplayImage(nh.getImg4(), activity, vh.img);
		vh.nama_liga.setText(nh.getLiga());
		vh.date.setText(nh.getSchedule());
		vh.title.setText(nh.getTitle());
		return v;
	}

	private class viewHolder {
		public ImageView img;
		public TextView nama_liga;
		public TextView date;
		public TextView title;
	}

}
