/*
 * Shows football league standings and top-scorer tables, picked from a league list or a row of
 * league tabs. A tap stores the league index in intliga and calls PilihKlasemen, which highlights
 * the tab and reads cursors from Query. CheckKlasemen then either draws the tables or, when the
 * standings cursor is empty, builds a Klasemen on a worker thread behind a progress dialog. After
 * that work, a posted runnable runs PilihKlasemen once more with fetched set. Display_Klasemen and
 * Display_Champions copy cursor rows into item lists, close the cursors, and inflate one header
 * view plus one striped view per row.
 */
package com.valtedor.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.valtedor.net.DB.Klasemen;
import com.valtedor.net.DB.Query;
import com.valtedor.net.List.KlasemenItemList;
import com.valtedor.net.List.TopScoreItemList;
import com.valtedor.net.MyIntent.Myintent;
import com.valtedor.net.adapter.ListLigaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One OnClickListener handles both the top menu and the league tabs; onClick branches on the
 * clicked view's id.
 */
public class KlasemenActivity extends Activity implements OnClickListener{

	private TextView tnama, tno, tclub, tmain, tmenang, tkalah, tseri, tpoint,
			tsg, title_klasemen;
	private TextView t_berita, t_jadwal, t_skor, t_klasemen, t_inggris,
			t_italia, t_spanyol, t_indonesia, t_indonesiaIPL, t_champion;

	private ListView listview;

	/**
	 * Row counts read from the two cursors in CheckKlasemen; Display_Klasemen loops over exactly
	 * these counts.
	 */
	private int totalKlasemen, totalTopScore;

	/**
	 * cur holds standings rows and cur2 holds top-score rows for the current league.
	 * Display_Klasemen closes both, and Display_Champions reuses cur for each group.
	 */
	private Cursor cur, cur2;

	private List<KlasemenItemList> listKlasemen;
	private List<TopScoreItemList> listTopScore;

	/**
	 * Index 0 to 4 selects a league and 5 selects the champions groups; the worker thread also
	 * passes it to the Klasemen constructor.
	 */
	private int intliga;
	// true while the screen is drawn again after a fetch, which is not repeated when it stored
	// nothing
	private boolean fetched;

	private ProgressDialog progressDialog;

	private LinearLayout li_klasemen, li_topscore, subLiga, pa_klasemen,
			pa_champions;
	/**
	 * Eight group containers whose indexes line up with sGroup, so group i is drawn into
	 * li_group[i].
	 */
	private LinearLayout[] li_group = new LinearLayout[8];
	private Query query;
	private GetDate getdate;
	private Myintent intent;
	private LayoutInflater inflater;
	/**
	 * Created while the activity is being constructed, so it is bound to the UI thread's looper
	 * and lets the worker thread post its redraw back there.
	 */
	private Handler handler = new Handler();

	/**
	 * Keys passed to ShowKlasemenChampion, one for each champions group, in the same order as
	 * li_group.
	 */
	public static final String[] sGroup = { "champions a", "champions b",
			"champions c", "champions d", "champions e", "champions f",
			"champions g", "champions h" };

