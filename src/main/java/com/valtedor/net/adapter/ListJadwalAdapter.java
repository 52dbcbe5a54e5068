/*
 * Shows schedule rows with kickoff time, home and away teams and a score line, reusing recycled
 * row views through a holder kept in the view's tag.
 */
package com.valtedor.net.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtedor.net.List.JadwalItemList;
import com.valtedor.net.R;

import java.util.List;

public class ListJadwalAdapter extends BaseAdapter {

	private Activity activity;
	private List<JadwalItemList> jadwallist;
	private LayoutInflater inflater;

	public ListJadwalAdapter(Activity a, List<JadwalItemList> j) {
		activity = a;
		jadwallist = j;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return jadwallist.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null with id 0, so click handlers must read the clicked row from the list passed
		// to the constructor.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		viewHolder vh;
		// Read before the branch so both new and recycled views are filled from the same item.
		JadwalItemList jh = jadwallist.get(position);
		if (convertView == null) {
			v = inflater.inflate(R.layout.item_jadwal, null);
			vh = new viewHolder();
			vh.t_time = (TextView) v.findViewById(R.id.time);
			vh.t_home = (TextView) v.findViewById(R.id.home);
			vh.t_away = (TextView) v.findViewById(R.id.away);
			vh.t_score = (TextView) v.findViewById(R.id.score);
			v.setTag(vh);
		} else {
			vh = (viewHolder) v.getTag();
		}

		vh.t_time.setText(jh.getTime());
		vh.t_home.setText(jh.getHome());
		vh.t_away.setText(jh.getAway());
		// Joins the two scores with a dash, so home 2 and away 1 shows as "2 - 1"; the values are
		// printed as returned by the getters.
		vh.t_score.setText(jh.getScore_home() + " - " + jh.getScore_away());
		return v;
	}

	private class viewHolder {
		public TextView t_time;
		public TextView t_home;
		public TextView t_away;
		public TextView t_score;
	}

}
