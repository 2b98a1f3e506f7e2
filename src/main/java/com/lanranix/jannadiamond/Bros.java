/*
 * Downloads one feed of items and lists them, opening a detail screen when a row is tapped.
 * onCreate checks connectivity and, when it is available, starts MyTask with the feed address.
 * MyTask shows a progress dialog and fills arrayOfList from NamesParser.getData off the main
 * thread. Its onPostExecute then either binds the list through NewsRowAdapter or shows a toast and
 * finishes when the result is null or empty. onItemClick reads the same arrayOfList by row
 * position and passes that item's fields to DetailActivity.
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
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

public class Bros extends Activity implements AdapterView.OnItemClickListener {
    private static final String rssFeed = "http://www.catalog.example/feeds/and_bros.xml";
    ListView listView;
    /**
     * The fully qualified Item here, like DetailActivity in onItemClick, names the same class of
     * this package that other screens use unqualified.
     */
    List<com.lanranix.jannadiamond.Item> arrayOfList;
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, which is why it comes ahead of
        // the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maina);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        if(Utils.isNetworkAvailable(this)){
            new MyTask().execute(rssFeed);
        }else{
            // Without a connection no task starts, so the list stays empty and the screen stays
            // open, unlike the empty-result path in onPostExecute.
            showToast("No Network Connection!!!");
        }
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        // position indexes arrayOfList directly, because the adapter was built from that same list
        // in the same order.
        Item item = arrayOfList.get(position);
        Intent intent = new Intent(this, com.lanranix.jannadiamond.DetailActivity.class);
        // DetailActivity loads url_b as the picture and fills its text views from the six text
        // keys.
        intent.putExtra("url", item.getLink());
        intent.putExtra("url_b", item.getLink_b());
        intent.putExtra("altin", item.getAltin());
        intent.putExtra("tas1", item.getTas1());
        intent.putExtra("fiyat", item.getFiyat());
        intent.putExtra("tas2", item.getTas2());
        intent.putExtra("barkod", item.getBarkod());
        intent.putExtra("sube", item.getSube());
        startActivity(intent);
    }
    public void showToast(String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    class MyTask extends AsyncTask<String, Void, Void> {
        ProgressDialog pDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Bros.this);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params) {
            // params[0] is the single feed address passed to execute in onCreate.
            arrayOfList = new NamesParser().getData(params[0]);
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // A null result and a zero-size result both reach the else branch, which closes this
            // screen after the toast.
            if(arrayOfList!=null && arrayOfList.size()!=0){
                setAdapterToListview();
            }else{
                showToast("No data found from web!!!");
                finish();
            }
        }
    }
    public void setAdapterToListview(){
        NewsRowAdapter objAdapter=new NewsRowAdapter(Bros.this, R.layout.row,arrayOfList);
        listView.setAdapter(objAdapter);
    }
}
