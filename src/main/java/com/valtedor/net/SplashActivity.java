/*
 * Splash screen that takes one of two paths, chosen by a stored preference flag. After a completed
 * first run, a background thread fills the progress bar in 300 steps of 10 ms. The installed
 * version code is compared with service.version_code to set BeritaActivity.updateApp, and then
 * toHome is posted to the UI thread. A first run needs a connected network: PushDB.Install runs on
 * one thread while a second thread copies InitProgress into the bar under a wake lock until the
 * install finishes. toHome starts the service class if it is not already running, then opens the
 * news screen.
 */
package com.valtedor.net;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.valtedor.net.DB.PushDB;
import com.valtedor.net.MyIntent.Myintent;
import com.valtedor.net.etc.Check_tablet;
import com.valtedor.net.etc.InitProgress;
import com.valtedor.net.etc.service;

public class SplashActivity extends Activity {
    private AlertDialog alertDialog;
    private PushDB push;
    private SharedPreferences myPrefs;
    private SharedPreferences.Editor prefsEditor;
    private Thread tProgress,tDone;
    public static final String passedSplash="passed";
    private boolean bNews,bNews2,
                    bKlasemen,
                    bScore,
                    bJadwal,
                    bTopscore;
    /**
     * Volatile because tDone reads it in a loop while a runnable posted to the handler writes it.
     */
    private volatile boolean bNews1;
    
    private PowerManager pm;
    private PowerManager.WakeLock pw;
    public ProgressBar progress;

    /**
     * Created without a looper argument, so it binds to the thread that builds the activity, the
     * main thread, and posted runnables run there.
     */
    public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
    
    private Myintent intent;
	
	/**
	 * Window features are requested here because they must precede setContentView; the display
	 * size is logged and stored in Check_tablet.
	 */
	private void checkTabPhone(){	
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		Log.i("res","w:"+width+"h:"+height);
		Check_tablet.setWidthHeight(width, height);	    
	    
		if((width < 600 && height < 1024) ||
		   (width < 1024 && height < 600)){			
			setContentView(R.layout.splash);
		}else{		
			setContentView(R.layout.splash);
		}
	}
 
    /**
     * PushDB.Install runs off the UI thread, and passedSplash is stored once it has run. Completion
     * is signalled by setting bNews1 through the handler, which is what tDone polls.
     */
    private Thread tNews1 = new Thread(new Runnable() {
  		@Override
  		public void run() {
  			push.Install();
  			prefsEditor.commit();
  			handler.post(new Runnable(){
  				@Override
  				public void run() {
  					bNews1 = true;
  					Log.i("finish", "news");
  				}
  			});
  		}
  	});
        
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
    	checkTabPhone();
    	
    	intent = new Myintent(this);
    	progress = (ProgressBar) findViewById(R.id.my_pb);         
	    alertDialog = new AlertDialog.Builder(this).create();
	    alertDialog.setTitle("No Internet Connection");
	    alertDialog.setMessage("Cannot load Bola.net because there is no internet connection");
	    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {	    	
			@Override
			public void onClick(DialogInterface dialog, int which) {				
				finish();			
			}
	    });
	    
	    // This private preferences file holds the passedSplash flag that chooses the path below.
	    myPrefs = this.getSharedPreferences("myPrefs",MODE_PRIVATE);
        prefsEditor = myPrefs.edit();
          	
    	// The flag is true only after tNews1 has committed it, which happens once the install has
    	// run.
    	if(myPrefs.getBoolean(passedSplash, false)){    	    		
    		// A maximum of 300 matches the 300 steps of the loop below.
    		progress.setMax(300);
    		tProgress = new Thread(new Runnable(){
    			@Override
    			public void run() {
    				for(int i=0;i<300;i++){
    					progress.setProgress(i+1);
    					try {
 							Thread.sleep(10);
 						} catch (InterruptedException e) {
 							e.printStackTrace();
 						}
    				}
    				
    				handler.post(new Runnable() {    					
						@Override
						public void run() {
							Log.i("i","in handler");
							tProgress = null;
							toHome();
						}
					});    				
    			}
    		});

    		// checkVersion also starts tProgress, so the timed path only begins if the package
    		// lookup succeeds.
    		checkVersion();
		}else{
			try{
				ConnectivityManager connectivity;
				connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				// A null NetworkInfo means there is no active network; both that case and a
				// disconnected network show the dialog, whose OK button finishes the activity.
				if (info != null) {
				    if(info.isConnected()){
				    	// Only written to disk by the commit in tNews1, once the install has run.
				    	prefsEditor.putBoolean(passedSplash, true);
				    	
				    	pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
				    	pw = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
				    	
				    	// The bar is scaled to 31, and tDone copies InitProgress.getValue into it
				    	// on each pass.
				    	progress.setMax(31);
				    	tDone = new Thread(new Runnable() {		    		
					    		@Override
					    		public void run() {
					    			// Busy-waits until bNews1 is set, copying InitProgress into
					    			// the bar. The wake lock is then released and toHome is called
					    			// from this background thread.
					    			while(true){
					    				if(bNews1 == true)
					    					break;
					    				
					    				progress.setProgress(InitProgress.getValue());
					    			}
					    			
					    			pw.release();
					    			toHome();		
					    		}
					    	});
				    	
				    	// Must be assigned before tNews1 starts, because its run method calls
				    	// push.Install.
				    	push = new PushDB(this);
				    						    	
				    	tDone.start();				    	
				    	tNews1.start();
				    	
				    	pw.acquire();
				    }else{
				    	alertDialog.show();
						prefsEditor.putBoolean(passedSplash, false);
				    }
				} 
				else {
				    alertDialog.show();
					prefsEditor.putBoolean(passedSplash, false);
				}
			}catch(Exception e){
				// Any exception from the network check or the thread setup is only logged.
				Log.i("problem", e.getMessage());
			}
		}	    
    }
    
    // membandingkan versi market dan versi ini
    private void checkVersion(){
    	PackageManager manager = this.getPackageManager();
    	PackageInfo info;
		try {
			info = manager.getPackageInfo(this.getPackageName(),0);
			int version = info.versionCode;
			
			// For example, an installed versionCode of 5 against a service.version_code of 6 sets
			// updateApp to true; an equal or lower market value leaves it unchanged.
			if( service.version_code > version){
				BeritaActivity.updateApp = true;
			}
		
	     	tProgress.start();
	     	Log.i("log_version","versi apk"+version+"versi market"+service.version_code);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}        	
    }
    
    // ke activity selanjutnya
    private void toHome(){  		
    	// Checks the running services first, so the service is only started when it is not already
    	// running.
    	if(!isMyserviceRun()){
	  		Log.i("log", "log:"+ isMyserviceRun());
	  		Intent i1 = new Intent(this, service.class);
			startService(i1);
  		}
    	
		intent.Berita(0);
	}
    		
	private boolean isMyserviceRun(){
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE lifts the count limit, so every running service is compared by its
		// fully qualified class name.
		for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)){
			if("com.valtedor.net.etc.service".equals(service.service.getClassName())){
				return true;
			}
		}
		return false;
	}
}
