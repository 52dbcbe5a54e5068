/*
 * Shows the match list of one of six leagues one day at a time, with previous and next arrows that
 * move between days that have matches. A day is an integer offset from today held in curTanggal.
 * getDate turns it into the date string that both labels the header and keys query.ShowJadwal, and
 * PilihJadwal then fills the list through DisplayJadwal. Picking a league goes through
 * check_berkhir, which either shows the league's banner or jumps to the latest day with matches.
 * When an arrow scan finds no rows within maxfetch days, updateJadwalSkor builds Jadwal objects
 * for that span on a worker thread and posts the re-scan back to the UI thread.
 */
package com.valtedor.net;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtedor.net.DB.GetDate;
import com.valtedor.net.DB.Jadwal;
import com.valtedor.net.DB.Query;
import com.valtedor.net.List.JadwalItemList;
import com.valtedor.net.MyIntent.Myintent;
import com.valtedor.net.adapter.ListJadwalAdapter;
import com.valtedor.net.adapter.ListLigaAdapter;
import com.valtedor.net.etc.service;

import java.util.ArrayList;
import java.util.List;

public class SkorActivity extends Activity implements OnClickListener  {
		
	
	/**
	 * Set false when a background fetch starts and true once its result has been posted back to
	 * the UI thread.
	 */
	private boolean selesai;

	/**
	 * Set by check_berkhir when a banner is shown, so the next arrow click on that side calls
	 * getlast instead of scanning.
	 */
	private boolean first;
	private boolean last;
	/**
	 * Offset of the latest day with rows, found by getlast, which bounds the arrow checks for
	 * leagues that have ended or not started.
	 */
	private int last_int;
	
	private ListView listview;
	private ListView listjadwal;
	private LinearLayout li_no_match;
	

	private TextView t_berita;
	private TextView t_jadwal, t_skor;
	private TextView t_klasemen;

	private LinearLayout subLiga;
	
	private TextView t_inggris;
	private TextView t_italia;
	private TextView t_spanyol;
	private TextView t_indonesia;
	private TextView t_indonesiaIPL;
	private TextView t_champion;
	
	private LinearLayout img_prev;
	private LinearLayout img_next;
	private LinearLayout subDay;
	private LinearLayout subLigaDay;
	private TextView title_jadwal;
	private TextView schedule_jadwal;
	private TextView tv_no_match;

	/**
	 * Index 0 to 5 used for service.Liga_Selesai, JadwalActivity.Banner_Liga and the PilihJadwal
	 * switch.
	 */
	private int intliga;
	/**
	 * Also written by the worker thread in updateJadwalSkor, which resets it to intTanggal.
	 */
	private int curTanggal = 0;
	
	private String sTanggal;

	/**
	 * Row count of the last day tried by an arrow scan, and its final value picks the branch after
	 * the scan; getlast and the posted runnable use their own locals instead.
	 */
	private int lenght;
	/**
	 * Zeroed by reset_fetch and only written into log lines.
	 */
	private int stat;
	/**
	 * Anchor offset of a fetch, set by reset_fetch to the day shown before the arrow click and
	 * then moved one day in the arrow's direction.
	 */
	private int intTanggal;
	/**
	 * Number of days an arrow scan tries and a background fetch covers.
	 */
	private int maxfetch;

	/**
	 * Holds the latest query result; every user closes it before the next query replaces it.
	 */
	private Cursor cur;
	private List<JadwalItemList> listJadwal;

	private Query query;
	private Myintent intent;
	private GetDate getdate;
	/**
	 * Created along with the activity, which runs on the main thread, so posted runnables run
	 * where views may be changed.
	 */
	private Handler handler = new Handler();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		intliga = bundle.getInt("liga");
		// The window feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.skor);

		query = new Query(this);
		intent = new Myintent(this);
		getdate= new GetDate();
		// initialize must run before ClickSetting, which calls methods on the view fields it
		// fills.
		initialize();
		ClickSetting();

		t_berita.setBackgroundResource(R.drawable.b_hover);
		t_jadwal.setBackgroundResource(R.drawable.b_hover);
		t_skor.setBackgroundResource(R.drawable.b_hover);
		t_klasemen.setBackgroundResource(R.drawable.b_hover);
		// All four tabs get the hover background first, then the score tab is marked as current.
		t_skor.setBackgroundResource(R.drawable.b_on);

