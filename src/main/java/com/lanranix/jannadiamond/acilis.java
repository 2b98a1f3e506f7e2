/*
 * Start screen with three buttons, each starting another screen by an action string rather than a
 * class. An implicit intent like these resolves only if some activity declares a matching action
 * in its intent filter; otherwise startActivity throws ActivityNotFoundException. Window setup
 * follows the same order as the other screens: feature request, content, then fixed orientation.
 */
package com.lanranix.jannadiamond;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class acilis extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		Button buton1 = (Button) findViewById(R.id.button1);
	     buton1.setOnClickListener(new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	          // Resolved by action name, so renaming this string means updating the matching
	          // manifest entry as well.
	          startActivity(new Intent("com.lanranix.jannadiamond.MAGAZA"));
	          }
	     });
	     
	     Button buton2 = (Button) findViewById(R.id.button_hkmz);
	     buton2.setOnClickListener(new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	          startActivity(new Intent("com.lanranix.jannadiamond.HAKKIMIZDA"));
	          }
	     });
	     
	     Button buton3 = (Button) findViewById(R.id.koleksiyon);
	     buton3.setOnClickListener(new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	          startActivity(new Intent("com.lanranix.jannadiamond.KOLEKSIYON"));
	          }
	     });
	}
}
