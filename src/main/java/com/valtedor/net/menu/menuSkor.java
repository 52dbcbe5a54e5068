/*
 * Rebuilds the screen from index_news and highlights the menu_skor tab.
 */
package com.valtedor.net.menu;

import android.app.Activity;
import android.widget.TextView;

import com.valtedor.net.MainActivity;
import com.valtedor.net.R;

public class menuSkor{
	
	private Activity activity;
	
	public menuSkor(Activity a){
		this.activity = a;
	}
	
	public void reset(){
		
		activity.setContentView(R.layout.index_news);
		// The lookup must follow setContentView, because only the new layout holds this view; its
		// result is shared through MainActivity.
		MainActivity.t_skor = (TextView)activity.findViewById(R.id.menu_skor);
		MainActivity.t_skor.setBackgroundResource(R.drawable.b_on);		
		
	}
}
