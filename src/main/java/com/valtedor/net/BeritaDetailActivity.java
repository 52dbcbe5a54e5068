/*
 * Shows news articles one per page in a swipeable pager for one league, starting at the article
 * whose id matches a passed guid. onCreate reads the league, position and guid extras and builds
 * the fullscreen layout, then runs setIntialize, setOnclik and setDisplay in that order.
 * setDisplay queries rows through Query, getNews copies them in reverse order into listitem and
 * finds the start page, and WebviewAdapter serves the pages. intGetpos tracks the page on screen
 * and is shared by the arrow buttons, menu items, setarrow and the share link, while the side
 * labels open other screens through Myintent.
 */
package com.valtedor.net;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valtedor.net.DB.Query;
import com.valtedor.net.List.NewsItemList;
import com.valtedor.net.MyIntent.Myintent;
import com.valtedor.net.adapter.WebviewAdapter;
import com.valtedor.net.etc.EasyShare;

import java.util.ArrayList;
import java.util.List;

public class BeritaDetailActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener{

	private WebviewAdapter adapter;
	private TextView t_berita,t_jadwal,t_skor,t_klasemen,t_terkini,t_mostviewed,t_champion,t_inggris,t_italia,t_spanyol,t_eropa,t_indonesia,t_dunia;
	private ViewPager pager;
	private ImageButton b_left,b_right;
	private List<NewsItemList> listitem;
	/**
	 * intGetpos is the index of the page on screen, starting from the position extra; intMaxnews
	 * holds the row count after the query and the last index once getNews has run.
	 */
	private int intGetpos,intLiga,intGuid,intMaxnews;
	private Query query;
	private Myintent intent;
	private Cursor cursor;
	private EasyShare easyshare;
	/**
	 * Extra keys; onCreate reads the league, position and guid values stored under passLIGA,
	 * passPOSITION and passGUID.
	 */
	public static final String passLIGA = "liga";
	public static final String passPOSITION = "position";
	public static final String passMENU = "menu";
	public static final String passGUID = "guid";

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.menudetail_tablet, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// The arrows move one page; ViewPager clamps an index past either end, so nothing moves at
		// the first or last article.
		switch (item.getItemId()){
			default:
				return super.onOptionsItemSelected(item);
			case R.id.mleft:
				pager.setCurrentItem(intGetpos-1);
				return true;
			case R.id.mright:
				pager.setCurrentItem(intGetpos+1);
				return true;
			case R.id.mshare:
				easyshare.share();
				return true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		intLiga = extras.getInt(passLIGA);
		intGetpos = extras.getInt(passPOSITION);
		intGuid = extras.getInt(passGUID);
		Log.i("guid", "g: "+intGuid);

		// Window features must be requested before setContentView, so these two calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.detail_news);

		query = new Query(this);
		intent = new Myintent(this);
		easyshare = new EasyShare(this);

		// Order matters: views are looked up before listeners are attached, and setDisplay needs
		// the query and easyshare objects created above.
		setIntialize();
		setOnclik();
		setDisplay();
	}
	private void setIntialize() {
		t_berita = (TextView) findViewById(R.id.menu_berita);
		t_jadwal = (TextView) findViewById(R.id.menu_jadwal);
		t_skor = (TextView) findViewById(R.id.menu_skor);
		t_klasemen = (TextView) findViewById(R.id.menu_klasemen);
		t_terkini = (TextView) findViewById(R.id.n_terkini);
		t_mostviewed = (TextView) findViewById(R.id.n_mostviewed);
		t_inggris	= (TextView) findViewById(R.id.n_inggris);
		t_italia	= (TextView) findViewById(R.id.n_italia);
		t_spanyol	= (TextView) findViewById(R.id.n_spanyol);
		t_champion	= (TextView) findViewById(R.id.n_champions);
		t_eropa	= (TextView) findViewById(R.id.n_eropa);
		t_dunia	= (TextView) findViewById(R.id.n_piala_dunia);
		t_indonesia	= (TextView) findViewById(R.id.n_indonesia);
		pager = (ViewPager) findViewById(R.id.pager);
		b_left = (ImageButton) findViewById(R.id.b_left);
		b_right = (ImageButton) findViewById(R.id.b_right);
	}
	private void setOnclik() {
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
		b_left.setOnClickListener(this);
		b_right.setOnClickListener(this);

	}
	private void setDisplay() {
		// All four top menu tabs are reset to the hover background, then berita is marked as on,
		// since this screen belongs to the news section.
		t_berita.setBackgroundResource(R.drawable.b_hover);
		t_jadwal.setBackgroundResource(R.drawable.b_hover);
		t_skor.setBackgroundResource(R.drawable.b_hover);
		t_klasemen.setBackgroundResource(R.drawable.b_hover);
		t_berita.setBackgroundResource(R.drawable.b_on);

		// Highlights the league label and picks the query: 0 loads all news, 1 to 7 load that news
		// type, and intMaxnews takes the row count.
		switch(intLiga){
		case 0:
			t_terkini.setTextColor(Color.WHITE);
			cursor = query.showALLnews();
			intMaxnews = cursor.getCount();
			break;
		case 1:
			t_inggris.setTextColor(Color.WHITE);
			cursor = query.showTypenews(1);
			intMaxnews = cursor.getCount();
			break;
		case 2:
			t_italia.setTextColor(Color.WHITE);
			cursor = query.showTypenews(2);
			intMaxnews = cursor.getCount();
			break;
		case 3:
			t_spanyol.setTextColor(Color.WHITE);
			cursor = query.showTypenews(3);
			intMaxnews = cursor.getCount();
			break;
		case 4:
			t_champion.setTextColor(Color.WHITE);
			cursor = query.showTypenews(4);
			intMaxnews = cursor.getCount();
			break;
		case 5:
			t_eropa.setTextColor(Color.WHITE);
			cursor = query.showTypenews(5);
			intMaxnews = cursor.getCount();
			break;
		case 6:
			t_dunia.setTextColor(Color.WHITE);
			cursor = query.showTypenews(6);
			intMaxnews = cursor.getCount();
			break;
		case 7:
			t_indonesia.setTextColor(Color.WHITE);
			cursor = query.showTypenews(7);
			intMaxnews = cursor.getCount();
			break;
		}

		listitem = new ArrayList<NewsItemList>();
		// getNews must run before setarrow because it turns intMaxnews into the last index and may
		// replace intGetpos.
		getNews();

		adapter = new WebviewAdapter(this, listitem);
		pager.setAdapter(adapter);
		pager.setCurrentItem(intGetpos);
		// The listener is attached after the first page is set, so the arrows and share link for
		// that page are set by hand on the next two lines.
		pager.setOnPageChangeListener(this);
		setarrow(intGetpos);
		easyshare.setLink(listitem.get(intGetpos).getUrl());
	}
	private void setarrow(int intGetpos) {
		b_left.setVisibility(View.VISIBLE);
		b_right.setVisibility(View.VISIBLE);
		if(intGetpos==0) b_left.setVisibility(View.INVISIBLE);
		// intMaxnews is the last index here, so the right arrow hides on the last article and the
		// left one on the first.
		if(intGetpos==intMaxnews) b_right.setVisibility(View.INVISIBLE);
	}
	private void getNews() {
		// Walks the cursor from its last row back to its first, so listitem holds rows in reverse
		// order; for 5 rows intMaxnews becomes 4 and i=0 reads row 4.
		intMaxnews=intMaxnews-1; //karena index dimulai dari 0
		for(int i=0;i<intMaxnews+1;i++){
			cursor.moveToPosition(intMaxnews-i);
			// Column 13 is compared with the guid extra; a match at cursor row 1 of 5 gives
			// intGetpos 4-1=3, the same index that row gets in listitem. Without a match the
			// position extra stays.
			if(Integer.parseInt(cursor.getString(13))==intGuid){
				intGetpos=intMaxnews-cursor.getPosition();
				Log.i("ini", "i"+intGetpos);
			}
			// Columns 1 to 10 and 12 go into the item; columns 0, 11 and 13 are not kept.
			listitem.add(new NewsItemList(cursor.getString(1), cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6),
					cursor.getString(7),cursor.getString(8),cursor.getString(9),cursor.getString(10),cursor.getString(12)));
		}
		// The cursor is closed once copied; from here on the pages use only listitem.
		cursor.close();
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	@Override
	public void onPageSelected(int pos) {
		// Keeps the page index, arrows and share link in step after a swipe or an arrow move.
		intGetpos = pos;
		setarrow(intGetpos);
		easyshare.setLink(listitem.get(intGetpos).getUrl());
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.b_left:pager.setCurrentItem(intGetpos-1);break;
		case R.id.b_right:pager.setCurrentItem(intGetpos+1);break;
		// Top menu entries open their sections with 0; league labels open the news screen with the
		// same numbers setDisplay switches on, such as 1 for inggris and 7 for indonesia.
		case R.id.menu_berita:intent.Berita(0);break;
		case R.id.menu_jadwal:intent.Jadwal(0);break;
		case R.id.menu_skor:intent.Skor(0);break;
		case R.id.menu_klasemen:intent.Klasemen(0);break;
		case R.id.n_inggris:intent.Berita(1);break;
		case R.id.n_italia:intent.Berita(2);break;
		case R.id.n_spanyol:intent.Berita(3);break;
		case R.id.n_indonesia:intent.Berita(7);break;
		case R.id.n_champions:intent.Berita(4);break;
		case R.id.n_terkini:intent.Berita(0);break;
		case R.id.n_mostviewed:intent.Berita(10);break;
		case R.id.n_eropa:intent.Berita(5);break;
		case R.id.n_piala_dunia:intent.Berita(6);break;
		}
	}

}
