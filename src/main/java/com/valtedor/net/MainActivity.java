/*
 * Runs one screen with four top tabs, berita, jadwal, skor and klasemen, picked by imenu, which
 * starts from the launching intent's extras and changes on tab taps. Every tab change goes through
 * setMenu, which restores the shared views with resetVisibleLiga and resetmenu before the chosen
 * section fills the single ListView. The news section queries Query into the cursor held in cur
 * and copies ten rows at a time into listitem. intLiga picks a league filter or most-viewed mode,
 * and intStartN and intEndN bound the page. The activity is its own click listener, so onClick
 * routes each tab, each sub-menu label and the show-more footer.
 */
package com.valtedor.net;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtedor.net.DB.GetDate;
import com.valtedor.net.DB.News;
import com.valtedor.net.DB.Query;
import com.valtedor.net.List.NewsItemList;
import com.valtedor.net.List.NewsItemListMost;
import com.valtedor.net.MyIntent.Myintent;
import com.valtedor.net.adapter.ListBeritaAdapter;
import com.valtedor.net.adapter.ListLigaAdapter;
import com.valtedor.net.adapter.ListMostViewedAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity  implements View.OnClickListener {
	/**
	 * imenu is the active tab (0 to 3) and intLiga the news filter. intStartN and intEndN bound
	 * the slice of cursor rows that DisplayNews reads next, and intMaxNews holds that cursor's row
	 * count.
	 */
	private int imenu, intLiga, intStartN, intEndN, intMaxNews ;
	private int myPosition = 0;
	/**
	 * Cursor from the last news query. setligaNews replaces it, and DisplayNews reads it and then
	 * deactivates it.
	 */
	private Cursor cur;
	private String[] S_SubMenu = { "SEMUA", "LIGA PREMIERE INGGRIS","LIGA ITALIA SERI A", "SPANYOL LALIGA", "LIGA SUPER INDONESIA", "LIGA CHAMPIONS" };
	private ListView listNews ;
	private LinearLayout lKlasemen , ShowMore, sub_sub,subNews, subLiga ;
	/**
	 * This is the list beritaadapter shows, so show-more appends to it instead of building a new
	 * one.
	 */
	private List<NewsItemList> listitem;
	private List<NewsItemListMost> listitemmost;
	private ListBeritaAdapter beritaadapter ;
	private ListMostViewedAdapter mostviewadapter ;
	private Query query;
	private Myintent myintent;
	private GetDate getdate;
	/**
	 * Footer row holding the show-more control. It is inflated once, then added to listNews by
	 * setNews and removed by resetmenu.
	 */
	private View       vShowMore ;
	private TextView k_k_no, k_k_club, k_k_main, k_k_menang, k_k_seri, k_k_kalah, k_k_sg, k_k_point, t_champion,
	t_terkini, t_mostviewed, t_inggris, t_italia, t_spanyol, t_eropa, t_indonesia, t_dunia, t_indonesia_ipl ;
	 /**
	  * These are static, so the four tab views belong to the class; initializeMenu assigns them on
	  * each create.
	  */
	 public static TextView t_berita, t_jadwal, t_skor, t_klasemen ;

	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The launching intent must carry extras. A missing "menu" or "liga" key gives 0,
			// which means the news tab with the unfiltered list.
			Bundle b = getIntent().getExtras();
			imenu = b.getInt("menu", 0);
			intLiga = b.getInt("liga", 0);
			// Android requires the title feature to be requested before setContentView and throws
			// if the order is reversed.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.index_news);
			// The helpers are built before setMenu runs, because setMenu may call setNews, which
			// queries at once.
			query   = new Query(this);
			myintent = new Myintent(this);
			getdate = new GetDate();
			initializeMenu();
			setMenu();
	 }
	
	 private void setMenu() {
		 // Shows every league label again, undoing the four that pilihklasemen hides for the
		 // standings view.
		 resetVisibleLiga();
		 switch (imenu) {
		// resetmenu runs first in every case to clear the old highlight, hide the sub-menus and
		// standings, show the list again and drop its footer and row tap, then the chosen section
		// turns its own parts back on.
		case 0: resetmenu(); setNews(); break ;
		case 1: resetmenu(); setJadwal(); break ;
		case 2: resetmenu(); setSkor(); break ;
		case 3: resetmenu(); setKlasemen(); break ;
		}
		 setListener() ;
	}


	private void setListener() {
		t_berita.setOnClickListener(this);		
		t_jadwal.setOnClickListener(this);
		t_skor.setOnClickListener(this);
		t_klasemen.setOnClickListener(this);
		
	}


	private void initializeMenu() {
		t_berita            = (TextView)findViewById(R. id.menu_berita) ;
		t_jadwal            = (TextView)findViewById(R. id.menu_jadwal) ;
		t_skor              = (TextView)findViewById(R. id.menu_skor) ;
		t_klasemen          = (TextView)findViewById(R. id.menu_klasemen) ;
	    t_terkini           = (TextView)findViewById(R. id.n_terkini) ;
	    t_mostviewed        = (TextView)findViewById(R. id.n_mostviewed) ;
	    t_inggris           = (TextView)findViewById(R. id.n_inggris) ;
	    t_italia            = (TextView)findViewById(R. id.n_italia) ;
	    t_spanyol           = (TextView)findViewById(R. id.n_spanyol) ;
	    t_champion          = (TextView)findViewById(R. id.n_champions) ;
	    t_eropa             = (TextView)findViewById(R. id.n_eropa) ;
	    t_dunia             = (TextView)findViewById(R. id.n_piala_dunia) ;
	    t_indonesia         = (TextView)findViewById(R. id.n_indonesia) ;
	    t_indonesia_ipl     = (TextView)findViewById(R. id.n_indonesia_ipl);
	    subNews             = (LinearLayout)findViewById(R.id.submenu_news);
		sub_sub             = (LinearLayout)findViewById(R.id.sub_submenu);
		listNews            = (ListView)findViewById(R.id.list_berita);
		lKlasemen           = (LinearLayout)findViewById(R.id.index_klasemen);
		vShowMore           = getLayoutInflater().inflate(R.layout.footer_news, null);

	}
	
	private void resetmenu () {
		t_berita.setBackgroundResource(R.drawable.b_off);
		t_jadwal.setBackgroundResource(R.drawable.b_off);
		t_skor.setBackgroundResource(R.drawable.b_off);
		t_klasemen.setBackgroundResource(R.drawable.b_off);
		subNews.setVisibility(View.GONE);
		sub_sub.setVisibility(View.GONE);
		listNews.setVisibility(View.VISIBLE);
		lKlasemen.setVisibility(View.GONE);
		// Clears any row tap left by the news or klasemen section, so the next section never
		// inherits it.
		listNews.setOnItemClickListener(null);
		// removeFooterView only returns false when the footer is not attached, so this can run on
		// every switch.
		listNews.removeFooterView(vShowMore);
	}

	@Override  
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.l_showmore :
			// Moves the window one page on. After the first page (0 to 10), a tap gives 10 to 20,
			// and DisplayNews appends those rows to listitem.
			intStartN +=10;
			intEndN = intStartN + 10 ;
			DisplayNews();
			beritaadapter.notifyDataSetChanged();
			// The adapter is set again and the selection moved to its count, so the list jumps to
			// the newly appended rows.
			listNews.setAdapter(beritaadapter);
			listNews.setSelection(beritaadapter.getCount());
			break ;
		case R.id.menu_berita :
		    imenu = 0 ;
		    // The berita tab always reopens on the unfiltered list, while the other tabs leave
		    // intLiga as it is.
		    intLiga = 0 ;
		    setMenu();
			break ;
		case R.id.menu_jadwal: 
			 imenu = 1 ;
			 setMenu();
			break ;
		case R.id.menu_skor :
			 imenu = 2 ;
			 setMenu();
			break ;
		case R.id.menu_klasemen :
			 imenu = 3 ;
			 setMenu();
			break ;
		case R.id.n_inggris :
			intLiga = 1 ;
			// League labels hide sub_sub, which only the most-viewed label shows.
			sub_sub.setVisibility(View.GONE) ;
			setligaNews();
			break ;
		case R.id.n_italia :
			intLiga = 2 ;
			sub_sub.setVisibility(View.GONE) ;
			setligaNews();
			break ;
		case R.id.n_spanyol :
			intLiga = 3 ;
			sub_sub.setVisibility(View.GONE) ;
			setligaNews();
			break ;
		case R.id.n_indonesia :
			intLiga = 7 ;
			sub_sub.setVisibility(View.GONE) ;
			setligaNews();
			break ;
		case R.id.n_champions :
			intLiga = 4 ;
			sub_sub.setVisibility(View.GONE) ;
			setligaNews();
			break ;
		case R.id.n_terkini :
			intLiga = 0 ;
			sub_sub.setVisibility(View.GONE) ;
			setligaNews();
			break ;
		case R.id.n_mostviewed :
			// MOSTVIEWED is not a news type id. It is the flag that setonitemClickNEWS checks for
			// most-viewed mode.
			intLiga = News.MOSTVIEWED ;
			sub_sub.setVisibility(View.VISIBLE) ;
			// Paging restarts at zero. displayMostViewed then replaces intEndN with the cursor's
			// row count, so most-viewed lists every row at once.
			intStartN = 0 ;
			intEndN   = 10 ;
			setMostViewed();
			break ;
		case R.id.n_eropa:
			intLiga = 5 ;
			sub_sub.setVisibility(View.GONE) ;
			setligaNews();
			break ;
		case R.id.n_piala_dunia :
			intLiga = 6 ;
			sub_sub.setVisibility(View.GONE) ;
			setligaNews();
			break ;
		default : break ;
		}
		
	}



	private void setNews() {
		// The footer is added before setligaNews sets the adapter; on older Android versions,
		// adding a footer after setAdapter throws.
		listNews.addFooterView(vShowMore);
		ShowMore = (LinearLayout)findViewById(R.id.l_showmore);
		ShowMore.setOnClickListener(this);
		t_terkini.setOnClickListener(this);
		t_mostviewed.setOnClickListener(this);
		t_inggris.setOnClickListener(this);
		t_italia.setOnClickListener(this);
		t_spanyol.setOnClickListener(this);
		t_champion.setOnClickListener(this);
		t_eropa.setOnClickListener(this);
		t_dunia.setOnClickListener(this);
		t_indonesia.setOnClickListener(this);
		subNews.setVisibility(View.VISIBLE);
		// t_indonesia_ipl is used only by the standings sub-menu, so news hides it again after
		// setMenu's resetVisibleLiga.
		t_indonesia_ipl.setVisibility(View.GONE);
		t_berita.setBackgroundResource(R.drawable.b_on);
		t_terkini.setTextColor(Color.WHITE);
		// Loads the list for the current intLiga: 0 after a berita tap, or the launching intent's
		// value on first create.
		setligaNews();
	}
	
	private void setonitemClickNEWS() {
		// Each DisplayNews call installs a fresh listener that replaces the old one. position is
		// the row index in listitem's newest-first order and goes with intLiga to ContentNews.
		listNews.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Log.i("info", "pos" + position);
				// intLiga MOSTVIEWED marks most-viewed mode, whose rows come from a different
				// adapter, so only the regular news list opens an article on tap.
				if (intLiga != News.MOSTVIEWED ) {
				myintent.ContentNews(intLiga, position, 0);
				myintent.setIndexNews(MainActivity.this); 
				
				}
				
				
			}
			
		});
	}


	private void setMostViewed() {
		resetcolorLiga();
		t_mostviewed.setTextColor(Color.WHITE);
		getdate.setDATE(0);
		// The three date parts are joined as strings, not added. displayMostViewed then parses the
		// joined digits as one int for the query.
		String date = getdate.getsYear() + getdate.getsMonth() + getdate.getsDay();
		displayMostViewed(date);
	}
	
	private void displayMostViewed(String date) {
		Log.i("most", "d" + date);
		listitemmost = new ArrayList<NewsItemListMost>();
		// Each row of this cursor gives a GUID in column 1, used to fetch the full news row, and a
		// hit count in column 2.
		cur = query.ShowGuidMostViewedWhereDate(Integer.parseInt(date));
		intEndN = cur.getCount();
		Log.i("most", "c:" + intEndN);
		for (int i = intStartN; i < intEndN ; i++) {
			cur.moveToPosition(i);
			int hits = cur.getInt(2);
			
			Cursor cursor = query.ShowAllNewsByGUID(cur.getInt(1));
			cursor.moveToPosition(0);
			// A GUID with no matching news row is skipped, so the list can hold fewer items than
			// the cursor has rows.
			if(cursor.getCount()!=0)
				listitemmost.add(new NewsItemListMost(cursor.getString(13), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
						cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
						Integer.toString(hits)));
			// Each per-row lookup cursor is closed inside the loop, so lookups do not pile up open
			// cursors.
			cursor.close();
			
		}
		cur.deactivate();
		mostviewadapter = new ListMostViewedAdapter(this, listitemmost);
		listNews.setAdapter(mostviewadapter);
	}

	private void setligaNews() {
		// A new list is built on every call, so switching league drops the rows that show-more had
		// loaded.
		listitem = new ArrayList<NewsItemList>();
		resetcolorLiga();
		intStartN  = 0 ;
		intEndN    = 10 ;
		// intLiga 0 reads all news and 1 to 7 read that news type. Any other value matches no case
		// and leaves cur as it was.
		switch (intLiga) {
		case 0 :
			t_terkini.setTextColor(Color.WHITE);
			cur = query.showALLnews();
			break ;
		case 1 :
			t_inggris.setTextColor(Color.WHITE);
			cur = query.showTypenews(1);
			break ;
		case 2 :
			t_italia.setTextColor(Color.WHITE);
			cur = query.showTypenews(2);
			break ;
		case 3 :
			t_spanyol.setTextColor(Color.WHITE);
			cur = query.showTypenews(3);
			break ;
		case 4 :
			t_champion.setTextColor(Color.WHITE);
			cur = query.showTypenews(4);
			break ;
		case 5 :
			t_eropa.setTextColor(Color.WHITE);
			cur = query.showTypenews(5);
			break ;
		case 6 :
			t_dunia.setTextColor(Color.WHITE);
			cur = query.showTypenews(6);
			break ;
		case 7 :
			t_indonesia.setTextColor(Color.WHITE);
			cur = query.showTypenews(7);
			break ;
			
		}
		
		DisplayNews();
		beritaadapter = new ListBeritaAdapter(this, listitem);
		listNews.setAdapter(beritaadapter);
}

	private void resetVisibleLiga() {
		t_terkini.setVisibility(View.VISIBLE);
		t_mostviewed.setVisibility(View.VISIBLE);
		t_inggris.setVisibility(View.VISIBLE);
		t_italia.setVisibility(View.VISIBLE);
		t_spanyol.setVisibility(View.VISIBLE);
		t_champion.setVisibility(View.VISIBLE);
		t_eropa.setVisibility(View.VISIBLE);
		t_dunia.setVisibility(View.VISIBLE);
		t_indonesia.setVisibility(View.VISIBLE);
		t_indonesia_ipl.setVisibility(View.VISIBLE);
		
	}
	
	private void resetcolorLiga() {
		t_terkini.setTextColor(Color.GREEN);
		t_mostviewed.setTextColor(Color.GREEN);
		t_inggris.setTextColor(Color.GREEN);
		t_italia.setTextColor(Color.GREEN);
		t_spanyol.setTextColor(Color.GREEN);
		t_champion.setTextColor(Color.GREEN);
		t_eropa.setTextColor(Color.GREEN);
		t_dunia.setTextColor(Color.GREEN);
		t_indonesia.setTextColor(Color.GREEN);
		t_indonesia_ipl.setTextColor(Color.GREEN);
	}


	private void DisplayNews() {
		intMaxNews = cur.getCount();
		
		// newest rows sit at the end of the cursor, so read it backwards
		for (int i = intStartN; i < intEndN && i < intMaxNews ; i++) {
			// With 25 rows, page 0 to 10 reads positions 24 down to 15 and page 10 to 20 reads 14
			// down to 5. Page 20 to 30 stops when i reaches 25, having read down to position 0.
			cur.moveToPosition(intMaxNews - (i + 1));
			listitem.add(new NewsItemList(cur.getString(1), cur.getString(2), cur.getString(3), cur.getString(4), cur.getString(5),  
					cur.getString(6), cur.getString(7), cur.getString(8), cur.getString(9), cur.getString(10), cur.getString(12)));
					
		}
		cur.deactivate();
		// The row tap is set here, after the rows are read, so both first load and show-more leave
		// news rows clickable.
		setonitemClickNEWS();
	}





	private void setJadwal() {
		t_jadwal.setBackgroundResource(R.drawable.b_on);
		// list_berita is the same view held in listNews. ListLigaAdapter gets imenu, so jadwal,
		// skor and klasemen share one list and differ only in that value.
		ListView listliga = (ListView)findViewById(R.id.list_berita);
		listliga.setAdapter(new ListLigaAdapter(this, imenu));
	}


	private void setSkor() {
		t_skor.setBackgroundResource(R.drawable.b_on);
		ListView listliga = (ListView)findViewById(R.id.list_berita);
		listliga.setAdapter(new ListLigaAdapter(this, imenu));
	}


	private void setKlasemen() {
		t_klasemen.setBackgroundResource(R.drawable.b_on);
		listNews = (ListView)findViewById(R.id.list_berita);
		listNews.setAdapter(new ListLigaAdapter(this, imenu));
		// A row tap opens the standings for that row; resetmenu removes this listener on the next
		// tab switch.
		listNews.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				pilihklasemen(position);
			}
		
		});
	}
	
	private void pilihklasemen(int i) {
		// Swaps the list for the standings panel and brings back the league sub-menu above it.
		subNews.setVisibility(View.VISIBLE);
		lKlasemen.setVisibility(View.VISIBLE);
		listNews.setVisibility(View.GONE);
		// All labels are shown first and then four are hidden, leaving only the league labels,
		// t_indonesia_ipl included.
		resetVisibleLiga();
		t_terkini.setVisibility(View.GONE);
		t_mostviewed.setVisibility(View.GONE);
		t_eropa.setVisibility(View.GONE);
		t_dunia.setVisibility(View.GONE);
		// Positions 0 to 5 each light one league label; any other position lights none and keeps
		// the earlier colors.
		switch (i) {
		case 0 :
			resetcolorLiga();
			t_inggris.setTextColor(Color.WHITE);
			t_inggris.setFocusable(true);
			break ;
		case 1 :
			resetcolorLiga();
			t_italia.setTextColor(Color.WHITE);
			t_italia.setFocusable(true);
			break ;
		case 2 :
			resetcolorLiga();
			t_spanyol.setTextColor(Color.WHITE);
			t_spanyol.setFocusable(true);
			break ;
		case 3 :
			resetcolorLiga();
			t_indonesia.setTextColor(Color.WHITE);
			t_indonesia.setFocusable(true);
			break ;
		case 4 :
			resetcolorLiga();
			t_indonesia_ipl.setTextColor(Color.WHITE);
			t_indonesia_ipl.setFocusable(true);
			break ;
		case 5 :
			resetcolorLiga();
			t_champion.setTextColor(Color.WHITE);
			t_champion.setFocusable(true);
			break ;
		}
		
		tampilKlasemen();
		
	}
	
	private void tampilKlasemen() {
		LayoutInflater inflater   = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout list         = (LinearLayout)findViewById(R.id.isi_klasemen);
		// Adds ten item_klasemen rows to isi_klasemen, using ganjil for even i and genap for odd
		// i, with no data set on them.
		for(int i=0;i<10;i++) {
			View vi = inflater.inflate(R.layout.item_klasemen, null);
			if (i % 2 ==0) {
				vi.setBackgroundResource(R.color.ganjil);
			} else {
				vi.setBackgroundResource(R.color.genap);
			}
				
			
			list.addView(vi);
		}
	}
}
