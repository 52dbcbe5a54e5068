/*
 * Sends a stored link out from the given context: share offers it as plain text through a chooser,
 * while twitter and facebook open web pages with the link as a query value.
 */
package com.valtedor.net.etc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EasyShare {
	private Context context;
	private Intent intentShare;
	private String Link;
	
	public EasyShare(Context con){
		this.context = con;
	}
	
	/**
	 * Must be called before any of the send methods, or they pass a null link.
	 */
	public void setLink(String link){
		this.Link = link;
	}
	
	public void share(){
		intentShare = new Intent(Intent.ACTION_SEND);
		intentShare.setType("text/plain");
		intentShare.putExtra(Intent.EXTRA_SUBJECT, "share");
		intentShare.putExtra(Intent.EXTRA_TEXT, this.Link);
		context.startActivity(Intent.createChooser(intentShare, "share news"));
	}
	public void twitter(){
		intentShare = new Intent(Intent.ACTION_VIEW);
		
		// Uri.encode escapes characters such as & and ? so the whole link stays one parameter
		// value.
		intentShare.setData(Uri.parse("http://twitter.com/?status=" + Uri.encode(this.Link)));
		context.startActivity(intentShare);
	}
	public void facebook(){
		intentShare = new Intent(Intent.ACTION_VIEW);
		intentShare.setData(Uri.parse("http://m.facebook.com/sharer.php?u=" + Uri.encode(this.Link)));
		context.startActivity(intentShare);
	}
}
