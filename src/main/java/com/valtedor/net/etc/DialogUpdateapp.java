/*
 * Activity that only shows a non-cancelable update dialog: OK opens a market search in a viewer,
 * and Cancel finishes the activity.
 */
package com.valtedor.net.etc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class DialogUpdateapp extends Activity{
	
	private AlertDialog alertUpdate;
	/**
	 * The initializer reads the static service.version_name when the activity is built, so the
	 * message shows null until service.check has parsed a version.
	 */
	private String title = "Versi "+service.version_name+" telah tersedia, silahkan klik di sini untuk update versi terbaru";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alertUpdate = new AlertDialog.Builder(DialogUpdateapp.this).create();
		alertUpdate.setTitle("Update Bola.net Apps");
		alertUpdate.setMessage(title);
		// With cancel off, back cannot close the dialog, so one of its two buttons must be used.
		alertUpdate.setCancelable(false);
		alertUpdate.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Uri uri = Uri.parse("http://market.android.com/search?q=com.valtedor.net");
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(uri);
				// OK does not call finish, so this activity stays behind the viewer it opens.
				startActivity(intent);
			}
		});

		alertUpdate.setButton2("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {				
				finish();
			}
		});
		alertUpdate.show();
		
	}
	

}
