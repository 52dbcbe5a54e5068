/*
 * Broadcast receiver that starts the service class in this package on any broadcast it gets.
 */
package com.valtedor.net.etc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DeviceOn extends BroadcastReceiver 
{
		private static final String LOG = "off";
        @Override
        public void onReceive(Context context, Intent intent) 
        {
                try
                {
                        
                        Log.i(LOG,"defice on");
                        // The intent is built on the application context; any failure while
                        // starting is logged and swallowed, so onReceive never throws.
                        Intent startServiceIntent = new Intent(context.getApplicationContext(), service.class);
                        context.startService(startServiceIntent);
                }
                catch(Exception e)
                {
                		Log.i(LOG,"e:"+e.toString());
                }

        }

}
