/*
 * Shows football news in one activity, either one league at a time (intLiga 0 for all leagues, 1
 * to 7 for a single league) or as the most-viewed list. Rows are read from the local database
 * through Query, and more are downloaded through News and MostViewed. Tab taps and the refresh
 * menu go through Displaying, which resets the tabs, rebinds the listeners and then fills either
 * the news list (pilihLiga then DisplayNews) or the most-viewed list (checkMost then displayingM).
 * Downloads run on plain threads and post their redisplay back through handler. Paging relies on
 * the shared fields intLiga, intStartN, intEndN, intMaxNews, cur and listitem, which the last
 * DisplayNews call must have set for the current tab.
 */
package com.valtedor.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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
import com.valtedor.net.DB.GetMostViewed;
import com.valtedor.net.DB.MostViewed;
import com.valtedor.net.DB.News;
import com.valtedor.net.DB.Query;
import com.valtedor.net.List.NewsItemList;
import com.valtedor.net.List.NewsItemListMost;
import com.valtedor.net.MyIntent.Myintent;
import com.valtedor.net.adapter.ListBeritaAdapter;
import com.valtedor.net.adapter.ListMostViewedAdapter;
import com.valtedor.net.etc.DialogUpdateapp;

import java.util.ArrayList;
import java.util.List;

/**
 * One OnClickListener serves every tab and the show-more footer, and onClick dispatches on the
 * view id.
 */
public class BeritaActivity extends Activity implements OnClickListener {

