/*
 * Works out a calendar date relative to now and keeps it as a zero-padded day string, a
 * zero-padded month string, a year string and a day-of-week number. One of the setDATE overloads
 * must run first, because the getters only return what it stored; before that, the strings are
 * null and getHari returns an empty string.
 */
package com.valtedor.net.DB;

import android.util.Log;

import java.util.Calendar;

public class GetDate {
	
	/**
	 * These values equal Calendar.SUNDAY through Calendar.SATURDAY (1 to 7), so getHari can switch
	 * directly on DAY_OF_WEEK.
	 */
	private final int MINGGU=1,SENIN=2,SELASA=3,RABU=4,KAMIS=5,JUMAT=6,SABTU=7;
	private final String LOGCAT="DATE";
	
	private int dayofweek;
	private String sDay,sMonth,sYear;
	
	public void setDATE(int daysfromtoday){
		Calendar calender = Calendar.getInstance();
		// Calendar.add rolls across month and year ends; for example, January 31 plus 1 gives day
		// 1 of month 2, stored as "01" and "02".
		calender.add(Calendar.DATE, daysfromtoday);
		int date = calender.get(Calendar.DAY_OF_MONTH);
		int month = calender.get(Calendar.MONTH) + 1;
		int year = calender.get(Calendar.YEAR);
		dayofweek=calender.get(Calendar.DAY_OF_WEEK);
		Log.i("info", ""+dayofweek);
		
		sDay = Integer.toString(date);
		sMonth = Integer.toString(month);
		sYear = Integer.toString(year);
		if (sDay.length() == 1)
			sDay = "0" + sDay;
		if (sMonth.length() == 1)
			sMonth = "0" + sMonth;
	}
	
	/**
	 * All three arguments are offsets added to the current date, not an absolute date; month is
	 * reduced by one, so setDATE(0, 1, 0) gives today and setDATE(0, 2, 3) gives one month and
	 * three days from now.
	 */
	public void setDATE(int year,int month,int date){
		Calendar calender = Calendar.getInstance();
		calender.add(Calendar.YEAR, year);
		calender.add(Calendar.MONTH, month-1);
		calender.add(Calendar.DATE, date);
		int getdate = calender.get(Calendar.DAY_OF_MONTH);
		int getmonth = calender.get(Calendar.MONTH) + 1;
		int getyear = calender.get(Calendar.YEAR);
		dayofweek=calender.get(Calendar.DAY_OF_WEEK);
		Log.i("info", ""+dayofweek);
		
		sDay = Integer.toString(getdate);
		sMonth = Integer.toString(getmonth);
		sYear = Integer.toString(getyear);
		if (sDay.length() == 1)
			sDay = "0" + sDay;
		if (sMonth.length() == 1)
			sMonth = "0" + sMonth;
	}
	
	public String getHari(){
		String Hari="";
		// Any value outside 1 to 7, including the initial 0, leaves the result empty.
		switch(dayofweek){
			case MINGGU: Hari="Minggu";
				break;
			case SENIN: Hari="Senin";
				break;
			case SELASA: Hari="Selasa";
				break;
			case RABU: Hari="Rabu";
				break;
			case KAMIS: Hari="Kamis";
				break;
			case JUMAT: Hari="Jumat";
				break;
			case SABTU: Hari="Sabtu";
				break;
		
		}
		return Hari;
	}
	
	public String getsYear(){
		Log.i(LOGCAT, sYear);
		return sYear;
	}
	
	public String getsMonth(){
		Log.i(LOGCAT,sMonth);
		return sMonth;
	}
	
	public String getsDay(){
		Log.i(LOGCAT,sDay);
		return sDay;
	}
}
