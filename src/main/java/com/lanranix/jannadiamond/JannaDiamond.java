/*
 * Splash screen: shows the acilis layout, then a separate thread waits three seconds and starts
 * the activity registered for the ACILISS action.
 */
package com.lanranix.jannadiamond;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

public class JannaDiamond extends Activity{
	
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acilis);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        Thread acilisekrani = new Thread() 
        	{
        	 	public void run() {
        	 		try {
        	 			// sleep(3000) is in milliseconds and blocks only the new thread, so the
        	 			// main thread keeps drawing the splash layout meanwhile.
        	 			sleep(3000);
        	 			startActivity(new Intent("com.lanranix.jannadiamond.ACILISS"));
        	 		} 
        	 			catch (InterruptedException e) {
        	 			e.printStackTrace();
             		}
        	}
        };
        acilisekrani.start();          
    }
    
}