	private LinearLayout subLiga, ShowMore,subDay;
	private TextView t_berita, t_jadwal, t_skor, t_klasemen, t_terkini, t_inggris,
			t_mostviewed,t_italia, t_spanyol, t_champion, t_eropa, t_dunia, t_indonesia,
			t_showmore;
	private ProgressDialog progressDialog;
	/**
	 * intStartN and intEndN bound the half-open range of rows that the next DisplayNews or
	 * displayingM call adds. intMaxNews is the row count of the last news cursor, and updateNews
	 * sends it as the download offset.
	 */
	private int intLiga, intStartN, intEndN, intMaxNews;
	private List<NewsItemList> listitem;
	private List<NewsItemListMost> listitemmost;
	private ListBeritaAdapter beritaAdapter;
	private ListMostViewedAdapter mostAdapter;
	private Handler handler = new Handler();
	private ListView listberita,listmost;
	private Myintent intent;
	private Query query;
	/**
	 * Shared by every display path and replaced on each query, including inside updateNews on a
	 * background thread.
	 */
	private Cursor cur;
	/**
	 * Year, month and day strings joined as text, then parsed as one int for the most-viewed
	 * query.
	 */
	private String sDate;
	private GetDate getdate;
	private View vShowMore;
	/**
	 * Holds one GUID per most-viewed row from the last displayingM. It starts empty, so the update
	 * menu refetches nothing before a first display.
	 */
	private int[] GUIDMost = new int[0];
	/**
	 * onCreate clears this flag when it opens the update dialog, so the dialog appears once each
	 * time the flag is set to true.
	 */
	public static boolean updateApp=false;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_tablet, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh only redisplays from the database, while update downloads first and then
		// redisplays.
		switch (item.getItemId()) {
		case R.id.mrefresh:
			Displaying();
			break;
		case R.id.mupdate:
			listberita.setVisibility(View.GONE);
			listmost.setVisibility(View.GONE);
			// The league is captured at tap time, so a tab change during the download does not
			// change what is fetched; the posted Displaying shows whichever tab is current when it
			// runs.
			final int liga = intLiga;
			new Thread(new Runnable() {
				public void run() {
					MUpdate(liga);
					// For most viewed, MUpdate refreshes every league as for 0, and the GUIDs
					// from the last display are then fetched one by one before the redisplay is
					// posted. intLiga is left to the tabs.
					if (liga == News.MOSTVIEWED) {
						getdate.setDATE(0);
						new MostViewed(BeritaActivity.this, getdate.getsYear(),
								getdate.getsMonth(), getdate.getsDay());
						MUpdate(0);
						for (int i = 0; i < GUIDMost.length; i++) {
							new GetMostViewed(BeritaActivity.this, GUIDMost[i]);
						}
					}
					handler.post(new Runnable() {
						public void run() {
							Displaying();
						}
					});
				}
			}).start();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * The parameter shadows the field, so inside the switch NEWS_SIMPLE[intLiga] is the entry for
	 * the case number. Values outside 0 to 7 download nothing.
	 */
	private void MUpdate(int intLiga) {
		Log.i("news", "lenght: " + intMaxNews);
		switch (intLiga) {
		case 0:
			// Starts at 1 because 0 means all leagues and is not a league of its own.
			for (int i = 1; i < News.NEWS_URL_LIMIT.length; i++) {
				new News(BeritaActivity.this, i, News.NEWS_SIMPLE[i]);
			}

			break;
		case 1:
			new News(BeritaActivity.this, 1, News.NEWS_SIMPLE[intLiga]);
			break;
		case 2:
			new News(BeritaActivity.this, 2, News.NEWS_SIMPLE[intLiga]);
			break;
		case 3:
			new News(BeritaActivity.this, 3, News.NEWS_SIMPLE[intLiga]);
			break;
		case 4:
			new News(BeritaActivity.this, 4, News.NEWS_SIMPLE[intLiga]);
			break;
		case 5:
			new News(BeritaActivity.this, 5, News.NEWS_SIMPLE[intLiga]);
			break;
		case 6:
			new News(BeritaActivity.this, 6, News.NEWS_SIMPLE[intLiga]);
			break;
		case 7:
			new News(BeritaActivity.this, 7, News.NEWS_SIMPLE[intLiga]);
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// getExtras() returns null when the activity is started without extras, so callers must
		// pass a Bundle. A Bundle without "liga" yields 0, the all-news tab.
		intLiga = getIntent().getExtras().getInt("liga");
		setContentView(R.layout.berita);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setTitle("Loading");
		progressDialog.setMessage("Loading Contents...");
		query = new Query(this);
		intent = new Myintent(this);
		getdate = new GetDate();
		initialize();
		// initialize must run before Displaying, because every view Displaying touches is looked
		// up there.
		Displaying();
		if(updateApp){
			updateApp=!updateApp;
			Log.i("update","updateapp");
			Intent i=new Intent(BeritaActivity.this, DialogUpdateapp.class);
			startActivity(i);
		}
	}

	private void initialize() {
		t_berita = (TextView) findViewById(R.id.menu_berita);
		t_jadwal = (TextView) findViewById(R.id.menu_jadwal);
		t_skor = (TextView) findViewById(R.id.menu_skor);
		t_klasemen = (TextView) findViewById(R.id.menu_klasemen);
		subLiga = (LinearLayout) findViewById(R.id.submenu_news);
		t_terkini = (TextView) findViewById(R.id.n_terkini);
		t_mostviewed = (TextView) findViewById(R.id.n_mostviewed);
		t_inggris = (TextView) findViewById(R.id.n_inggris);
		t_italia = (TextView) findViewById(R.id.n_italia);
		t_spanyol = (TextView) findViewById(R.id.n_spanyol);
		t_champion = (TextView) findViewById(R.id.n_champions);
		t_eropa = (TextView) findViewById(R.id.n_eropa);
		t_dunia = (TextView) findViewById(R.id.n_piala_dunia);
		t_indonesia = (TextView) findViewById(R.id.n_indonesia);
		listberita = (ListView) findViewById(R.id.list_berita);
		listmost = (ListView) findViewById(R.id.list_most);
		// The footer is added here, before the first setAdapter in pilihLiga, and it stays
		// attached across later setAdapter calls.
		vShowMore = getLayoutInflater().inflate(R.layout.footer_news, null);
		listberita.addFooterView(vShowMore);
		ShowMore = (LinearLayout) findViewById(R.id.l_showmore);
		t_showmore = (TextView) findViewById(R.id.t_showmore);
	}

	/**
	 * Runs on every Displaying. Setting a listener replaces the previous one, so the repeats
	 * register nothing twice.
	 */
	private void ClickSetting() {
		t_berita.setOnClickListener(this);
		t_jadwal.setOnClickListener(this);
		t_skor.setOnClickListener(this);
		t_klasemen.setOnClickListener(this);
		t_terkini.setOnClickListener(this);
		t_mostviewed.setOnClickListener(this);
		t_inggris.setOnClickListener(this);
		t_italia.setOnClickListener(this);
		t_spanyol.setOnClickListener(this);
		t_champion.setOnClickListener(this);
		t_eropa.setOnClickListener(this);
		t_dunia.setOnClickListener(this);
		t_indonesia.setOnClickListener(this);
		ShowMore.setOnClickListener(this);
		// position indexes listitem from the top. ContentNews gets the league and that position
		// with 0 as its third argument, whereas the most-viewed click passes position 0 and a GUID
		// instead.
		listberita.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.i("info", "pos" + position);
				intent.ContentNews(intLiga, position,0);
				intent.setIndexNews(BeritaActivity.this);
			}
		});
		// position indexes listitemmost, which can be shorter than GUIDMost. Its type and guid
		// strings are parsed with Integer.parseInt, which throws on non-numeric text.
		listmost.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.i("info", "pos" + position);
				intent.ContentNews(
						Integer.parseInt(listitemmost.get(position).getType()),
						0, Integer.parseInt(listitemmost.get(position).getGuid()));
			}
		});
	}

	/**
	 * resetDisplay hides both lists and dims every tab, and the chosen branch then shows one list
	 * and highlights its tab.
	 */
	private void Displaying() {
		resetDisplay();
		ClickSetting();
		if (intLiga == News.MOSTVIEWED)
			checkMost();
		else
			pilihLiga();
	}

	/**
	 * Reads rows 0 to intEndN-1 of cur, whose column 1 is a GUID and column 2 a hit count, and
	 * looks up the full news row for each GUID.
	 */
	private void displayingM() {
		listmost.setVisibility(View.VISIBLE);
		listitemmost = new ArrayList<NewsItemListMost>();
		intStartN = 0;
		// Sized to the cursor's row count, so every row index has a slot.
		GUIDMost=new int[intEndN];
		Log.i("guid","start:"+intStartN+" end:"+intEndN+" endLoop:"+(intEndN-1));
		for (int i = intStartN; i < intEndN; i++) {
			cur.moveToPosition(i);
			Log.i("newsmost", "guid:" + cur.getInt(1)+" hits:"+cur.getInt(2));
			GUIDMost[i]=cur.getInt(1);
			int hits=cur.getInt(2);
			Cursor cursor = query.ShowAllNewsByGUID(cur.getInt(1));
			cursor.moveToPosition(0);
			// GUIDs with no stored news are skipped for the list but stay in GUIDMost. For
			// example, 5 GUIDs with 2 missing give a list of 3.
			if(cursor.getCount()!=0){
				Log.i("most","g"+cursor.getString(13));
				listitemmost.add(new NewsItemListMost(cursor.getString(13), cursor
						.getString(1), cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getString(5), cursor
								.getString(6), cursor.getString(7), cursor
								.getString(8), cursor.getString(9), cursor
								.getString(10), cursor.getString(11), cursor
								.getString(12),Integer.toString(hits)));
			}
			cursor.close();
		}
		cur.deactivate();
		mostAdapter = new ListMostViewedAdapter(this, listitemmost);
		listmost.setAdapter(mostAdapter);
	}

	/**
	 * The highlight is set before any download, but listmost only becomes visible once displayingM
	 * runs.
	 */
	private void checkMost() {
		t_berita.setBackgroundResource(R.drawable.b_on);
		t_mostviewed.setTextColor(Color.WHITE);
		getdate.setDATE(0);
		sDate=getdate.getsYear() + getdate.getsMonth() + getdate.getsDay();
		cur = query
				.ShowGuidMostViewedWhereDate(Integer.parseInt(sDate));
		intEndN = cur.getCount();
		Log.i("newsmost", "total"+intEndN+" date"+sDate);
		// If nothing is stored for the date, the most-viewed data and every league's news are
		// downloaded first. Otherwise the list is shown at once.
		if(intEndN==0){
			Log.i("isic","kosong "+intEndN);
			new Thread(new Runnable() {
			        public void run() {

			                new MostViewed(BeritaActivity.this, getdate.getsYear(),
									getdate.getsMonth(), getdate.getsDay());
			                		// The news of every league is fetched as for 0; intLiga is
			                		// left to the tabs.
									MUpdate(0);
			                //show it

			            handler.post(new Runnable() {
			                public void run() {
			                	// A tab tapped meanwhile shows its own list instead.
			                	if (intLiga != News.MOSTVIEWED)
			                		return;
			                	// Queried again because the earlier cursor was empty before the
			                	// download.
			                	cur = query
			    						.ShowGuidMostViewedWhereDate(Integer.parseInt(sDate));
			    				intEndN = cur.getCount();
			    				displayingM();
			                }
			            });
			        }

				
			    }).start();
		}else{
			Log.i("isic","isii "+intEndN);
			displayingM();
		}
		
	}

	/**
	 * Default state: every top tab uses b_hover, every sub-tab is green and both lists are hidden,
	 * until one branch highlights its own tab and list.
	 */
	private void resetDisplay() {
		t_berita.setBackgroundResource(R.drawable.b_hover);
		t_jadwal.setBackgroundResource(R.drawable.b_hover);
		t_skor.setBackgroundResource(R.drawable.b_hover);
		t_klasemen.setBackgroundResource(R.drawable.b_hover);
		t_terkini.setTextColor(Color.GREEN);
		t_mostviewed.setTextColor(Color.GREEN);
		t_inggris.setTextColor(Color.GREEN);
		t_italia.setTextColor(Color.GREEN);
		t_spanyol.setTextColor(Color.GREEN);
		t_champion.setTextColor(Color.GREEN);
		t_eropa.setTextColor(Color.GREEN);
		t_dunia.setTextColor(Color.GREEN);
		t_indonesia.setTextColor(Color.GREEN);
		listberita.setVisibility(View.GONE);
		listmost.setVisibility(View.GONE);
	}

	/**
	 * Starts a fresh list at page 0 for the current league, dropping rows added by earlier
	 * show-more presses.
	 */
	private void pilihLiga() {
		listberita.setVisibility(View.VISIBLE);
		ShowMore.setVisibility(View.VISIBLE);
		t_berita.setBackgroundResource(R.drawable.b_on);
		listitem = new ArrayList<NewsItemList>();
		intStartN = 0;
		// The first page asks for 10 rows. DisplayNews lowers intEndN when fewer rows are stored.
		intEndN = 10;
		switch (intLiga) {
		case 0:
			t_terkini.setTextColor(Color.WHITE);
			cur = query.showALLnews();
			break;
		case 1:
			t_inggris.setTextColor(Color.WHITE);
			cur = query.showTypenews(1);
			break;
		case 2:
			t_italia.setTextColor(Color.WHITE);
			cur = query.showTypenews(2);
			break;
		case 3:
			t_spanyol.setTextColor(Color.WHITE);
			cur = query.showTypenews(3);
			break;
		case 4:
			t_champion.setTextColor(Color.WHITE);
			cur = query.showTypenews(4);
			break;
		case 5:
			t_eropa.setTextColor(Color.WHITE);
			cur = query.showTypenews(5);
			break;
		case 6:
			t_dunia.setTextColor(Color.WHITE);
			cur = query.showTypenews(6);
			break;
		case 7:
			t_indonesia.setTextColor(Color.WHITE);
			cur = query.showTypenews(7);
			break;
		}
		// listitem must be filled before the adapter is built on it.
		DisplayNews();
		beritaAdapter = new ListBeritaAdapter(this, listitem);
		listberita.setAdapter(beritaAdapter);
	}

	/**
	 * Appends list rows intStartN to intEndN-1 to listitem, then deactivates the cursor.
	 */
	private void DisplayNews() {
		intMaxNews = cur.getCount();
		// For example, with 7 rows stored, intEndN drops from 10 to 7 and the footer is hidden
		// because no stored rows are left to page.
		if (intEndN > intMaxNews) {
			intEndN = intMaxNews;
			ShowMore.setVisibility(View.GONE);
		}
		Log.i("berita", "max" + intMaxNews + " end" + intEndN);
		for (int i = intStartN; i < intEndN; i++) {
			// List row i comes from cursor position count-1-i. With 25 rows, list row 0 is
			// position 24 and row 9 is position 15, so the last rows of the query come first.
			cur.moveToPosition(intMaxNews - (i + 1));
			listitem.add(new NewsItemList(cur.getString(1), cur.getString(2),
					cur.getString(3), cur.getString(4), cur.getString(5), cur
							.getString(6), cur.getString(7), cur.getString(8),
					cur.getString(9), cur.getString(10), cur.getString(12)));
		}
		cur.deactivate();
	}

	/**
	 * Requests the next 10 items after those already stored, using the address
	 * NEWS_URL_LIMIT[league] + stored count + "/10". For a single league, intMaxNews from the last
	 * DisplayNews is that league's count.
	 */
	private void updateNews() {
		Log.i("news", "lenght: " + intMaxNews);
		switch (intLiga) {
		case 0:
			// For league 0, each league's own count is queried, because intMaxNews there counts
			// all leagues together.
			for (int i = 1; i < News.NEWS_URL_LIMIT.length; i++) {
				cur= query.showTypenews(i);
				intMaxNews = cur.getCount();
				cur.close();
				new News(BeritaActivity.this, i,
						News.NEWS_URL_LIMIT[i] + intMaxNews + "/10");	
			}

			break;
		case 1:
			new News(BeritaActivity.this, 1,
					News.NEWS_URL_LIMIT[intLiga] + intMaxNews + "/10");

			break;
		case 2:
			new News(BeritaActivity.this, 2,
					News.NEWS_URL_LIMIT[intLiga] + intMaxNews + "/10");
			break;
		case 3:
			new News(BeritaActivity.this, 3,
					News.NEWS_URL_LIMIT[intLiga] + intMaxNews + "/10");
			break;
		case 4:
			new News(BeritaActivity.this, 4,
					News.NEWS_URL_LIMIT[intLiga] + intMaxNews + "/10");
			break;
		case 5:
			new News(BeritaActivity.this, 5,
					News.NEWS_URL_LIMIT[intLiga] + intMaxNews + "/10");
			break;
		case 6:
			new News(BeritaActivity.this, 6,
					News.NEWS_URL_LIMIT[intLiga] + intMaxNews + "/10");
			break;
		case 7:
			new News(BeritaActivity.this, 7,
					News.NEWS_URL_LIMIT[intLiga] + intMaxNews + "/10");
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.l_showmore:
			// Each press asks for the next page of 10 after the rows shown. From intStartN = 0 the
			// request is rows 10 to 19. If only 15 rows are stored, more are downloaded before
			// anything is shown.
			intStartN = intEndN;
			intEndN = intStartN + 10;
			// A download happens only when the page runs past the stored rows. Otherwise the page
			// is built from the stored cursor at once.
			if (intEndN > intMaxNews) {
				t_showmore.setText("Loading...");
				ShowMore.setEnabled(false);
				// The download runs off the main thread, and every view change is posted back
				// through handler.
				new Thread(new Runnable() {

					@Override
					public void run() {
						updateNews();
						handler.post(new Runnable() {

							@Override
							public void run() {
								// Queried again with the same query pilihLiga uses, so downloaded
								// rows are counted and DisplayNews recomputes intMaxNews and caps
								// intEndN.
								if (intLiga == 0) {
									cur = query.showALLnews();
								} else
									cur = query.showTypenews(intLiga);
								DisplayNews();
								beritaAdapter.notifyDataSetChanged();
								listberita.setAdapter(beritaAdapter);
								// Scrolls to the first row added by this page.
								listberita.setSelection(intStartN);
								t_showmore.setText("SHOW MORE");
								ShowMore.setEnabled(true);
								ShowMore.setVisibility(View.VISIBLE);
							}
						});
					}
				}).start();
			} else {
				// Reuses cur from the previous DisplayNews call for this tab.
				DisplayNews();
				beritaAdapter.notifyDataSetChanged();
				listberita.setAdapter(beritaAdapter);
				listberita.setSelection(intStartN);
			}

			break;
		// The top menu opens other screens through Myintent with 0. The sub-tabs below only change
		// intLiga and redisplay in place, with values matching the cases in pilihLiga.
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
			Log.i("intliga", "inggris");
			intLiga = 1;
			Displaying();
			break;
		case R.id.n_italia:
			Log.i("intliga", "itali");
			intLiga = 2;
			Displaying();
			break;
		case R.id.n_spanyol:
			intLiga = 3;
			Displaying();
			break;
		case R.id.n_indonesia:
			intLiga = 7;
			Displaying();
			break;
		case R.id.n_champions:
			intLiga = 4;
			Displaying();
			break;
		case R.id.n_terkini:
			intLiga = 0;
			Displaying();
			break;
		case R.id.n_mostviewed:
			intLiga = News.MOSTVIEWED;
			Displaying();
			break;
		case R.id.n_eropa:
			intLiga = 5;
			Displaying();
			break;
		case R.id.n_piala_dunia:
			intLiga = 6;
			Displaying();
			break;

		}
	}
}
