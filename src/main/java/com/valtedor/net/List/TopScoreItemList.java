/*
 * Holds one top-scorer row: rank, player name, goal count and club, all kept as strings exactly as
 * the constructor received them, each readable and replaceable through its own getter and setter.
 */
package com.valtedor.net.List;

public class TopScoreItemList {
	
	private String rank;
	private String nama;
	private String goal;
	private String club;
	public TopScoreItemList(String rank,String nama, String goal, String club) {
		super();
		this.rank = rank;
		this.nama = nama;
		this.goal = goal;
		this.club = club;
	}
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public String getNama() {
		return nama;
	}
	public void setNama(String nama) {
		this.nama = nama;
	}
	public String getGoal() {
		return goal;
	}
	public void setGoal(String goal) {
		this.goal = goal;
	}
	public String getClub() {
		return club;
	}
	public void setClub(String club) {
		this.club = club;
	}
	

}
