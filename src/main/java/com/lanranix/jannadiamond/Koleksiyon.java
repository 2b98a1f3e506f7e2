/*
 * Menu screen that wires eight buttons of the koleksiyon layout to implicit intents. Each intent
 * carries a package-prefixed action string: TEKTAS, BROS, KOLYE, BILEZIK, YUZUK, ALYANS, GERDANLIK
 * or KUPE. A tap starts whichever activity declares that action. Each listener only starts the new
 * screen and does not finish this one, so Back returns to the menu.
 */
package com.lanranix.jannadiamond;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Koleksiyon extends Activity{
	
    public void onCreate(Bundle savedInstanceState) {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.koleksiyon);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        Display dsp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int EkranEni = dsp.getWidth();
        
        // Local names and view ids do not always match (btn_kupe reads btn_kp, btn_brs reads
        // btn_bros, btn_tektas reads btn_tkts), so go by the id when editing the layout.
        Button btn_gerdan = (Button) findViewById(R.id.btn_gerdan);
        Button btn_kupe = (Button) findViewById(R.id.btn_kp);
        Button btn_tektas = (Button) findViewById(R.id.btn_tkts);
        Button btn_brs = (Button) findViewById(R.id.btn_bros);
        Button btn_kly = (Button) findViewById(R.id.btn_kolye);
        Button btn_bilezik = (Button) findViewById(R.id.btn_blzk);
        Button btn_yuzuk = (Button) findViewById(R.id.btn_yzk);
        Button btn_alyans = (Button) findViewById(R.id.btn_alyans);
        
        // startActivity throws ActivityNotFoundException when no activity declares the action, so
        // each action string must match a declaration exactly, including case.
        btn_tektas.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
 			startActivity(new Intent("com.lanranix.jannadiamond.TEKTAS"));
        }
        		
 		});
        btn_brs.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
 			startActivity(new Intent("com.lanranix.jannadiamond.BROS"));
        }
        		
 		});
        btn_kly.setOnClickListener(new View.OnClickListener() {
 			public void onClick(View v) {
  			startActivity(new Intent("com.lanranix.jannadiamond.KOLYE"));
         }
 			
 		});
        btn_bilezik.setOnClickListener(new View.OnClickListener() {
 			public void onClick(View v) {
  			startActivity(new Intent("com.lanranix.jannadiamond.BILEZIK"));
         }
 			
 		});
        btn_yuzuk.setOnClickListener(new View.OnClickListener() {
 			public void onClick(View v) {
 			startActivity(new Intent("com.lanranix.jannadiamond.YUZUK"));
         }
 			
 		});
        btn_alyans.setOnClickListener(new View.OnClickListener() {
 			public void onClick(View v) {
 			startActivity(new Intent("com.lanranix.jannadiamond.ALYANS"));
         }
 			
 		});
        btn_gerdan.setOnClickListener(new View.OnClickListener() {
 			public void onClick(View v) {
 			startActivity(new Intent("com.lanranix.jannadiamond.GERDANLIK"));
         }
 			
 		});
        btn_kupe.setOnClickListener(new View.OnClickListener() {
 			public void onClick(View v) {
 			startActivity(new Intent("com.lanranix.jannadiamond.KUPE"));
         }
 			
 		});
        
    }
    
}
