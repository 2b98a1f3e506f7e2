/*
 * Shows a list of items read from one remote feed and opens a detail screen for the item tapped.
 * onCreate builds the list and starts MyTask with the feed address, but only when
 * Utils.isNetworkAvailable reports a connection. MyTask parses the feed on a worker thread into
 * the shared field arrayOfList, then on the UI thread either binds a NewsRowAdapter to it or shows
 * a toast and closes the screen. List rows exist only once the adapter is set, so onItemClick
 * always reads a list that is already filled.
 */
package com.lanranix.jannadiamond;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

public class Kupe extends Activity implements OnItemClickListener {
 /**
  * Feed address passed to MyTask as its single parameter.
  */
 private static final String rssFeed = "http://feeds.example/mobile/and_kupe.xml";
	 
	    ListView listView;
	    List<Item> arrayOfList;
	 
	    @Override
	    public void onCreate(Bundle savedInstanceState) 
	    {
	    	// Must run before setContentView, since Android rejects window feature requests once
	    	// content has been added.
	    	requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.maina);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	        listView = (ListView)findViewById(R.id.listview);
	        listView.setOnItemClickListener(this);
	 
	        // Without a network no task starts, so the list stays empty and the screen stays open
	        // with only the toast, unlike the empty-feed case, which also closes it.
	        if (Utils.isNetworkAvailable(Kupe.this)) 
	        {           
	            new MyTask().execute(rssFeed);
	        } 
	        else 
	        {
	        	showToast("No Network Connection!!!");
	        }
	    }
	 
	 @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	    {
		 	// The position indexes arrayOfList directly, because the adapter was built from this
		 	// same list in the same order.
		 	Item objBean = arrayOfList.get(position);
	        
	        Intent intent = new Intent(Kupe.this, DetailActivity.class);
	        // Each Item field goes to DetailActivity under its own extra key.
	        intent.putExtra("url", objBean.getLink());
	        intent.putExtra("url_b", objBean.getLink_b());
	        intent.putExtra("altin", objBean.getAltin());
	        intent.putExtra("tas1", objBean.getTas1());
	        intent.putExtra("fiyat", objBean.getFiyat());
	        intent.putExtra("tas2", objBean.getTas2());
	        intent.putExtra("barkod", objBean.getBarkod());
	        intent.putExtra("sube", objBean.getSube());
	        
	        
	        startActivity(intent);
	       
	    }
	    public void setAdapterToListview() 
	    {
	    	NewsRowAdapter objAdapter = new NewsRowAdapter(Kupe.this, R.layout.row, arrayOfList);
	        listView.setAdapter(objAdapter);
	    }
	 
	    public void showToast(String msg) 
	    {
	    	Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	    }
	 
	    class MyTask extends AsyncTask<String, Void, Void> 
	    {
	        ProgressDialog pDialog;
	         
	  	    	@Override
	        protected void onPreExecute() 
	        {
	            super.onPreExecute();
	            // onPreExecute runs on the UI thread before doInBackground, so the dialog is up
	            // before any network work starts.
	            pDialog = new ProgressDialog(Kupe.this);
	            pDialog.setMessage("Loading...");
	            pDialog.show();
	        }
	 
	        @Override
	        protected Void doInBackground(String... params) 
	        {
	            NamesParser parser = new NamesParser();
	            // The result is stored in the outer field rather than returned, which is why
	            // onPostExecute reads arrayOfList instead of its argument.
	            arrayOfList = parser.getData(params[0]);
	 
	            return null;
	        }
	 
	        @Override
	        protected void onPostExecute(Void result) 
	        {
	            super.onPostExecute(result);
	 
	            if (pDialog != null && pDialog.isShowing()) 
	            {
	                pDialog.dismiss();
	            }
	 
	            // A null list and an empty list are handled alike: a toast, then finish, which
	            // returns the user to the previous screen.
	            if (arrayOfList != null && arrayOfList.size() != 0) 
	            {
	                setAdapterToListview();
	            } 
	            else 
	            {	                
	                showToast("No data found from web!!!");             
	                finish();
	            } 
	        }       
	    }
}
