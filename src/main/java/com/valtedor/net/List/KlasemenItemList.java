/*
 * Holds one standings row as eight strings set once in the constructor and never parsed here, so
 * each number keeps the form the caller passed.
 */
package com.valtedor.net.List;

public class KlasemenItemList {
	
	private String rank;
	private String club;
	private String main;
	private String menang;
	private String seri;
	private String kalah;
	private String sg;
	private String point;
	/**
	 * All eight parameters are strings, so arguments passed in the wrong order still compile and
	 * come back from the wrong getters.
	 */
	public KlasemenItemList(String rank, String club, String main, String menang, String seri, String kalah, String sg, String point) {
		super();
		this.rank = rank;
		this.club = club;
		this.main = main;
		this.menang = menang;
		this.seri = seri;
		this.kalah = kalah;
		this.sg = sg;
		this.point = point;
	}
	public String getRank() {
		return rank;
	}
	public String getClub() {
		return club;
	}
	/**
	 * getTotal returns the field main; the getter name differs from the field.
	 */
	public String getTotal() {
		return main;
	}
	public String getMenang() {
		return menang;
	}
	public String getSeri() {
		return seri;
	}
	public String getKalah() {
		return kalah;
	}
	public String getSg() {
		return sg;
	}
	public String getPoint() {
		return point;
	}

}
