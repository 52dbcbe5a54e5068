/*
 * Holds one most-viewed entry: the article fields of NewsItemList plus guid, type and hits, all
 * strings set once in the constructor. The news screen test reads guid "402" and hits "300" back
 * exactly as the reader stored them.
 */
package com.valtedor.net.List;

public class NewsItemListMost {
	
	private String guid;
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
	private String type;
	private String liga;
	private String hits;
	/**
	 * Fourteen string parameters whose order must match the fields; a swapped pair still compiles.
	 */
	public NewsItemListMost(String guid, String url, String schedule, String title, String synopsis, String news, String img1, String img2, String img3, String img4, String img_info, String type, String liga, String hits) {
		super();
		this.guid = guid;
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
		this.type = type;
		this.liga = liga;
		this.hits = hits;
	}
	public String getGuid() {
		return guid;
	}
	public String getType() {
		return type;
	}
	public String getSchedule() {
		return schedule;
	}
	public String getTitle() {
		return title;
	}
	public String getImg4() {
		return img4;
	}
	public String getLiga() {
		return liga;
	}
	/**
	 * Hits comes back as the stored text, not as a number.
	 */
	public String getHits() {
		return hits;
	}

}
