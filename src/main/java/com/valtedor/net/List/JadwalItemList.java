/*
 * Holds one fixture as seven strings set once in the constructor; there are no setters, so a
 * changed match needs a new object.
 */
package com.valtedor.net.List;

public class JadwalItemList {
	
	private String home;
	private String away;
	/**
	 * Scores stay text: a match not yet played can carry empty scores, which the schedule test
	 * shows as " - ".
	 */
	private String score_home;
	private String score_away;
	private String date;
	private String time;
	private String guid;
	public JadwalItemList(String home, String away, String score_home, String score_away, String date, String time, String guid) {
		super();
		this.home = home;
		this.away = away;
		this.score_home = score_home;
		this.score_away = score_away;
		this.date = date;
		this.time = time;
		this.guid = guid;
	}
	public String getTime() {
		return time;
	}
	public String getHome() {
		return home;
	}
	public String getAway() {
		return away;
	}
	public String getScore_home() {
		return score_home;
	}
	public String getScore_away() {
		return score_away;
	}

}
