/*
 * Shows two text views and sizes their text from the default display's width in pixels.
 */
package com.lanranix.jannadiamond;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class hakkimizda extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hakkimizda);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		Display dsp = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		// Width in pixels, compared for exact equality below: a 1080 wide screen gets size 12 just
		// like a 480 one.
		int genislik = dsp.getWidth();
		TextView txt2 = (TextView) findViewById(R.id.hk_eng);
		TextView txt = (TextView) findViewById(R.id.hk_trk);
		// larger text on 720 px wide screens
		if (genislik == 720) {
			// setTextSize with one argument takes scaled pixels (sp), so the user's font setting
			// still applies.
			txt.setTextSize(15);
			txt2.setTextSize(15);
		} else {
			txt.setTextSize(12);
			txt2.setTextSize(12);
		}
	}
}
