/*
 * Sorts a width and height pair into PHONE, TAB7 or TAB10 and keeps the size and result in static
 * fields, so gettype returns 0 until setWidthHeight has run.
 */
package com.valtedor.net.etc;

import android.util.Log;

public class Check_tablet {
	
	private static int mwidth,mheight,type;
	
	public static final int PHONE = 2;
	public static final int TAB_MID = 3;
	public static final int TAB7 = 4;
	public static final int TAB10 = 5;
	
	public static void setWidthHeight(int W,int H){
		mwidth = W;
		mheight = H;
		// Either orientation counts and the bounds are strict, so 480x800 fails both phone tests
		// and becomes TAB7.
		if((mwidth < 800 && mheight < 480)||(mwidth < 480 && mheight < 800)){
			Log.i("iii","phone");
			type = PHONE;
		}else if((mwidth < 1280 && mheight < 800)||(mwidth < 800 && mheight < 1280)){
			Log.i("iii","tab7");
			type = TAB7;
		}else{
			Log.i("iii","tab10");
			type = TAB10;
		}
	}
	
	public static int gettype(){
		return type;
	}
}
