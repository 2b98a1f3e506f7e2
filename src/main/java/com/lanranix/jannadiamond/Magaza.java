/*
 * Shows the store images in a horizontal Gallery backed by MagazaImageAdapter, in a fixed
 * orientation with no title bar.
 */
package com.lanranix.jannadiamond;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

public class Magaza extends Activity {
	
     TextView txt;  
	 Gallery gallery;
	 Button btnPrev, btnNext;
	
     /**
      * ItemsInGallery is set in onCreate to the number of drawables, 3 with the array below.
      */
     int ItemsInGallery = 0, CurrentIndex = 0;  

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magazalar);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		gallery = (Gallery) findViewById(R.id.gallery);
		
		// These drawables are the gallery's content; adding one here also raises ItemsInGallery.
		final int[] res = { R.drawable.kadikoy, R.drawable.erenkoy, R.drawable.nautilus };  
		ItemsInGallery = res.length;  
		MagazaImageAdapter imgAdapter = new MagazaImageAdapter(this, res);  
		
		gallery.setAdapter(imgAdapter);
	}
}
