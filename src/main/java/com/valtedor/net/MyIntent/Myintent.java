/*
 * Starts the app's screens: each method builds an explicit intent from the activity given at
 * construction, adds the league and other ids as int extras, and starts the target. List screens
 * replace the current activity by finishing it, while detail screens leave it on the back stack. A
 * static activity slot lets any instance finish a screen registered earlier.
 */
package com.valtedor.net.MyIntent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valtedor.net.BeritaActivity;
import com.valtedor.net.BeritaDetailActivity;
import com.valtedor.net.JadwalActivity;
import com.valtedor.net.KlasemenActivity;
import com.valtedor.net.SkorActivity;
import com.valtedor.net.SkorDetailActivity;

public class Myintent {

	private Activity activity;
	private Context context;

	private Intent in;
	/**
	 * Static, so it is shared by every instance; finishIndexNews throws NullPointerException
	 * unless setIndexNews ran first.
	 */
	private static Activity Index;

	public Myintent(Activity ac) {
		activity = ac;
		context = activity.getApplicationContext();
	}

	public void setIndexNews(Activity ac) {
		Index = ac;
	}

	public void finishIndexNews() {
		Index.finish();
	}

	public void mainActivity(int liga) {
		in = new Intent(activity, BeritaActivity.class);
		in.putExtra("liga", liga);
		activity.startActivity(in);
		activity.finish();
	}

	public void Berita(int liga) {
		in = new Intent(activity, BeritaActivity.class);
		in.putExtra("liga", liga);
		// setFlags replaces any flags already on the intent, so only the no-animation flag is set.
		in.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(in);
		activity.finish();
	}

	public void Jadwal(int liga) {
		in = new Intent(activity, JadwalActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(in);
		activity.finish();
	}

	public void Skor(int liga) {
		in = new Intent(activity, SkorActivity.class);
		in.putExtra("liga", liga);
		in.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(in);
		activity.finish();
	}

	public void Klasemen(int liga) {
		in = new Intent(activity, KlasemenActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(in);
		activity.finish();
	}

	public void ContentNews(int intLiga, int position, int guid) {
		in = new Intent(activity, BeritaDetailActivity.class);
		in.putExtra("liga", intLiga);
		in.putExtra("position", position);
		in.putExtra("guid", guid);
		// The caller is not finished here, so Back returns to the list it was opened from.
		activity.startActivity(in);
	}

	public void SkorDetail(int intLiga, int tanggal, int position) {
		in = new Intent(activity, SkorDetailActivity.class);
		in.putExtra("liga", intLiga);
		in.putExtra("tanggal", tanggal);
		in.putExtra("position", position);
		activity.startActivity(in);
	}
}