	/**
	 * Sets up the full-screen window, helpers and dialog, then opens on the league list with every
	 * table hidden and the tab bar gone.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.klasemen);
		query = new Query(this);
		intent = new Myintent(this);
		getdate = new GetDate();
		progressDialog = new ProgressDialog(this);
		// Back cannot close the dialog, so it stays up until the posted runnable hides it after
		// the worker thread finishes.
		progressDialog.setCancelable(false);
		progressDialog.setTitle("Loading");
		progressDialog.setMessage("Loading Contents...");
		initialize();
		ClickSetting();
		resetKlasemen();
		t_berita.setBackgroundResource(R.drawable.b_hover);
		t_jadwal.setBackgroundResource(R.drawable.b_hover);
		t_skor.setBackgroundResource(R.drawable.b_hover);
		t_klasemen.setBackgroundResource(R.drawable.b_hover);
		// This replaces the b_hover set just above, marking the standings menu item as the active
		// one.
		t_klasemen.setBackgroundResource(R.drawable.b_on);
		subLiga.setVisibility(View.GONE);
		listview.setVisibility(View.VISIBLE);
		// The item's position becomes intliga, so list positions must follow the same 0 to 5 order
		// as the switch in PilihKlasemen.
		listview.setAdapter(new ListLigaAdapter(this, 0));
		listview.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View view, int position,
					long index) {
				intliga = position;
				PilihKlasemen();
			}
		});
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
		title_klasemen = (TextView) findViewById(R.id.title_klasemen);
		listview = (ListView) findViewById(R.id.list_berita);
		pa_klasemen = (LinearLayout) findViewById(R.id.body_klasemen);
		pa_champions = (LinearLayout) findViewById(R.id.body_klasemen_cham);
		li_klasemen = (LinearLayout) findViewById(R.id.t_klasemen);
		li_topscore = (LinearLayout) findViewById(R.id.t_topscore);
		li_group[0] = (LinearLayout) findViewById(R.id.group_a);
		li_group[1] = (LinearLayout) findViewById(R.id.group_b);
		li_group[2] = (LinearLayout) findViewById(R.id.group_c);
		li_group[3] = (LinearLayout) findViewById(R.id.group_d);
		li_group[4] = (LinearLayout) findViewById(R.id.group_e);
		li_group[5] = (LinearLayout) findViewById(R.id.group_f);
		li_group[6] = (LinearLayout) findViewById(R.id.group_g);
		li_group[7] = (LinearLayout) findViewById(R.id.group_h);
	}

	private void ClickSetting() {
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
	}

	/**
	 * Hides the list and both table panels and turns every league tab green; PilihKlasemen then
	 * turns only the chosen tab white.
	 */
	private void resetKlasemen() {
		listview.setVisibility(View.GONE);
		pa_klasemen.setVisibility(View.GONE);
		pa_champions.setVisibility(View.GONE);
		t_inggris.setTextColor(Color.GREEN);
		t_italia.setTextColor(Color.GREEN);
		t_spanyol.setTextColor(Color.GREEN);
		t_indonesia.setTextColor(Color.GREEN);
		t_indonesiaIPL.setTextColor(Color.GREEN);
		t_champion.setTextColor(Color.GREEN);
	}

	/**
	 * Every call resets the screen first, so only the panel of the chosen league is left visible
	 * afterwards.
	 */
	private void PilihKlasemen() {
		resetKlasemen();
		subLiga.setVisibility(View.VISIBLE);
		// For a value outside 0 to 5, no case matches and only the tab bar stays visible.
		switch (intliga) {
		case 0:
			title_klasemen.setText("Klasemen Liga Premier Inggris");
			t_inggris.setTextColor(Color.WHITE);
			cur = query.ShowKlasemen(0);
			cur2 = query.ShowTopScore(0);
			CheckKlasemen();
			break;
		case 1:
			title_klasemen.setText("Klasemen Liga Italia Seri A");
			t_italia.setTextColor(Color.WHITE);
			cur = query.ShowKlasemen(1);
			cur2 = query.ShowTopScore(1);
			CheckKlasemen();
			break;
		case 2:
			title_klasemen.setText("Klasemen La Liga Spanyol");
			t_spanyol.setTextColor(Color.WHITE);
			cur = query.ShowKlasemen(2);
			cur2 = query.ShowTopScore(2);
			CheckKlasemen();
			break;
		case 3:
			title_klasemen.setText("Klasemen Liga Super Indonesia");
			t_indonesia.setTextColor(Color.WHITE);
			cur = query.ShowKlasemen(3);
			cur2 = query.ShowTopScore(3);
			CheckKlasemen();
			break;
		case 4:
			title_klasemen.setText("Klasemen Indonesian Premier League");
			t_indonesiaIPL.setTextColor(Color.WHITE);
			cur = query.ShowKlasemen(4);
			cur2 = query.ShowTopScore(4);
			CheckKlasemen();
			break;
		case 5:
			t_champion.setTextColor(Color.WHITE);
			Display_Champions();
			break;
		}
	}

