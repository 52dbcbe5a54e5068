/*
 * Holds one news article as eleven strings set once in the constructor. Only some fields have
 * getters; the others are stored but cannot be read from outside the class.
 */
package com.valtedor.net.List;

public class NewsItemList {
	
	private String url;
	private String schedule;
	private String title;
	private String synopsis;
	private String news;
	private String img1;
	private String img2;
	private String img3;
	private String img4;
	private String img_info;
	private String liga;
	/**
	 * Eleven string parameters in a fixed order. If a caller swaps two of them, say img1 and img4,
	 * the code still compiles and each getter returns the other value.
	 */
	public NewsItemList(String url, String schedule, String title, String synopsis, String news, String img1, String img2, String img3, String img4, String img_info, String liga) {
		super();
		this.url = url;
		this.schedule = schedule;
		this.title = title;
		this.synopsis = synopsis;
		this.news = news;
		this.img1 = img1;
		this.img2 = img2;
		this.img3 = img3;
		this.img4 = img4;
		this.img_info = img_info;
		this.liga = liga;
	}
	public String getUrl() {
		return url;
	}
	public String getSchedule() {
		return schedule;
	}
	public String getTitle() {
		return title;
	}
	public String getNews() {
		return news;
	}
	public String getImg1() {
		return img1;
	}
	public String getImg4() {
		return img4;
	}
	public String getImgInfo() {
		return img_info;
	}
	public String getLiga() {
		return liga;
	}

}
