/*
 * Shows one match from one league's schedule for one day, together with its list of match events.
 * The intent extras pick the league, a day offset and a row position. A schedule query for that
 * league and date supplies the teams, kick-off time, score and match GUID. The GUID then drives a
 * second query, and each of its event rows is inflated and appended to a vertical layout. onCreate
 * must call initialize before ClickSetting and Display, because both use the views that initialize
 * looks up.
 */
package com.valtedor.net;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtedor.net.DB.GetDate;
import com.valtedor.net.DB.Query;
import com.valtedor.net.List.JadwalDetailItemList;
import com.valtedor.net.MyIntent.Myintent;
import com.valtedor.net.adapter.ListJadwalDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class SkorDetailActivity extends Activity implements View.OnClickListener{	
	/**
	 * Top menu items; Display gives all four the hover background and then marks t_skor as the
	 * selected one.
	 */
	private TextView t_berita, t_jadwal, t_skor, t_klasemen;
	/**
	 * League tabs; the tab for the current league is drawn white, and each tab opens the score
	 * screen with its league index 0 to 5.
	 */
	private TextView t_inggris, t_italia, t_champion, t_spanyol, t_indonesia,t_indonesiaIPL;
	private TextView title_jadwal, schedule_jadwal;
	private TextView t_time, t_home, t_away, t_score;
	/**
	 * These and the two image fields are reassigned for every inflated event row, so after
	 * DisplayJadwal they hold only the last row's views.
	 */
	private TextView t_li_minute, t_li_name_H, t_li_score, t_li_name_A;
	private ImageView img_li_H, img_li_A;
	
	private LinearLayout subLiga, subLigaDay, li_list_skor;
	private List<JadwalDetailItemList> listJadwalDetail;
	private ListJadwalDetailAdapter JadwalDetailAdapter;
	
	private LayoutInflater inflater;
	private Cursor cur;
	private ListView listview;
	private GetDate getdate;
	private Query query;
	private Myintent intent;
	
	/**
	 * Team names of the shown match; each event's team column is compared against them to decide
	 * whether it goes on the home or the away side.
	 */
	private String sAway, sHome;
	/**
	 * sGUID is the match key passed to the event query; sTanggal is the day-month-year string
	 * passed to the schedule query.
	 */
	private String sGUID, sTanggal;
	private int intliga;
	/**
	 * Running goal counters; they start at 0 and only grow as event rows are read, so each row
	 * shows the score as it stood after that event.
	 */
	private int scoreH,scoreA;
	/**
	 * curTanggal is handed to GetDate.setDATE; curPosition is the row index read from the schedule
	 * cursor.
	 */
	private int curTanggal=0, curPosition=0;

	/**
	 * Extra keys read in onCreate; Bundle.getInt returns 0 for a missing key, so an absent league
	 * or position falls back to index 0.
	 */
	public static final String passLIGA = "liga", passPOSITION = "position", passTANGGAL="tanggal", passGUID = "guid";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		intliga = b.getInt(passLIGA);
		curTanggal = b.getInt(passTANGGAL);
		curPosition = b.getInt(passPOSITION);
		// Window features have to be requested before setContentView, otherwise Android throws, so
		// this line and the flags line must stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Kept for DisplayJadwal, which inflates one item view per event row.
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.detail_skor);
				
		query = new Query(this);
		intent = new Myintent(this);
		getdate = new GetDate();
		
		initialize();	
		ClickSetting();
		Display();
	}
		
	private void initialize(){
		t_berita = (TextView)findViewById(R.id.menu_berita);
		t_jadwal = (TextView)findViewById(R.id.menu_jadwal);
		t_skor = (TextView)findViewById(R.id.menu_skor);
		t_klasemen = (TextView)findViewById(R.id.menu_klasemen);
		
		subLiga = (LinearLayout)findViewById(R.id.sub_liga);
		t_inggris = (TextView)findViewById(R.id.n_inggris);
		t_italia = (TextView)findViewById(R.id.n_italia);
		t_spanyol = (TextView)findViewById(R.id.n_spanyol);
		t_indonesia = (TextView)findViewById(R.id.n_indonesia);
		t_indonesiaIPL = (TextView)findViewById(R.id.n_indonesia_ipl);
		t_champion = (TextView)findViewById(R.id.n_champions);

		title_jadwal = (TextView)findViewById(R.id.title_jadwal);
		schedule_jadwal = (TextView)findViewById(R.id.schedule_jadwal);
		subLigaDay = (LinearLayout)findViewById(R.id.li_namaliga);
		t_time = (TextView)findViewById(R.id.time);
		t_home = (TextView)findViewById(R.id.home);
		t_away = (TextView)findViewById(R.id.away);
		t_score = (TextView)findViewById(R.id.score);
		li_list_skor = (LinearLayout)findViewById(R.id.list_skor);
		listview = (ListView)findViewById(R.id.list_jadwal);
	}
	
	private void ClickSetting(){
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
	 * The score item is switched to the on background after all four are reset, so it is the only
	 * one that looks selected; the match is then loaded.
	 */
	private void Display(){
		t_berita.setBackgroundResource(R.drawable.b_hover);
		t_jadwal.setBackgroundResource(R.drawable.b_hover);
		t_skor.setBackgroundResource(R.drawable.b_hover);
		t_klasemen.setBackgroundResource(R.drawable.b_hover);		
		
		t_skor.setBackgroundResource(R.drawable.b_on);
		PilihJadwal();
	}
	
	/**
	 * Converts the day offset through GetDate; the resulting sTanggal is the exact string given to
	 * ShowJadwal, and the weekday name is shown in front of it.
	 */
	private void getDate(){
		getdate.setDATE(curTanggal);
		sTanggal = getdate.getsDay() + "-" + getdate.getsMonth() + "-" + getdate.getsYear();
		schedule_jadwal.setText(getdate.getHari() + ", " + sTanggal);
	}
	
	/**
	 * getDate runs first so that sTanggal is set before any query. Each case sets the title,
	 * whitens its own tab and queries with the same index; for example, intliga 2 shows "La Liga
	 * Spanyol" and calls ShowJadwal(2, sTanggal). Any other value loads nothing and leaves cur
	 * unset.
	 */
	private void PilihJadwal(){	
		getDate();
		switch(intliga){
		case 0:
			title_jadwal.setText("Liga Premiere Inggris");
			t_inggris.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(0, sTanggal);
			DisplayJadwal();
			break;
		case 1:
			title_jadwal.setText("Liga Italia Seri A");
			t_italia.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(1,sTanggal);
			DisplayJadwal();
			break;
		case 2:
			title_jadwal.setText("La Liga Spanyol");
			t_spanyol.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(2,sTanggal);
			DisplayJadwal();
			break;
		case 3:
			title_jadwal.setText("Liga Super Indonesia");
			t_indonesia.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(3,sTanggal);
			DisplayJadwal();
			break;
		case 4:
			title_jadwal.setText("Indonesian Premiere League");
			t_indonesiaIPL.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(4,sTanggal);
			DisplayJadwal();
			break;
		case 5:
			title_jadwal.setText("Liga Champions");
			t_champion.setTextColor(Color.WHITE);
			cur = query.ShowJadwal(5,sTanggal);	
			DisplayJadwal();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Schedule columns read here: 1 home team, 2 away team, 3 and 4 the two scores, 6 the time, 8
	 * the GUID.
	 */
	private void DisplayJadwal(){
		int total = cur.getCount(); 
		// On an empty schedule, sHome, sAway and sGUID keep their earlier values, which are null
		// on a first load, and that sGUID still goes to the detail query.
		if(total!=0){
			// curPosition picks which of the day's matches for this league is shown.
			cur.moveToPosition(curPosition);
			t_time.setText(cur.getString(6));
			sHome =  cur.getString(1);
			sAway =  cur.getString(2);
			t_home.setText(sHome);
			t_away.setText(sAway);
			t_score.setText(cur.getString(3) + " - " + cur.getString(4));
			sGUID = cur.getString(8);
		}	
		// The schedule cursor is closed here because cur is reassigned to the detail query next.
		cur.close();
			
		listJadwalDetail = new ArrayList<JadwalDetailItemList>();
		// Event columns read below: 1 event type, 2 player name, 3 team name, 4 minute.
		cur = query.ShowJadwalDetail(sGUID);
		
		// One item view is built per event and appended to li_list_skor in cursor order.
		for(int i=0;i<cur.getCount();i++){
			cur.moveToPosition(i);
			listJadwalDetail.add(new JadwalDetailItemList(cur.getString(1), cur.getString(2), cur.getString(3), cur.getString(4)));
			View vi = inflater.inflate(R.layout.item_jadwal_detail, null);
			
			t_li_minute = (TextView)vi.findViewById(R.id.minute);
			t_li_name_H = (TextView)vi.findViewById(R.id.name_home);
			t_li_score = (TextView)vi.findViewById(R.id.score);
			t_li_name_A = (TextView)vi.findViewById(R.id.name_away);
			
			img_li_H = (ImageView)vi.findViewById(R.id.logo_home);
			img_li_A = (ImageView)vi.findViewById(R.id.logo_away);
			
			// An event is placed on the home side when its team matches sHome and on the away side
			// when it matches sAway, and the opposite side is blanked with the kosong drawable. An
			// event whose team matches neither team shows only its minute and the score. An event
			// type missing from the chain sets no name or icon but still blanks the other side.
			if(cur.getString(3).equals(sHome)){
				if(cur.getString(1).equals("yellow")){
					t_li_name_H.setText(cur.getString(2));
					img_li_H.setImageResource(R.drawable.yellow);
				}else if(cur.getString(1).equals("red")){
					t_li_name_H.setText(cur.getString(2));
					img_li_H.setImageResource(R.drawable.red);
				}else if(cur.getString(1).equals("injured")){
					t_li_name_H.setText(cur.getString(2));
					img_li_H.setImageResource(R.drawable.injured);
				}else if(cur.getString(1).equals("player out")){
					t_li_name_H.setText(cur.getString(2));
					img_li_H.setImageResource(R.drawable.player_out);
				}else if(cur.getString(1).equals("player in")){
					t_li_name_H.setText(cur.getString(2));
					img_li_H.setImageResource(R.drawable.player_in);
				}else if(cur.getString(1).equals("penalty fail")){
					t_li_name_H.setText(cur.getString(2));
					img_li_H.setImageResource(R.drawable.penalty_fail);
				}else if(cur.getString(1).equals("goal")){
					// A goal or penalty goal adds to the scoring side's counter, while an owngoal
					// adds to the opponent's. For example, a home goal followed by an away owngoal
					// gives rows reading "1 - 0" and then "2 - 0".
					t_li_name_H.setText(cur.getString(2));
					img_li_H.setImageResource(R.drawable.goal);
					scoreH++;
				}else if(cur.getString(1).equals("penalty goal")){
					t_li_name_H.setText(cur.getString(2));
					img_li_H.setImageResource(R.drawable.penalti);
					scoreH++;
				}else if(cur.getString(1).equals("owngoal")){
					t_li_name_H.setText(cur.getString(2));
					img_li_H.setImageResource(R.drawable.own_goal);
					scoreA++;
				}
				t_li_name_A.setText("");
				img_li_A.setImageResource(R.drawable.kosong);
			}else if(cur.getString(3).equals(sAway)){
				if(cur.getString(1).equals("yellow")){
					t_li_name_A.setText(cur.getString(2));
					img_li_A.setImageResource(R.drawable.yellow);
				}else if(cur.getString(1).equals("red")){
					t_li_name_A.setText(cur.getString(2));
					img_li_A.setImageResource(R.drawable.red);
				}else if(cur.getString(1).equals("injured")){
					t_li_name_A.setText(cur.getString(2));
					img_li_A.setImageResource(R.drawable.injured);
				}else if(cur.getString(1).equals("player out")){
					t_li_name_A.setText(cur.getString(2));
					img_li_A.setImageResource(R.drawable.player_out);
				}else if(cur.getString(1).equals("player in")){
					t_li_name_A.setText(cur.getString(2));
					img_li_A.setImageResource(R.drawable.player_in);
				}else if(cur.getString(1).equals("penalty fail")){
					t_li_name_A.setText(cur.getString(2));
					img_li_A.setImageResource(R.drawable.penalty_fail);
				}else if(cur.getString(1).equals("goal")){
					t_li_name_A.setText(cur.getString(2));
					img_li_A.setImageResource(R.drawable.goal);
					scoreA++;
				}else if(cur.getString(1).equals("penalty goal")){
					t_li_name_A.setText(cur.getString(2));
					img_li_A.setImageResource(R.drawable.penalti);
					scoreA++;
				}else if(cur.getString(1).equals("owngoal")){
					t_li_name_A.setText(cur.getString(2));
					img_li_A.setImageResource(R.drawable.own_goal);
					scoreH++;
				}
				t_li_name_H.setText("");
				img_li_H.setImageResource(R.drawable.kosong);
			}
			// The minute is shown with an apostrophe, such as "45'", next to the running score
			// after this event.
			t_li_minute.setText(cur.getString(4) + "'");
			t_li_score.setText(scoreH + " - " + scoreA);
			li_list_skor.addView(vi);
		}
		cur.close();
	}
	
	@Override
	public void onClick(View v) {
		// Menu items open their sections at index 0; league tabs open the score screen with the
		// same league index that PilihJadwal uses.
		switch(v.getId()){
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
			intent.Skor(0);	
			break;
		case R.id.n_italia:
			intent.Skor(1);
			break;
		case R.id.n_spanyol:	
			intent.Skor(2);
			break;	
		case R.id.n_indonesia:	
			intent.Skor(3);
			break;	
		case R.id.n_indonesia_ipl:
			intent.Skor(4);
			break;
		case R.id.n_champions:
			intent.Skor(5);
			break;			
		}	
	}
}
