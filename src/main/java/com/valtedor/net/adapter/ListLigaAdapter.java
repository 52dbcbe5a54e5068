/*
 * Offers a fixed choice of six leagues, each row showing a logo and an upper-case name from two
 * hard-coded arrays, with recycled row views reused through a holder in the view's tag.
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

import com.valtedor.net.R;

public class ListLigaAdapter extends BaseAdapter {

	/**
	 * Parallel to namaLiga: entry i here is the logo for name i, so both arrays must keep the same
	 * order and length, since the count comes from namaLiga alone.
	 */
	private int logo_liga[] = { 
			R.drawable.logo_premier_inggris,
			R.drawable.logo_italia, 
			R.drawable.logo_spanyol,
			R.drawable.logo_indonesia,
			R.drawable.logo_ipl,
			R.drawable.logo_champions, };
	private String namaLiga[] = { 
			"LIGA PREMIER INGGRIS",
			"LIGA ITALIA SERI A", 
			"LA LIGA SPANYOL", 
			"LIGA INDONESIA",
			"LIGA INDONESIA IPL",
			"LIGA CHAMPIONS", };
	private LayoutInflater inflater;
	@SuppressWarnings("unused")
	private int menu;

	public ListLigaAdapter(Activity act, int imenu) {
		
		inflater = (LayoutInflater) act
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		menu = imenu;
	}

	@Override
	public int getCount() {
		return namaLiga.length;
	}

	@Override
	public Object getItem(int pos) {
		return namaLiga[pos];
	}

	@Override
	public long getItemId(int pos) {
		// The position doubles as the id, so a click at 2 means the third league, LA LIGA SPANYOL.
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		viewHolder vh;
		if (convertView == null) {
			v = inflater.inflate(R.layout.item_pilih_liga, null);
			vh = new viewHolder();
			vh.logo = (ImageView) v.findViewById(R.id.img);
			vh.liga = (TextView) v.findViewById(R.id.nama_liga);
			v.setTag(vh);
		} else {
			vh = (viewHolder) v.getTag();
		}

		vh.logo.setImageResource(logo_liga[position]);
		vh.liga.setText(namaLiga[position]);
		return v;
	}

	private class viewHolder {
		ImageView logo;
		TextView liga;
	}

}