	/**
	 * Needs cur set, and cur2 set or null, before it runs. With empty standings and fetched false
	 * it runs the fetch; otherwise it draws, even if the tables are empty.
	 */
	private void CheckKlasemen() {
		totalKlasemen = cur.getCount();
		// the champions view has no top score cursor of its own
		totalTopScore = cur2 == null ? 0 : cur2.getCount();

		if (totalKlasemen == 0 && !fetched) {
			progressDialog.show();
			// The Klasemen constructor runs off the UI thread. All view changes after it go
			// through handler.post, because views may only be touched on the UI thread.
			new Thread(new Runnable() {
				public void run() {
					new Klasemen(KlasemenActivity.this, intliga);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (progressDialog.isShowing()) {
								progressDialog.hide();
							}
							// This runs the queries again, so the new rows are read from the
							// database. If the count is still zero, the empty table is shown.
							fetched = true;
							PilihKlasemen();
							// Cleared right after the synchronous redraw, so a later tab tap on a
							// league that is still empty fetches again.
							fetched = false;
						}

					});
				}
			}).start();
		} else {
			Display_Klasemen();
		}
	}

	/**
	 * Appends to li_klasemen and li_topscore without clearing them, so callers must clear both
	 * first or the rows would repeat.
	 */
	private void Display_Klasemen() {
		pa_klasemen.setVisibility(View.VISIBLE);
		listKlasemen = new ArrayList<KlasemenItemList>();
		listTopScore = new ArrayList<TopScoreItemList>();

		for (int i = 0; i < totalKlasemen; i++) {
			cur.moveToPosition(i);

			// Standings use cursor columns 0, 2, 3, 4, 5, 6, 7 and 10, in the order the
			// KlasemenItemList constructor takes them.
			listKlasemen.add(new KlasemenItemList(cur.getString(0), cur
					.getString(2), cur.getString(3), cur.getString(4), cur
					.getString(5), cur.getString(6), cur.getString(7), cur
					.getString(10)));
		}
		// Rows are copied into the lists first, so the cursors can be closed before any view is
		// built.
		cur.close();

		for (int i = 0; i < totalTopScore; i++) {
			cur2.moveToPosition(i);
			listTopScore.add(new TopScoreItemList(cur2.getString(0), cur2
					.getString(1), cur2.getString(2), cur2.getString(5)));
		}
		cur2.close();

		// Builds one view more than there are rows; with three clubs, i runs 0 to 3, giving the
		// header view plus data views for list items 0, 1 and 2.
		for (int i = 0; i < totalKlasemen + 1; i++) {
			View vi = inflater.inflate(R.layout.item_klasemen, null);
			if (i == 0) {
				vi.setBackgroundResource(R.drawable.head_table);
			} else {
				// The shared TextView fields are looked up again for every data row, so each
				// setText below writes to the view just inflated.
				tno = (TextView) vi.findViewById(R.id.no);
				tclub = (TextView) vi.findViewById(R.id.klub);
				tmain = (TextView) vi.findViewById(R.id.main);
				tmenang = (TextView) vi.findViewById(R.id.m);
				tseri = (TextView) vi.findViewById(R.id.s);
				tkalah = (TextView) vi.findViewById(R.id.k);
				tsg = (TextView) vi.findViewById(R.id.sg);
				tpoint = (TextView) vi.findViewById(R.id.point);

				// Odd rows get ganjil and even rows get genap; the first data row, i = 1, is
				// ganjil.
				if (i % 2 != 0)
					vi.setBackgroundResource(R.color.ganjil);
				else
					vi.setBackgroundResource(R.color.genap);
			}
			if (i != 0) {
				Log.i("info", "i:" + listKlasemen.get(i - 1).getClub());
				tno.setText(listKlasemen.get(i - 1).getRank());
				tclub.setText(listKlasemen.get(i - 1).getClub());
				tmain.setText(listKlasemen.get(i - 1).getTotal());
				tmenang.setText(listKlasemen.get(i - 1).getMenang());
				tseri.setText(listKlasemen.get(i - 1).getSeri());
				tkalah.setText(listKlasemen.get(i - 1).getKalah());
				tsg.setText(listKlasemen.get(i - 1).getSg());
				tpoint.setText(listKlasemen.get(i - 1).getPoint());
			}
			li_klasemen.addView(vi);
		}

		for (int i = 0; i < totalTopScore + 1; i++) {
			View vi = inflater.inflate(R.layout.item_topscore, null);
			if (i == 0) {
				vi.setBackgroundResource(R.drawable.head_table);
			} else {
				tno = (TextView) vi.findViewById(R.id.no);
				tnama = (TextView) vi.findViewById(R.id.nama);
				// tpoint is reused here to hold the goal count of the top-score row.
				tpoint = (TextView) vi.findViewById(R.id.goal);
				tclub = (TextView) vi.findViewById(R.id.klub);
				if (i % 2 != 0)
					vi.setBackgroundResource(R.color.ganjil);
				else
					vi.setBackgroundResource(R.color.genap);
			}
			if (i != 0) {
				// The shown rank is the row's position, starting at 1, and not a value from the
				// cursor.
				tno.setText(Integer.toString(i));
				tnama.setText(listTopScore.get(i - 1).getNama());
				tpoint.setText(listTopScore.get(i - 1).getGoal());
				tclub.setText(listTopScore.get(i - 1).getClub());
			}
			li_topscore.addView(vi);
		}
	}

	/**
	 * Clears and redraws each group container in turn, so calling it again does not duplicate
	 * rows. Each group is copied from its own cursor, which is closed before its views are built.
	 */
	private void Display_Champions() {
		pa_champions.setVisibility(View.VISIBLE);
		for (int i = 0; i < 8; i++) {
			listKlasemen = new ArrayList<KlasemenItemList>();
			li_group[i].removeAllViews();
			cur = query.ShowKlasemenChampion(sGroup[i]);
			int total = cur.getCount();
			// The loop stops at the first empty group and fetches league 5. When the fetch
			// returns, PilihKlasemen redraws all eight groups, up to a group still empty. Groups
			// drawn before the empty one stay on screen until then.
			if (total == 0) {
				if (!fetched)
					CheckKlasemen();
				break;
			}
			Log.i("champion", "i" + total);
			for (int ai = 0; ai < total; ai++) {
				cur.moveToPosition(ai);
				listKlasemen.add(new KlasemenItemList(cur.getString(0), cur
						.getString(2), cur.getString(3), cur.getString(4), cur
						.getString(5), cur.getString(6), cur.getString(7), cur
						.getString(10)));
			}
			cur.close();

			// Same layout as the standings table: a header view, then one striped view per club,
			// with a the data index plus one.
			for (int a = 0; a < total + 1; a++) {
				View vi = inflater.inflate(R.layout.item_klasemen, null);
				if (a == 0) {
					vi.setBackgroundResource(R.drawable.head_table);
				} else {
					tno = (TextView) vi.findViewById(R.id.no);
					tclub = (TextView) vi.findViewById(R.id.klub);
					tmain = (TextView) vi.findViewById(R.id.main);
					tmenang = (TextView) vi.findViewById(R.id.m);
					tseri = (TextView) vi.findViewById(R.id.s);
					tkalah = (TextView) vi.findViewById(R.id.k);
					tsg = (TextView) vi.findViewById(R.id.sg);
					tpoint = (TextView) vi.findViewById(R.id.point);

					if (a % 2 != 0)
						vi.setBackgroundResource(R.color.ganjil);
					else
						vi.setBackgroundResource(R.color.genap);
				}
				if (a != 0) {
					tno.setText(listKlasemen.get(a - 1).getRank());
					tclub.setText(listKlasemen.get(a - 1).getClub());
					tmain.setText(listKlasemen.get(a - 1).getTotal());
					tmenang.setText(listKlasemen.get(a - 1).getMenang());
					tseri.setText(listKlasemen.get(a - 1).getSeri());
					tkalah.setText(listKlasemen.get(a - 1).getKalah());
					tsg.setText(listKlasemen.get(a - 1).getSg());
					tpoint.setText(listKlasemen.get(a - 1).getPoint());
				}

				li_group[i].addView(vi);
			}
		}
		Log.i("champion", "keluart");
	}

	/**
	 * The four menu items call Myintent with 0. The league tabs set intliga and redraw.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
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
		case R.id.n_inggris:
			// Clears the standings and top-score containers because Display_Klasemen only appends
			// to them.
			li_klasemen.removeAllViews();
			li_topscore.removeAllViews();
			intliga = 0;
			PilihKlasemen();
			break;
		case R.id.n_italia:
			li_klasemen.removeAllViews();
			li_topscore.removeAllViews();
			intliga = 1;
			PilihKlasemen();
			break;
		case R.id.n_spanyol:
			li_klasemen.removeAllViews();
			li_topscore.removeAllViews();
			intliga = 2;
			PilihKlasemen();
			break;
		case R.id.n_indonesia:
			li_klasemen.removeAllViews();
			li_topscore.removeAllViews();
			intliga = 3;
			PilihKlasemen();
			break;
		case R.id.n_indonesia_ipl:
			li_klasemen.removeAllViews();
			li_topscore.removeAllViews();
			intliga = 4;
			PilihKlasemen();
			break;
		case R.id.n_champions:
			// No clearing is needed here, since Display_Champions empties each group container
			// before filling it.
			intliga = 5;
			PilihKlasemen();
			break;
		}

	}
}
