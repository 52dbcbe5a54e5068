/*
 * Shows a football match schedule for one league and one day, read from a local database through
 * Query. The screen opens on a list of leagues. Picking one there or in the league tabs sets
 * intliga and runs check_berkhir, which either shows a season banner or calls getlast to land on
 * the latest day with matches. Prev and next scan day by day from curTanggal, a day offset from
 * today. When a scan finds nothing, updateJadwalSkor builds Jadwal objects for those days on a
 * worker thread and then rescans on the UI thread. Each query needs getDate first, since getDate
 * turns curTanggal into sTanggal.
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

/**
 * Jadwal pertandingan per liga
 */
public class JadwalActivity extends Activity implements OnClickListener {

    /**
     * Indexed by intliga (0..5), in the same order as the case numbers in PilihJadwal and
     * setsubliga, so a new league must be added at the same index in all three.
     */
    public static final String[] Banner_Liga = { "LIGA PREMIERE INGGRIS",
	    "LIGA ITALIA SERI A", "LA LIGA SPANYOL", "LIGA SUPER INDONESIA",
	    "INDONESIAN PREMIERE LEAGUE", "LIGA CHAMPIONS" };

    /**
     * menu
     */
    private TextView t_berita, t_jadwal, t_skor, t_klasemen;

    /**
     * Liga dan Menu Liga
     */
    private TextView t_inggris, t_italia, t_spanyol, t_indonesia,
	    t_indonesiaIPL, t_champion;
    /**
     * Prev and next day buttons. check_berkhir hides one of them at a season edge, and resetView
     * shows both again.
     */
    private LinearLayout img_prev, img_next;
    /**
     * Hidden in onCreate until a league is chosen. li_no_match holds the season banner and takes
     * the place of subLigaDay while it shows.
     */
    private LinearLayout subDay, subLiga, subLigaDay, li_no_match;
    /**
     * First holds the league list from onCreate, then each day's matches from DisplayJadwal. On a
     * day with no rows it keeps its old adapter but stays hidden.
     */
    private ListView listview;

    /**
     * Top Title
     */
    private TextView title_jadwal, schedule_jadwal;
    /**
     * Shows the Banner_Liga entry of the chosen league while the banner is up.
     */
    private TextView tv_no_match;

    private int intliga; /** klasifikasi liga di tampilkan */
    /**
     * Source of every cursor read here. ShowJadwal takes the league index and the day string built
     * by getDate.
     */
    private Query query;
    /**
     * Day being queried, as day, month and year joined with hyphens. Only getDate writes it.
     */
    private String sTanggal;
    /**
     * Cursor of the latest ShowJadwal call. Each reader closes it after use, DisplayJadwal
     * included.
     */
    private Cursor cur;
    private Myintent intent;
    /**
     * Turns a day offset into day, month, year and weekday strings, so setDATE must come before
     * the getters. The worker thread in updateJadwalSkor also calls setDATE on this same object.
     */
    private GetDate getdate;
    /**
     * Rows of the day on screen, rebuilt by DisplayJadwal for each day that has rows.
     */
    private List<JadwalItemList> listJadwal;
    /**
     * Created with the activity on the UI thread, so runnables the worker thread posts here run on
     * the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    private boolean first, last; /*
				  * if true ini hr pertama pd klasemen ini, tmpkn besok
				  * dan kembali
				  */
    private int stat, lenght, maxfetch, last_int; /* status lenght */
    private int curTanggal = 0; /** current tanggal, 0 = hari ini */
    private int intTanggal; /** tmp copy CURTANGGAL */
    /**
     * Set false when updateJadwalSkor starts and true once its posted rescan runs on the UI
     * thread.
     */
    private boolean selesai;

    /**
     * Builds a full-screen page with no title bar, marks the schedule tab as current and shows the
     * league list. The day panels stay hidden until a league is picked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// The platform requires window features to be requested before setContentView.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);

	setContentView(R.layout.jadwal);

	query = new Query(this);
	intent = new Myintent(this);
	getdate = new GetDate();

	initialize();
	ClickSetting();

	/** ---- set background menu */
	t_berita.setBackgroundResource(R.drawable.b_hover);
	t_jadwal.setBackgroundResource(R.drawable.b_hover);
	t_skor.setBackgroundResource(R.drawable.b_hover);
	t_klasemen.setBackgroundResource(R.drawable.b_hover);
	// Set after the four resets, so only the schedule tab shows the on state.
	t_jadwal.setBackgroundResource(R.drawable.b_on);