		// The league and day bars stay hidden until a league is picked from the list.
		subLiga.setVisibility(View.GONE);
		subDay.setVisibility(View.GONE);
		subLigaDay.setVisibility(View.GONE);
		listview.setAdapter(new ListLigaAdapter(this, 0));
		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The row position becomes the league index, so the adapter's row order has to
				// follow indices 0 to 5.
				intliga = position;
				subLiga.setVisibility(View.VISIBLE);
				subDay.setVisibility(View.VISIBLE);
				subLigaDay.setVisibility(View.VISIBLE);
				check_berkhir();
			}
		});
		listjadwal.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Passes the shown day offset and the row's index into listJadwal, which follows
				// cursor order.
				intent.SkorDetail(intliga, curTanggal, position);
			}
		});
	}
	/**
	 * A Liga_Selesai value of LIGA_BERAKHIR hides the next arrow and sets last, and LIGA_DIMULAI
	 * hides the previous arrow and sets first. Any other value jumps to the most recent day with
	 * matches.
	 */
	private void check_berkhir(){
		// Both lists are hidden here; the chosen branch then shows either the banner or, through
		// PilihJadwal, the match list.
		listview.setVisibility(View.GONE);
		listjadwal.setVisibility(View.GONE);
		
		setsubliga();
		if (service.Liga_Selesai[intliga]==service.LIGA_BERAKHIR){
			Log.i("liga", "berakhir");
			subLigaDay.setVisibility(View.GONE);
			li_no_match.setVisibility(View.VISIBLE);
			tv_no_match.setText(JadwalActivity.Banner_Liga[intliga]);
			// Buttons are re-enabled here because PilihJadwal, which would do it through
			// resetView, does not run on this branch.
			Enable_All();
			img_next.setVisibility(View.INVISIBLE);
			last = true;
		}
		else if (service.Liga_Selesai[intliga]==service.LIGA_DIMULAI){
			Log.i("liga", "dimulai");
			subLigaDay.setVisibility(View.GONE);
			li_no_match.setVisibility(View.VISIBLE);
			tv_no_match.setText(JadwalActivity.Banner_Liga[intliga]);
			Enable_All();
			img_prev.setVisibility(View.INVISIBLE);
			first = true;
		}else {
			Log.i("liga", "default");
			getlast();
		}
		
	}
	/**
	 * curTanggal is a day offset from today, where 0 is today and negative values are past days.
	 * This walks back from today to the first day with at least one row, at most a year past a break
	 * between seasons, and records that offset in last_int.
	 */
	private void getlast(){// mencari hari terakhir
		int lenght =0;
		curTanggal=0;
		// Worked case: if no day has rows, offsets 0 to -364 are tried, curTanggal ends at -365,
		// and that empty day is displayed.
		while (lenght == 0 && curTanggal > -365){
			getDate();
			cur = query.ShowJadwal(intliga, sTanggal);
			lenght = cur.getCount();
			// Each probe cursor is closed here; PilihJadwal queries the found day again for
			// display.
			cur.close();
			if (lenght==0){
				curTanggal--;
			}else{
				break;
			}
		}
		last_int = curTanggal;
		PilihJadwal();
	}

	/**
	 * Binds every view field; all later methods dereference them.
	 */
	private void initialize() { // ---INITIALIZE FUNCTION ---
		// menubutton
		t_berita = (TextView) findViewById(R.id.menu_berita);
		t_jadwal = (TextView) findViewById(R.id.menu_jadwal);
		t_skor = (TextView) findViewById(R.id.menu_skor);
		t_klasemen = (TextView) findViewById(R.id.menu_klasemen);
		subLiga = (LinearLayout) findViewById(R.id.sub_liga);
		t_inggris = (TextView) findViewById(R.id.n_inggris);
		t_italia = (TextView) findViewById(R.id.n_italia);
		t_spanyol = (TextView) findViewById(R.id.n_spanyol);
		t_indonesia= (TextView) findViewById(R.id.n_indonesia);
		t_indonesiaIPL= (TextView) findViewById(R.id.n_indonesia_ipl);
		t_champion= (TextView) findViewById(R.id.n_champions);
		title_jadwal=(TextView) findViewById(R.id.title_jadwal);
		schedule_jadwal=(TextView) findViewById(R.id.schedule_jadwal);
		img_prev=(LinearLayout) findViewById(R.id.ss_prev);
		img_next=(LinearLayout) findViewById(R.id.ss_next);
		subDay=(LinearLayout) findViewById(R.id.sub_day);
		subLigaDay=(LinearLayout) findViewById(R.id.li_namaliga);
		li_no_match=(LinearLayout) findViewById(R.id.li_no_match);
		tv_no_match=(TextView) findViewById(R.id.tv_jadwal);
		listview = (ListView) findViewById(R.id.list_liga);
		listjadwal = (ListView) findViewById(R.id.list_jadwal);
	}

	private void ClickSetting() { // ---CLICK SETTING FUNCTION----

		t_berita.setOnClickListener(this);
		t_jadwal.setOnClickListener(this);
		t_skor.setOnClickListener(this);
		t_klasemen.setOnClickListener(this);
		t_inggris.setOnClickListener(this);
		t_italia.setOnClickListener(this);
		t_spanyol.setOnClickListener(this);
		t_indonesia.setOnClickListener(this);
		t_indonesiaIPL.setOnClickListener(this);
		t_champion.setOnClickListener(this);
		img_prev.setOnClickListener(this);
		img_next.setOnClickListener(this);
	}

	/**
	 * Because this ends with Enable_All, every display through PilihJadwal leaves the arrows and
	 * league labels enabled.
	 */
	private void resetView() {// ---RESETVIEW FUNCTION----
		t_inggris.setTextColor(Color.GREEN);
		t_italia.setTextColor(Color.GREEN);
		t_spanyol.setTextColor(Color.GREEN);
		t_indonesia.setTextColor(Color.GREEN);
		t_indonesiaIPL.setTextColor(Color.GREEN);
		t_champion.setTextColor(Color.GREEN);
		li_no_match.setVisibility(View.GONE);
		listview.setVisibility(View.GONE);
		listjadwal.setVisibility(View.GONE);
		img_next.setVisibility(View.VISIBLE);
		img_prev.setVisibility(View.VISIBLE);
		Enable_All();
	}
	
	// ----------------DAY CHECK------------------------
	
	private void getDate(){
		// Must run after every change to curTanggal and before each query, since sTanggal is built
		// only here.
		getdate.setDATE(curTanggal);
		sTanggal=getdate.getsDay() + "-" + getdate.getsMonth() + "-"
				+ getdate.getsYear();
		// The header is rewritten on each call, so a scan loop leaves it showing the last day it
		// tried.
		schedule_jadwal.setText(getdate.getHari() + ", " + sTanggal);
	}
	private void PilihJadwal(){
		resetView();
		getDate();
		subLigaDay.setVisibility(View.VISIBLE);
		// An intliga outside 0 to 5 matches no case, so nothing is queried and the list stays
		// hidden.
		switch (intliga){
		case 0:
			title_jadwal.setText("Liga Premiere Inggris");
			t_inggris.setTextColor(Color.WHITE);
			// Each case queries with the same number as intliga.
			cur=query.ShowJadwal(0, sTanggal);
			DisplayJadwal();
			break;
		case 1:
			title_jadwal.setText("Liga Italia Seri A");
			t_italia.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(1, sTanggal);
			DisplayJadwal();
			break;
		case 2:
			title_jadwal.setText("La Liga Spanyol");
			t_spanyol.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(2, sTanggal);
			DisplayJadwal();
			break;
		case 3:
			title_jadwal.setText("Liga Super Indonesia");
			t_indonesia.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(3, sTanggal);
			DisplayJadwal();
			break;
		case 4:
			title_jadwal.setText("Indonesian Premiere League");
			t_indonesiaIPL.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(4, sTanggal);
			DisplayJadwal();
			break;
		case 5:
			title_jadwal.setText("Liga Champions");
			t_champion.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(5, sTanggal);
			DisplayJadwal();
			break;
		}
		
	}
	/**
	 * Columns 1 to 6 and 8 feed the list, and column 7 is never read. With no rows the list stays
	 * hidden from resetView, and the cursor is closed either way.
	 */
	private void DisplayJadwal(){
		int i;
		int total = cur.getCount();
		if (total != 0) {
			listjadwal.setVisibility(View.VISIBLE);
			// A fresh list and adapter are built on each call, so rows of the previous day are
			// replaced, not appended.
			listJadwal = new ArrayList<JadwalItemList>();
			for (i = 0; i < total; i++) {
				cur.moveToPosition(i);
				listJadwal.add(new JadwalItemList(cur.getString(1), cur
						.getString(2), cur.getString(3), cur.getString(4), cur
						.getString(5), cur.getString(6), cur.getString(8)));
			}
			listjadwal.setAdapter(new ListJadwalAdapter(this, listJadwal));
		}
		cur.close();
	}
	// --------------UPDATE THREAD ----------------

	private void updateJadwalSkor() {
		// get Jadwal & skor
		li_no_match.setVisibility(View.GONE);
		selesai = false;
		Log.i("jadwal","curtanggal" +curTanggal);
		// Fetching runs off the UI thread; the Jadwal objects are built for maxfetch consecutive
		// days starting at intTanggal, forwards after a next scan and backwards after a prev one.
		// For example, intTanggal -3 with maxfetch 17 fetches offsets -3 down to -19 after prev.
		final int step = Integer.signum(curTanggal - intTanggal);
		// The worker thread changes getdate and curTanggal, which the UI thread also uses through
		// getDate.
		new Thread(new Runnable() {

			@Override
			public void run() {
				
				if (step > 0) {//next
					curTanggal=intTanggal;
					for (int i = curTanggal; i <maxfetch+curTanggal; i++) {
						getdate.setDATE(i);
						Log.i("jadwal",getdate.getsYear()+getdate.getsMonth()+getdate.getsDay());
						// The constructed object is not kept; only what its construction does has
						// an effect.
						new Jadwal(SkorActivity.this, intliga,
								getdate.getsYear(), getdate.getsMonth(),
								getdate.getsDay());
					}
				} else if (step < 0) {
					curTanggal=intTanggal;
					for (int i = curTanggal; i >-maxfetch+curTanggal; i--) {
						getdate.setDATE(i);
						Log.i("jadwal",getdate.getsYear()+getdate.getsMonth()+getdate.getsDay());
						new Jadwal(SkorActivity.this, intliga,
								getdate.getsYear(), getdate.getsMonth(),
								getdate.getsDay());
					}
				}else{
					Log.i("jadwal","curtanggal" +curTanggal);
					getdate.setDATE(curTanggal);
					Log.i("jadwal",getdate.getsYear()+getdate.getsMonth()+getdate.getsDay());
				}
				// The result is posted to the UI thread, and PilihJadwal there re-enables the
				// controls that onClick disabled.
				handler.post(new Runnable() {
					public void run() {
						Log.i("update", "selesai");
						selesai = true;
						// Reading restarts at the day the fetch began and steps the fetch's way
						// over the fetched days until a day has rows.
						curTanggal=intTanggal;
						int lenght =0;
						if (step > 0) {
							while (lenght == 0){
								getDate();
								cur = query.ShowJadwal(intliga, sTanggal);
								lenght = cur.getCount();
								Log.i("update","intliga "+intliga+" t: "+sTanggal+" lenght:"+lenght);
								cur.close();
								// With intTanggal 3 and maxfetch 17 the loop stops by offset 19 at
								// the latest, and that day is shown even if empty.
								if (lenght != 0 || curTanggal >= intTanggal + maxfetch - 1){
									break;
								}
								curTanggal++;
							}
							PilihJadwal();
							
						}else if (step < 0) {
							
							while (lenght == 0){
								getDate();
								cur = query.ShowJadwal(intliga, sTanggal);
								lenght = cur.getCount();
								Log.i("update","intliga "+intliga+" t: "+sTanggal+" lenght:"+lenght);
								cur.close();
								// With intTanggal -3 and maxfetch 17 the loop stops by offset -19
								// at the latest.
								if (lenght != 0 || curTanggal <= intTanggal - maxfetch + 1){
									break;
								}
								curTanggal--;
							}
							PilihJadwal();
							
						} else {
							PilihJadwal();
						}
						
					}
				});
			}
		}).start();
	}
	private void reset_fetch(){
		lenght =0;
		stat=0;
		// The day shown when the arrow was pressed becomes the anchor for this scan.
		intTanggal=curTanggal;
		// League 5 gets a 30-day window and every other league 17.
		if (intliga==5){
			maxfetch=30;
		}else {
			maxfetch=17;}
	}
	@Override
	public void onClick(View v) {
		// ------------ON CLICK LISTENER--------------
		switch (v.getId()) {
		// The four tabs open the other screens through Myintent, each with 0.
		case R.id.menu_berita:
			intent.Berita(0);
			break;
		case R.id.menu_jadwal:
			intent.Jadwal(0);
			break;
		case R.id.menu_skor:
			intent.Skor(0);
			break;
		case R.id.menu_klasemen:
			intent.Klasemen(0);
			break;
		// Each league label sets its index and goes through check_berkhir like a pick from the
		// league list.
		case R.id.n_inggris:
			intliga = 0;
			check_berkhir();
			break;
		case R.id.n_italia:
			intliga = 1;
			check_berkhir();
			break;
		case R.id.n_spanyol:
			intliga = 2;
			check_berkhir();
			break;
		case R.id.n_indonesia:
			intliga = 3;
			check_berkhir();
			break;
		case R.id.n_indonesia_ipl:
			intliga = 4;
			check_berkhir();
			break;
		case R.id.n_champions:
			intliga = 5;
			check_berkhir();
			break;
		case R.id.ss_next:
			// Every path below ends in Enable_All, through PilihJadwal, check_berkhir or the
			// background fetch's posted result.
			Disable_All();
			// first is set when the banner of a not-yet-started league was shown, and this click
			// returns to the latest day with matches.
			if (first){
				getlast();
				first = false;
				break;
			}
			reset_fetch();
			// Tries up to maxfetch later days and stops at the first one with rows.
			for (int i=0;i<maxfetch;i++){
				curTanggal++;
				getDate();
				cur = query.ShowJadwal(intliga, sTanggal);
				lenght = cur.getCount();
				Log.i("mydefault","tgl:"+sTanggal+" lenght:"+lenght+" i:"+stat);
				cur.close();
				if (lenght > 0){
					break;
				}
			}
			if (service.Liga_Selesai[intliga]==service.LIGA_BERAKHIR){
				// Example: with last_int -5, the scan from -5 ends at -4 or later, so in an ended
				// league any forward move past the last match day shows the banner.
				if (curTanggal > 0 || curTanggal>last_int  ){
					Log.i("mydefault", "berakhir");
					check_berkhir();
					break;
				}
				PilihJadwal();
			}else if (lenght > 0){
				PilihJadwal();
				break;
			}else {
				// No day within maxfetch had rows, so the span after the original day is fetched
				// in the background and the buttons stay disabled until PilihJadwal re-enables
				// them.
				intTanggal++;
				resetView();
				Disable_All();
				getDate();
				updateJadwalSkor();
			}
			break;
		case R.id.ss_prev:
			Disable_All();
			// last is set when an ended league's banner was shown, and this click returns to the
			// latest day with matches.
			if (last){
				getlast();
				last=false;
				break;
			}
			reset_fetch();
			// Tries up to maxfetch earlier days and stops at the first one with rows.
			for (int i=0;i<maxfetch;i++){
				curTanggal--;
				getDate();
				cur = query.ShowJadwal(intliga, sTanggal);
				lenght = cur.getCount();
				Log.i("mydefault","tgl:"+sTanggal+" lenght:"+lenght+" i:"+stat);
				cur.close();
				if (lenght > 0){
					break;
				}
			}
			if (service.Liga_Selesai[intliga]==service.LIGA_DIMULAI){
				// Example: from today, offset 0, any backward scan ends at -1 or lower, so a
				// not-yet-started league shows its banner again.
				if (curTanggal < 0 || curTanggal<last_int){
					Log.i("mydefault", "dimulai");
					check_berkhir();
					break;
				}
				PilihJadwal();
			}else if (lenght > 0){
				PilihJadwal();
				break;
			} else {
				Log.i("my check", "update");
				intTanggal--;
				resetView();
				Disable_All();
				getDate();
				updateJadwalSkor();
			}
			break;
		}
	}
	/**
	 * Covers only the arrows and league labels; the menu tabs and both lists stay clickable.
	 */
	private void Disable_All(){
		img_prev.setEnabled(false);
		img_next.setEnabled(false);
		t_inggris.setEnabled(false);
		t_italia.setEnabled(false);
		t_spanyol.setEnabled(false);
		t_indonesia.setEnabled(false);
		t_indonesiaIPL.setEnabled(false);
		t_champion.setEnabled(false);
	}
	private void Enable_All(){
		img_next.setEnabled(true);
		img_prev.setEnabled(true);
		t_inggris.setEnabled(true);
		t_italia.setEnabled(true);
		t_spanyol.setEnabled(true);
		t_indonesia.setEnabled(true);
		t_indonesiaIPL.setEnabled(true);
		t_champion.setEnabled(true);
	}
	/**
	 * Applies the same league highlight as PilihJadwal, without querying or changing visibility.
	 */
	private void setsubliga(){
		t_inggris.setTextColor(Color.GREEN);
		t_italia.setTextColor(Color.GREEN);
		t_spanyol.setTextColor(Color.GREEN);
		t_indonesia.setTextColor(Color.GREEN);
		t_indonesiaIPL.setTextColor(Color.GREEN);
		t_champion.setTextColor(Color.GREEN);
		
		switch (intliga){
		case 0:
			t_inggris.setTextColor(Color.WHITE);
			break;
		case 1:
			t_italia.setTextColor(Color.WHITE);
			break;
		case 2:
			t_spanyol.setTextColor(Color.WHITE);
			break;
		case 3:
			t_indonesia.setTextColor(Color.WHITE);
			break;
		case 4:
			t_indonesiaIPL.setTextColor(Color.WHITE);
			break;
		case 5:
			t_champion.setTextColor(Color.WHITE);
			break;
		}
	}

}
