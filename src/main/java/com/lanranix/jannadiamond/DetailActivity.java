/*
 * Shows one item's details from the extras sent by the list screens and loads its picture with
 * Universal Image Loader. onCreate binds six text views to the barkod, sube, altin, tas1, fiyat
 * and tas2 extras. It then hands the url_b extra to loadImageFromURL, which builds display
 * options, initialises the shared ImageLoader and requests the image into imgView. The loading
 * listener drives pbar: it shows the bar when loading starts and hides it on completion or
 * failure.
 */
package com.lanranix.jannadiamond;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

public class DetailActivity extends Activity {
    private ImageView imgView;
    private TextView tvBarkod;
    private TextView tvSube;
    private TextView tvAltin;
    private TextView tvTas1;
    private TextView tvFiyat;
    private TextView tvTas2;
    private ProgressBar pbar;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);
        // The text views and the image view must be looked up after setContentView; before that,
        // findViewById has no layout to search.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        pbar = (ProgressBar) findViewById(R.id.pbardesc);

        tvBarkod = (TextView) findViewById(R.id.tvbarkod);
        tvSube = (TextView) findViewById(R.id.sube);
        tvAltin = (TextView) findViewById(R.id.altin);
        tvTas1 = (TextView) findViewById(R.id.tvtas1);
        tvFiyat = (TextView) findViewById(R.id.fiyat);
        tvTas2 = (TextView) findViewById(R.id.tvTas2);

        imgView = (ImageView) findViewById(R.id.imgdesc);

        // Every key read below is put by the list screens' onItemClick under the same name, so a
        // renamed key there must also be renamed here.
        Bundle b = getIntent().getExtras();

        String barkod = b.getString("barkod");
        String sube = b.getString("sube");
        String altin = b.getString("altin");
        String tas1 = b.getString("tas1");
        String fiyat = b.getString("fiyat");
        String tas2 = b.getString("tas2");

        // setText takes the strings as they arrive; a key that was never put yields null from
        // getString.
        tvBarkod.setText(barkod);
        tvSube.setText(sube);
        tvAltin.setText(altin);
        tvTas1.setText(tas1);
        tvFiyat.setText(fiyat);
        tvTas2.setText(tas2);

        String url = b.getString("url_b");
        loadImageFromURL(url);
    }
    private void loadImageFromURL(String url) {
        // The profile drawable is shown while the image loads and also when the URL is empty.
        // cacheInMemory and cacheOnDisc keep loaded images for reuse on later opens.
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.profile) // Set Default image
                .showImageForEmptyUri(R.drawable.profile)
                .cacheInMemory()
                .cacheOnDisc()
                .build();
        imageLoader = ImageLoader.getInstance();
        // ImageLoader is a singleton that must be initialised before displayImage, so init runs
        // here on each load, just before the request.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        imageLoader.displayImage(url, imgView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Completion and failure both hide the bar, so the spinner does not outlast a
                // finished or failed request.
                pbar.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                pbar.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                pbar.setVisibility(View.VISIBLE);
            }
        });
    }
}