	subLiga.setVisibility(View.GONE);
	subDay.setVisibility(View.GONE);
	subLigaDay.setVisibility(View.GONE);

	/** first/last data option */
	last = false;
	first = false;

	listview.setAdapter(new ListLigaAdapter(this, 0));
	listview.setOnItemClickListener(new OnItemClickListener() {

	    @Override
	    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
		    long arg3) {

		// The list position is used as the league index, so the list rows must follow the
		// Banner_Liga order.
		intliga = position;

		subLiga.setVisibility(View.VISIBLE);
		subDay.setVisibility(View.VISIBLE);
		subLigaDay.setVisibility(View.VISIBLE);

		/** check apakah data liga berakhir? YES/NO */
		check_berkhir();
	    }
	});

    }

    /**
     * check apakah data liga berakhir?
     */
    private void check_berkhir() {

	// The banner branches leave the list hidden. getlast shows it again through PilihJadwal when
	// the day has rows.
	listview.setVisibility(View.GONE);
	setsubliga();

	// LIGA_BERAKHIR shows the banner, hides next and sets last, so the next prev tap calls getlast.
	// LIGA_DIMULAI hides prev and sets first, so the next next tap calls getlast.
	if (service.Liga_Selesai[intliga] == service.LIGA_BERAKHIR) {
	    Log.i("liga", "berakhir");

	    subLigaDay.setVisibility(View.GONE);
	    li_no_match.setVisibility(View.VISIBLE);
	    tv_no_match.setText(Banner_Liga[intliga]);

	    // Undoes the Disable_All of a prev or next tap that ended here.
	    Enable_All();
	    img_next.setVisibility(View.INVISIBLE);
	    last = true;
	} else if (service.Liga_Selesai[intliga] == service.LIGA_DIMULAI) {
	    Log.i("liga", "dimulai");

	    subLigaDay.setVisibility(View.GONE);
	    li_no_match.setVisibility(View.VISIBLE);
	    tv_no_match.setText(Banner_Liga[intliga]);

	    Enable_All();
	    img_prev.setVisibility(View.INVISIBLE);
	    first = true;
	} else {
	    Log.i("liga", "default");
	    getlast();
	}
    }

    /**
     * put last data jadwal
     */
    private void getlast() {

	// Local variable that shadows the lenght field, so this scan leaves the field unchanged.
	int lenght = 0;
	curTanggal = 0;

	// Walks back from today one day at a time until ShowJadwal returns rows, at most a year, past
	// a break between seasons. With no rows today or yesterday but rows two days ago, curTanggal
	// ends at -2.
	while (lenght == 0 && curTanggal > -365) {
	    getDate();
	    cur = query.ShowJadwal(intliga, sTanggal);
	    lenght = cur.getCount();
	    cur.close();

	    if (lenght != 0)
		break;

	    curTanggal = curTanggal - 1;
	}

	// Newest day with rows, kept for the season-edge checks in onClick. When the whole year is
	// empty, curTanggal ends at -365 and that empty day is shown.
	last_int = curTanggal;
	PilihJadwal();
    }

    private void initialize() {
	t_berita = (TextView) findViewById(R.id.menu_berita);
	t_jadwal = (TextView) findViewById(R.id.menu_jadwal);
	t_skor = (TextView) findViewById(R.id.menu_skor);
	t_klasemen = (TextView) findViewById(R.id.menu_klasemen);

	subLiga = (LinearLayout) findViewById(R.id.sub_liga);
	t_inggris = (TextView) findViewById(R.id.n_inggris);
	t_italia = (TextView) findViewById(R.id.n_italia);
	t_spanyol = (TextView) findViewById(R.id.n_spanyol);
	t_indonesia = (TextView) findViewById(R.id.n_indonesia);
	t_indonesiaIPL = (TextView) findViewById(R.id.n_indonesia_ipl);
	t_champion = (TextView) findViewById(R.id.n_champions);

	title_jadwal = (TextView) findViewById(R.id.title_jadwal);
	schedule_jadwal = (TextView) findViewById(R.id.schedule_jadwal);
	img_prev = (LinearLayout) findViewById(R.id.ss_prev);
	img_next = (LinearLayout) findViewById(R.id.ss_next);

	subDay = (LinearLayout) findViewById(R.id.sub_day);
	subLigaDay = (LinearLayout) findViewById(R.id.li_namaliga);

	li_no_match = (LinearLayout) findViewById(R.id.li_no_match);
	tv_no_match = (TextView) findViewById(R.id.tv_jadwal);
	listview = (ListView) findViewById(R.id.list_liga);
    }

    /**
     * set click listener semua view
     */
    private void ClickSetting() {

	// Every tap goes to the single onClick, which tells the views apart by id.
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

    /** reset semua view */
    private void resetView() {

	// Sets all league tabs back to green and hides the banner and the list. PilihJadwal then
	// colours the chosen tab and shows the list only if the day has rows.
	t_inggris.setTextColor(Color.GREEN);
	t_italia.setTextColor(Color.GREEN);
	t_spanyol.setTextColor(Color.GREEN);
	t_indonesia.setTextColor(Color.GREEN);
	t_indonesiaIPL.setTextColor(Color.GREEN);
	t_champion.setTextColor(Color.GREEN);

	li_no_match.setVisibility(View.GONE);
	listview.setVisibility(View.GONE);
	img_next.setVisibility(View.VISIBLE);
	img_prev.setVisibility(View.VISIBLE);
	// PilihJadwal calls this on every path that shows a day, so a prev or next tap gets its
	// controls back.
	Enable_All();
    }

    /**
     * data getdate
     * 
     */
    private void getDate() {
	// The date heading follows curTanggal as well as sTanggal, so it changes on every step of a
	// scan, not only when a day is finally shown.
	getdate.setDATE(curTanggal);
	sTanggal = getdate.getsDay() + "-" + getdate.getsMonth() + "-"
		+ getdate.getsYear();
	schedule_jadwal.setText(getdate.getHari() + ", " + sTanggal);
    }

    /**
     * set jadwal liga yg dipilih
     */
    private void PilihJadwal() {

	// Resets the tabs and list and then recomputes sTanggal, so callers only need to move
	// curTanggal before calling.
	resetView();
	getDate();
	subLigaDay.setVisibility(View.VISIBLE);

	// Only indexes 0 to 5 are handled. Any other value leaves the title and list as resetView left
	// them and opens no cursor.
	switch (intliga) {
	case 0:
	    title_jadwal.setText("Liga Premiere Inggris");
	    t_inggris.setTextColor(Color.WHITE);
	    cur = query.ShowJadwal(0, sTanggal);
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

    private void DisplayJadwal() {
	// Reads the cursor that PilihJadwal opened and closes it whether or not it had rows.
	int total = cur.getCount();
	if (total != 0) {

	    listview.setVisibility(View.VISIBLE);
	    listJadwal = new ArrayList<JadwalItemList>();
	    for (int i = 0; i < total; i++) {
		cur.moveToPosition(i);

		// Passes columns 1 to 6 and then 8 to JadwalItemList. Columns 0 and 7 are not read.
		listJadwal.add(new JadwalItemList(cur.getString(1), cur
			.getString(2), cur.getString(3), cur.getString(4), cur
			.getString(5), cur.getString(6), cur.getString(8)));
	    }
	    listview.setAdapter(new ListJadwalAdapter(this, listJadwal));
	}
	cur.close();

	// Replaces the league-picking listener from onCreate with one that does nothing, so list taps
	// are ignored once any day has been shown.
	listview.setOnItemClickListener(new OnItemClickListener() {

	    @Override
	    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
		    long arg3) {
	    }
	});

    }

    private void updateJadwalSkor() {

	// Expects onClick to have set intTanggal one day past the shown day and left curTanggal at the
	// far end of its empty scan.
	li_no_match.setVisibility(View.GONE);
	selesai = false;
	Log.i("jadwal", "curtanggal" + curTanggal);
	// 1 after a next scan and -1 after a prev one: the fetch and the read after it go that way.
	final int step = Integer.signum(curTanggal - intTanggal);

	Thread mThread = new Thread(new Runnable() {

	    @Override
	    public void run() {

		// Builds one Jadwal per day, for maxfetch days from intTanggal in the scan direction,
		// before anything is read back.
		if (step > 0) {
		    curTanggal = intTanggal;
		    for (int i = curTanggal; i < (maxfetch + curTanggal); i++) {
			getdate.setDATE(i);
			Log.i("update", getdate.getsYear()
				+ getdate.getsMonth() + getdate.getsDay());
			new Jadwal(JadwalActivity.this, intliga, getdate
				.getsYear(), getdate.getsMonth(), getdate
				.getsDay());
		    }
		} else if (step < 0) {
		    curTanggal = intTanggal;
		    for (int i = curTanggal; i > (-maxfetch + curTanggal); i--) {
			getdate.setDATE(i);
			Log.i("update", getdate.getsYear()
				+ getdate.getsMonth() + getdate.getsDay());
			new Jadwal(JadwalActivity.this, intliga, getdate
				.getsYear(), getdate.getsMonth(), getdate
				.getsDay());
		    }
		} else {
		    // When curTanggal equals intTanggal nothing is built, and the posted code shows that
		    // day again.
		    Log.i("update", "curtanggal" + curTanggal);
		    getdate.setDATE(curTanggal);
		    Log.i("jadwal", getdate.getsYear()
			    + getdate.getsMonth() + getdate.getsDay());
		}

		// The rescan and PilihJadwal touch views and the cursor, so they are posted to the UI
		// thread only after every Jadwal has been built.
		handler.post(new Runnable() {

		    @Override
		    public void run() {
			listview.setVisibility(View.VISIBLE);
			Log.i("update", "selesai");
			selesai = true;

			int lenght = 0;

			// The rescan starts again at intTanggal, the first fetched day.
			curTanggal = intTanggal;
			if (step > 0) {
			    while (lenght == 0) {
				getDate();
				cur = query.ShowJadwal(intliga, sTanggal);
				lenght = cur.getCount();
				Log.i("update", "intliga " + intliga + " t: "
					+ sTanggal + " lenght:" + lenght);
				cur.close();

				// Steps forward over the fetched days until one has rows, and shows the last of
				// them when none has.
				if (lenght != 0 || curTanggal >= intTanggal + maxfetch - 1)
				    break;

				curTanggal = curTanggal + 1;
			    }
			    PilihJadwal();
			} else if (step < 0) {
			    // Steps further into the past over the fetched days until a day with rows is
			    // found.
			    while (lenght == 0) {
				getDate();
				cur = query.ShowJadwal(intliga, sTanggal);
				lenght = cur.getCount();
				Log.i("update", "intliga " + intliga + " t: "
					+ sTanggal + " lenght:" + lenght);
				cur.close();

				// With intTanggal -1 and maxfetch 17, this stops at day -17 at the latest, which
				// is the oldest fetched day.
				if (lenght != 0 || curTanggal <= intTanggal - maxfetch + 1)
				    break;

				curTanggal = curTanggal - 1;
			    }
			    PilihJadwal();
			} else {
			    PilihJadwal();
			}

		    }
		});
	    }
	});

	mThread.start();
    }

    /**
     * reset all data for initial setting fetching new data from previous and
     * after data
     */
    private void reset_fetch() {

	// Makes intTanggal the day the scan starts from. updateJadwalSkor later measures direction and
	// range from it.
	stat = 0;
	lenght = 0;
	intTanggal = curTanggal;

	// Index 5 is the champions entry in Banner_Liga. It scans and fetches 30 days, while every
	// other league uses 17.
	if (intliga == 5)
	    maxfetch = 30;
	else
	    maxfetch = 17;
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	// default menu click /nav jadwal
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

	// default menu click /nav jadwal --particular

	case R.id.ss_prev:
	    // Disabled so repeated taps cannot start overlapping scans. resetView, called by
	    // PilihJadwal, and check_berkhir turn the controls back on.
	    Disable_All();
	    if (last) {
		getlast();
		last = false;
	    } else {

		// From here curTanggal moves back up to maxfetch days and stops at the first day with
		// rows.
		reset_fetch();
		for (int i = 0; i < maxfetch; i++) {
		    curTanggal = curTanggal - 1;
		    getDate();

		    cur = query.ShowJadwal(intliga, sTanggal);
		    lenght = cur.getCount();
		    Log.i("mydefault", "tgl:" + sTanggal + " lenght:" + lenght
			    + " i:" + stat);
		    cur.close();

		    if (lenght > 0)
			break;
		}

		// For a season about to start, a scan that ends before today or before last_int brings the
		// banner back instead of showing the day. From day 0 with rows at -3, curTanggal is -3, so
		// the banner shows.
		if (service.Liga_Selesai[intliga] == service.LIGA_DIMULAI) {

		    if ((curTanggal < 0) || (curTanggal < last_int)) {
			Log.i("mydefault", "dimulai");
			check_berkhir();
			break;
		    } else
			PilihJadwal();

		} else if (lenght > 0)
		    PilihJadwal();
		else {

		    Log.i("my check", "update");
		    // Moves the fetch start to the day just before the shown one. Starting from day 0 with
		    // 17 empty days, intTanggal is -1 and curTanggal is -17, which gives step -1.
		    intTanggal--;

		    resetView();
		    // Disabled again after resetView enabled them, so the controls stay off until the
		    // fetch thread posts PilihJadwal.
		    Disable_All();
		    getDate();
		    updateJadwalSkor();
		}
	    }
	    break;

	case R.id.ss_next:
	    Disable_All();
	    if (first) {
		getlast();
		first = false;
	    } else {
		reset_fetch();

		for (int i = 0; i < maxfetch; i++) {
		    curTanggal = curTanggal + 1;
		    getDate();

		    cur = query.ShowJadwal(intliga, sTanggal);
		    lenght = cur.getCount();
		    Log.i("mydefault", "tgl:" + sTanggal + " lenght:" + lenght
			    + " i:" + stat);
		    cur.close();

		    if (lenght > 0)
			break;
		}

		// Mirror of the prev case. For an ended season, a scan that lands after today or after
		// last_int brings the banner back.
		if (service.Liga_Selesai[intliga] == service.LIGA_BERAKHIR) {

		    if ((curTanggal > 0) || (curTanggal > last_int)) {
			Log.i("mydefault", "berakhir");
			check_berkhir();
			break;
		    } else
			PilihJadwal();

		} else if (lenght > 0)
		    PilihJadwal();
		else {

		    // Mirror of prev. Starting from day 0 with 17 empty days, intTanggal is 1 and
		    // curTanggal is 17, so days 1 to 17 are fetched.
		    intTanggal++;

		    resetView();
		    Disable_All();
		    getDate();
		    updateJadwalSkor();
		}
	    }
	    break;

	case R.id.n_inggris:
	    // League tabs skip the list and go straight to check_berkhir, which chooses between the
	    // banner and the latest day.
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

	}
    }

    /** disable all id */
    private void Disable_All() {

	// The four menu tabs stay enabled, so the user can still leave the screen while a scan or
	// fetch runs.
	img_prev.setEnabled(false);
	img_next.setEnabled(false);
	t_inggris.setEnabled(false);
	t_italia.setEnabled(false);
	t_spanyol.setEnabled(false);
	t_indonesia.setEnabled(false);
	t_indonesiaIPL.setEnabled(false);
	t_champion.setEnabled(false);
    }

    /** enable all */
    private void Enable_All() {

	// Changes only the enabled state, so a button that check_berkhir made invisible stays hidden.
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
     * mengeset liga yg di klik
     */
    private void setsubliga() {

	// Same tab colouring as PilihJadwal, but with no query or title. check_berkhir uses it before
	// it knows whether a day will be shown.
	t_inggris.setTextColor(Color.GREEN);
	t_italia.setTextColor(Color.GREEN);
	t_spanyol.setTextColor(Color.GREEN);
	t_indonesia.setTextColor(Color.GREEN);
	t_indonesiaIPL.setTextColor(Color.GREEN);
	t_champion.setTextColor(Color.GREEN);

	switch (intliga) {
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
