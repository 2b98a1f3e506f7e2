/*
 * Fetches one more remote feed and lists its items, opening DetailActivity with the tapped item's
 * fields. onCreate wires the list and starts MyTask only when a network is reported. MyTask shows
 * a loading dialog, parses the feed into arrayOfList on a worker thread, then binds a
 * NewsRowAdapter, or toasts and closes the screen when the list is null or empty. The click
 * handler indexes that same arrayOfList, which is filled before any row can be tapped.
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

public class Yuzuk extends Activity implements OnItemClickListener {
	
	/**
	 * Feed address given to MyTask as params[0].
	 */
	private static final String rssFeed = "http://feeds.example/mobile/and_yuzuk.xml";

	    ListView listView;
	    List<Item> arrayOfList;
	 
	    @Override
	    public void onCreate(Bundle savedInstanceState) 
	    {
	    	// Placed before setContentView, because window features cannot be requested after
	    	// content is added.
	    	requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.maina);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			listView = (ListView)findViewById(R.id.listview);
	        listView.setOnItemClickListener(this);
	 
	        // If no network is found the task is skipped and the screen remains open with an empty
	        // list.
	        if (Utils.isNetworkAvailable(Yuzuk.this)) 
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
			// The row position is used as an index into arrayOfList, the list the adapter was
			// created with.
			Item objBean = arrayOfList.get(position);
	        
	        Intent intent = new Intent(Yuzuk.this, DetailActivity.class);
	        // Every Item value is copied into the intent under a separate key for DetailActivity.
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
	    	NewsRowAdapter objAdapter = new NewsRowAdapter(Yuzuk.this, R.layout.row, arrayOfList);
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
	            // Created in onPreExecute, which runs on the UI thread ahead of doInBackground.
	            pDialog = new ProgressDialog(Yuzuk.this);
	            pDialog.setMessage("Loading...");
	            pDialog.show();
	        }
	 
	        @Override
	        protected Void doInBackground(String... params) 
	        {
	            NamesParser parser = new NamesParser();
	            // The parse runs off the UI thread; its result lands in the outer field, not in
	            // the task's return value.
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
	 
	            // A null or empty result shows the toast and finishes, so an empty list is never
	            // left on screen.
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
