/*
 * Rebuilds the screen from index_news and highlights the menu_klasemen tab.
 */
package com.valtedor.net.menu;

import android.app.Activity;
import android.widget.TextView;

import com.valtedor.net.MainActivity;
import com.valtedor.net.R;

public class menuKlasemen{
	
	Activity activity;
	
	public menuKlasemen(Activity a){
		this.activity = a;
	}
	
	public void reset(){
		
		activity.setContentView(R.layout.index_news);
		// The lookup must follow setContentView so it finds the view in the new layout; its result
		// is stored in MainActivity for shared use.
		MainActivity.t_klasemen = (TextView)activity.findViewById(R.id.menu_klasemen);
		MainActivity.t_klasemen.setBackgroundResource(R.drawable.b_on);		
		
	}
}
