/*
 * Loads a second remote feed into a list and opens DetailActivity for the row tapped. onCreate
 * checks for a network and, if one is found, runs MyTask on the feed address. MyTask parses the
 * feed into arrayOfList off the UI thread; afterwards it closes the loading dialog and binds a
 * NewsRowAdapter, or shows a toast and finishes when nothing came back. onItemClick reads the same
 * arrayOfList by row position, and rows appear only after that binding.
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

public class Tektas extends Activity implements OnItemClickListener {
 /**
  * The one feed this screen loads; handed to MyTask.execute.
  */
 private static final String rssFeed = "http://feeds.example/mobile/and_tektas.xml";
	 
	    ListView listView;
	    List<Item> arrayOfList;
	 
	    @Override
	    public void onCreate(Bundle savedInstanceState) 
	    {
	    	// Has to come before setContentView; the window refuses feature requests once content
	    	// exists.
	    	requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.maina);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	        listView = (ListView)findViewById(R.id.listview);
	        listView.setOnItemClickListener(this);
	 
	        // With no connection only the toast appears; the list stays empty and this screen is
	        // not closed.
	        if (Utils.isNetworkAvailable(Tektas.this)) 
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
		 	// Positions match arrayOfList one to one, as the adapter wraps that exact list.
		 	Item objBean = arrayOfList.get(position);
	        
	        Intent intent = new Intent(Tektas.this, DetailActivity.class);
	        // All eight Item values are passed to DetailActivity as string extras with their own
	        // keys.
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
	    	NewsRowAdapter objAdapter = new NewsRowAdapter(Tektas.this, R.layout.row, arrayOfList);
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
	            // Built in onPreExecute on the UI thread, so it shows before the background parse
	            // begins.
	            pDialog = new ProgressDialog(Tektas.this);
	            pDialog.setMessage("Loading...");
	            pDialog.show();
	        }
	 
	        @Override
	        protected Void doInBackground(String... params) 
	        {
	            NamesParser parser = new NamesParser();
	            // Runs on a worker thread and writes the outer field; doInBackground returns null,
	            // so the list reaches onPostExecute only through arrayOfList.
	            arrayOfList = parser.getData(params[0]);
	 
	            return null;
	        }
	 
	        @Override
	        protected void onPostExecute(Void result) 
	        {
	            super.onPostExecute(result);
	 
	            // Dismissed before the result check, so the dialog closes on both the success and
	            // the empty path.
	            if (pDialog != null && pDialog.isShowing()) 
	            {
	                pDialog.dismiss();
	            }
	 
	            // Both null and zero items lead to a toast and finish, taking the user back to the
	            // screen that opened this one.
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
