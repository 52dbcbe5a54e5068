/*
 * Background service that, while a network is connected at creation, runs three repeating timer
 * tasks on one Timer. Every 30 minutes mainTask reads each league's status message and the
 * published app version into static fields; its first run then searches back for each league's
 * latest dated entry, and later runs call push.UpdateNews. Separate tasks refresh scores and
 * standings every 6 hours and each league's data daily through PushDB. java.util.Timer runs all
 * tasks on a single thread, so they never overlap, and onDestroy cancels them all.
 */
package com.valtedor.net.etc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import com.valtedor.net.DB.GetDate;
import com.valtedor.net.DB.Jadwal;
import com.valtedor.net.DB.PushDB;

import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class service extends Service
{
		/**
		 * version_name and version_code are filled by check and read elsewhere, such as by
		 * DialogUpdateapp.
		 */
		public static String version_name;
		public static int version_code;
		
		public static final int LIGA_DEFAULT = 0;
		public static final int LIGA_DIMULAI = 1;
		public static final int LIGA_BERAKHIR = 2;
		/**
		 * One status per league, indexed like cek_liga; onCreate replaces it with a fresh array of
		 * cek_liga.length.
		 */
		public static int[] Liga_Selesai = new int[6];
		private URL url;
		/**
		 * Counts mainTask runs; it is raised after the checks, so the first run sees 1.
		 */
		private int i;
		private GetDate getdate;
		private Jadwal jadwal;
		private PushDB push;
		private int curdate;
		
		private Timer timer = new Timer();
		
		@Override
        public IBinder onBind(Intent arg0) {
                
                return null;
        }
		private static String LOG = "serviceBOLA";
		/**
		 * The order here fixes the league index l used by Liga_Selesai, Jadwal and fetch_Message.
		 */
		private static final String[] cek_liga = {"http://scores.example/api/xml/schedule.php?liga=inggris",
			                                      "http://scores.example/api/xml/schedule.php?liga=italia",
			                                      "http://scores.example/api/xml/schedule.php?liga=spanyol",
			                                      "http://scores.example/api/xml/schedule.php?liga=indonesia",
			                                      "http://scores.example/api/xml/schedule.php?liga=indonesia_ipl",
			                                      "http://scores.example/api/xml/schedule.php?liga=champions"};
		
		@Override
		public void onCreate() 
		{
			try{
				ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo network = conManager.getActiveNetworkInfo();
				getdate = new GetDate();
				// With no connected network no timer is scheduled and push stays null, so the
				// service does nothing until it is created again.
				if (network != null && network.isConnected()) {
					i = 0;
					Liga_Selesai = new int[cek_liga.length];
					push = new PushDB(this);
					
					// Delays and periods in milliseconds: the main task starts at once then every
					// 30 minutes, scores after 6 hours then every 6 hours, and leagues after one
					// day then daily; 86,400,000 still fits in an int.
					timer.schedule(new mainTask(), 0, 30*60*1000);
					timer.schedule(new UpdateSkorKlasemen(), 6*60*60*1000, 6*60*60*1000);
					timer.schedule(new UpdateJadwal(), 1*24*60*60*1000, 1*24*60*60*1000);
					
					Log.i(LOG,"2 menit");
				    
				}

			}
			catch(Exception  e){
				Log.i(LOG,e.getMessage());
			}
			
			
			super.onCreate();
		}
		
		
		@Override
		public void onDestroy()
		{
			// Cancelling stops every scheduled task; a task already running finishes first.
			timer.cancel();
			super.onDestroy();
		}
		
		private void check_all_liga(){	
			String message;
			for(int l = 0 ; l < cek_liga.length ; l++){
				message = fetch_Message(l);
				Log.i(LOG,message);
				// Only these two exact texts set a status; "kosong", "eror" or any other text
				// gives LIGA_DEFAULT.
				if(message.equals("LIGA TELAH DIMULAI")){
				    Liga_Selesai[l] = LIGA_DIMULAI;
				}
				else if(message.equals("LIGA TELAH BERAKHIR")){
				    Liga_Selesai[l] = LIGA_BERAKHIR;
				}
				else Liga_Selesai[l] = LIGA_DEFAULT;
			}
		}
		
		/**
		 * Returns the text of the first message element under the first bola element, "kosong"
		 * when that element is empty, and "eror" on any failure, including network errors or a
		 * missing element.
		 */
		private String fetch_Message(int i){
			String sMessage="";
			try{
					url = new URL(cek_liga[i]);
					
					
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			        DocumentBuilder db = dbf.newDocumentBuilder();
			        Document doc = db.parse(new InputSource(url.openStream()));
			        doc.getDocumentElement().normalize();   
			        Node nodeAll = doc.getElementsByTagName("bola").item(0);
			        Element allElement = (Element) nodeAll;
			        
			        NodeList key2 =allElement.getElementsByTagName("message").item(0).getChildNodes();
			        if(key2.getLength() != 0)sMessage = (key2.item(0)).getNodeValue();
			        else sMessage = "kosong";
			        
		      } catch (Exception e){
		    	  Log.i("mylogservice","error"+e.toString());
		    	  sMessage = "eror";
		      } 
			
			return sMessage;
		}
		
		
		
		
		
		/**
		 * Reads bola/code and bola/name from the version file into the static fields; on any
		 * failure the values from the last successful run are left as they were.
		 */
		private void check(){
			try{
					url = new URL("http://updates.example/app/versi.xml");
					
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			        DocumentBuilder db = dbf.newDocumentBuilder();
			        Document doc = db.parse(new InputSource(url.openStream()));
			        doc.getDocumentElement().normalize();   
			        Node nodeAll = doc.getElementsByTagName("bola").item(0);
			        Element allElement = (Element) nodeAll;
			        Node nCode = allElement.getElementsByTagName("code").item(0).getChildNodes().item(0);
			        Node nName = allElement.getElementsByTagName("name").item(0).getChildNodes().item(0);
			        
			        // A code that is not an integer throws here, so version_name is then not
			        // updated either.
			        version_code = Integer.parseInt(nCode.getNodeValue());
			        version_name = nName.getNodeValue();
			        Log.i("mylogservice",version_name+version_code );
		      } catch (Exception e){
		    	  Log.i("mylogservice","error"+e.toString());
		      } 
		}
		
		 
		
		
		
		
		private class mainTask extends TimerTask
		{
			
		        public void run()
		        {
		        	check_all_liga();
		        	check();
		        	i++;
		        	// Only the first run does this pass; every later run goes to the else branch.
		        	if (i == 1){
		        		Log.i(LOG,"install");
		        		String y,m,d;
						for(int l = 0 ; l < cek_liga.length ; l++){
							int lenght = 0;
							curdate = 0;
							Log.i(LOG,"lenght:"+lenght+" curdate:"+curdate);
							// step back one day at a time until a schedule is found
							while(lenght == 0){
								// curdate starts at 0 for each league and falls by one per pass,
								// and each value is handed to getdate to produce the year, month
								// and day strings.
								getdate.setDATE(curdate);
								y=getdate.getsYear();
								m=getdate.getsMonth();
								d=getdate.getsDay();
								jadwal = new Jadwal(service.this,l, y, m, d);
								// A nonzero getTotal from the Jadwal built for league l and that
								// date ends the search for that league.
								lenght = jadwal.getTotal();
								Log.i(LOG,"lenght:"+lenght+"date:"+getdate.getsYear()+""+getdate.getsMonth()+""+getdate.getsDay());
								if(lenght!=0)break;
								curdate--;
							}
						}
		        	}
		        	else{
		        		// Runs on every pass after the first, that is every 30 minutes.
		        		push.UpdateNews();
		        	}
		        }
		    }
		
		private class UpdateSkorKlasemen extends TimerTask
		{
		        public void run()
		        {
		        	// Shares the timer thread, so it waits while mainTask is busy.
		        	push.UpdateSkorKlasemen();
		        	
		        }
		       
		    }
		private class UpdateJadwal extends TimerTask{
			@Override
			public void run(){
				// Leagues are fetched in a fixed order, one after another.
				push.fetch_jadwal_Inggris();
				push.fetch_jadwal_Italia();
				push.fetch_jadwal_Spanyol();
				push.fetch_jadwal_Indonesia();
				push.fetch_jadwal_IndonesiaIPL();
				push.fetch_jadwal_Champions();
				
			}
			
		}
	
}
