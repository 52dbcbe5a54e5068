/*
 * Holds one match event as four strings fixed in the constructor, with no setters; the tests build
 * events with info such as goal or red, a player name, the club that picks the row's side, and a
 * time.
 */
package com.valtedor.net.List;

public class JadwalDetailItemList {
	
	private String info;
	private String name;
	private String club;
	private String time;
	public JadwalDetailItemList(String info, String name, String club, String time) {
		super();
		this.info = info;
		this.name = name;
		this.club = club;
		this.time = time;
	}
	public String getInfo() {
		return info;
	}
	public String getName() {
		return name;
	}
	public String getClub() {
		return club;
	}
	public String getTime() {
		return time;
	}

}
