/*
 * Lists match events such as goals, penalties and cards in two columns: an event whose club equals
 * the home name fills the left side, one matching the away name fills the right. Each row also
 * shows the score as it stood after that event, recounted from the first event every time the row
 * is drawn. The score fields are scratch state, reset at the start of each getView call.
 */
package com.valtedor.net.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtedor.net.List.JadwalDetailItemList;
import com.valtedor.net.R;

import java.util.List;

public class ListJadwalDetailAdapter extends BaseAdapter{

	private List<JadwalDetailItemList> jadwaldetaillist;
	private LayoutInflater inflater;
	/**
	 * Club names are compared by exact, case-sensitive equals against each event's club.
	 */
	private String sHome, sAway;
	private int scoreH=0;
	private int scoreA=0;
	private int resInfo;
	private String sTagScore;
	

	public ListJadwalDetailAdapter(Activity a, List<JadwalDetailItemList> j, String home, String away){
		this.jadwaldetaillist = j;
		this.inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.sHome = home;
		this.sAway= away;
		
	}
	
	@Override
	public int getCount() {
		return jadwaldetaillist.size();
	}

	@Override
	public Object getItem(int position) {
		return jadwaldetaillist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		JadwalDetailItemList jl= jadwaldetaillist.get(position);
		if(convertView==null){
			v = this.inflater.inflate(R.layout.item_jadwal_detail, null);
			holder = new ViewHolder();
			holder.t_minute = (TextView)v.findViewById(R.id.minute);
			holder.t_name_H = (TextView)v.findViewById(R.id.name_home);
			holder.t_name_A = (TextView)v.findViewById(R.id.name_away);
			holder.t_score = (TextView)v.findViewById(R.id.score);
			holder.img_logo_H = (ImageView)v.findViewById(R.id.logo_home);
			holder.img_logo_A = (ImageView)v.findViewById(R.id.logo_away);
			v.setTag(holder);
		}else{
			holder = (ViewHolder)v.getTag();
		}
	
		// The running score is counted from the events up to this row, so it holds whichever view
		// the row is drawn into and however often it is drawn.
		scoreH=0;
		scoreA=0;
		// Inclusive bound, so a goal on this row already counts in its own score; for events goal
		// home, yellow away, penalty goal away, row 2 shows "1 - 1". Each draw costs one pass over
		// the rows before it.
		for(int i=0;i<=position;i++){
			JadwalDetailItemList e=jadwaldetaillist.get(i);
			if(e.getInfo().equals("goal")||e.getInfo().equals("penalty goal")){
				if(e.getClub().equals(sHome))scoreH+=1;
				else if(e.getClub().equals(sAway))scoreA+=1;
			}
		}
		sTagScore = scoreH + " - " + scoreA;
		// Any info other than yellow or red starts with the blank drawable; goals get their icon
		// only once the side is known.
		resInfo=R.drawable.kosong;
		if(jl.getInfo().equals("yellow"))resInfo=R.drawable.yellow;
		else if(jl.getInfo().equals("red")) resInfo=R.drawable.red;
			
		if(jl.getClub().equals(sHome)){
			if(jl.getInfo().equals("goal")){
				resInfo=R.drawable.goal;
			}
			else if(jl.getInfo().equals("penalty goal")){
				resInfo=R.drawable.penalti;
			}
			// Blanking the other side's name and logo matters because a recycled row may still
			// show a previous event on that side.
			holder.t_name_A.setText("");
			holder.t_name_H.setText(jl.getName());
			holder.img_logo_A.setImageResource(R.drawable.kosong);
			holder.img_logo_H.setImageResource(resInfo);
		}else if(jl.getClub().equals(sAway)){
			if(jl.getInfo().equals("goal")){
				resInfo=R.drawable.goal;
			}
			else if(jl.getInfo().equals("penalty goal")){
				resInfo=R.drawable.penalti;
			}
			holder.t_name_A.setText(jl.getName());
			holder.t_name_H.setText("");
			holder.img_logo_A.setImageResource(resInfo);
			holder.img_logo_H.setImageResource(R.drawable.kosong);
		}
		
		// Minute followed by an apostrophe, so 45 becomes "45'".
		holder.t_minute.setText(jl.getTime()+"'");
		holder.t_score.setText(sTagScore);
		Log.i("isi tag", "pos"+position+" isi:"+sTagScore);
		
		return v;
	}
	
	private class ViewHolder{
		
		private ImageView img_logo_H;
		private ImageView img_logo_A;
		private TextView t_name_H;
		private TextView t_name_A;
		private TextView t_minute;
		private TextView t_score;
		
	}

}
