/*
 * Turns each Item of a list into a row view. getView reuses a recycled view when given one,
 * keeping a ViewHolder in the view's tag, fills six text views from the item and clears those
 * whose field is blank, then loads the item's link as an image. Images go through the shared
 * Universal Image Loader singleton, configured with defaults before each display, using options
 * that show a placeholder while loading or for an empty address and cache in memory and on disk. A
 * progress bar in the row is shown while an image loads and hidden when it finishes or fails.
 */
package com.lanranix.jannadiamond;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.List;

public class NewsRowAdapter extends ArrayAdapter<Item>{
    private Activity activity;
    private List<Item> items;
    /**
     * Holds the item of the latest getView call; it is overwritten on every call, so it means
     * something only within that call.
     */
    private Item objBean;
    private int row;
        
        public NewsRowAdapter(Activity act, int resource, List<Item> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        items = arrayList;     
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        
        // A fresh view is inflated from the row layout and gets a new holder in its tag; a
        // recycled view brings back its holder through getTag.
        if (view == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent means layout parameters set on the row layout's
                // root element are not applied.
                view = inflater.inflate(row, null);
                
                holder = new ViewHolder();
                view.setTag(holder);
        } 
        else {
            holder = (ViewHolder)view.getTag();
        }
        
        // A null list or a position past the end returns the view unbound; with 5 items, position
        // 5 fails because 5 + 1 > 5.
        if ((items == null) || ((position + 1) > items.size()))      	
                return view;
        
        objBean = items.get(position);
        
        // The subviews are looked up again on every call and stored in the holder, whatever view
        // was passed in.
        holder.tvAltin = (TextView) view.findViewById(R.id.altin);
        holder.tvTas1 = (TextView) view.findViewById(R.id.tvtas1);
        holder.tvBarkod = (TextView) view.findViewById(R.id.tvbarkod);
        holder.tvSube = (TextView) view.findViewById(R.id.sube);
        holder.tvFiyat = (TextView) view.findViewById(R.id.fiyat);
        holder.tvTas2 = (TextView) view.findViewById(R.id.tvTas2);
        holder.imgView = (ImageView) view.findViewById(R.id.image);
        holder.pbar = (ProgressBar) view.findViewById(R.id.pbar);

        // A field with non-blank text goes through Html.fromHtml, so feed markup is rendered rather
        // than shown raw; a null or blank field clears its view, as a recycled row holds old text.
        if ((holder.tvAltin != null) && (objBean.getAltin() != null)  && (objBean.getAltin().trim().length() > 0)) {
        	holder.tvAltin.setText(Html.fromHtml(objBean.getAltin()));

        }
        else if (holder.tvAltin != null)
        	holder.tvAltin.setText("");
        if ((holder.tvTas1 != null) && (objBean.getTas1() != null)  && (objBean.getTas1().trim().length() > 0)) {
        	holder.tvTas1.setText(Html.fromHtml(objBean.getTas1()));

        }
        else if (holder.tvTas1 != null)
        	holder.tvTas1.setText("");
        if ((holder.tvFiyat != null) && (objBean.getFiyat() != null)  && (objBean.getFiyat().trim().length() > 0)) {
        	holder.tvFiyat.setText(Html.fromHtml(objBean.getFiyat()));

        }
        else if (holder.tvFiyat != null)
        	holder.tvFiyat.setText("");
        if ((holder.tvTas2 != null) && (objBean.getTas2() != null)  && (objBean.getTas2().trim().length() > 0)) {
        	holder.tvTas2.setText(Html.fromHtml(objBean.getTas2()));
        }
        else if (holder.tvTas2 != null)
        	holder.tvTas2.setText("");
        if ((holder.tvBarkod != null) && (objBean.getBarkod() != null)  && (objBean.getBarkod().trim().length() > 0)) {
        	holder.tvBarkod.setText(Html.fromHtml(objBean.getBarkod()));

        }
        else if (holder.tvBarkod != null)
        	holder.tvBarkod.setText("");
        if ((holder.tvSube != null) && (objBean.getSube() != null)  && (objBean.getSube().trim().length() > 0)) {
        	holder.tvSube.setText(Html.fromHtml(objBean.getSube()));

        }
        else if (holder.tvSube != null)
        	holder.tvSube.setText("");
         
        // If the row layout has no image view, no image work is done at all.
        if(holder.imgView != null) {
        	if ((objBean.getLink() != null)  && (objBean.getLink().trim().length() > 0)) {
        		// Copied into a final local so the anonymous listener below can use it.
        		final ProgressBar pbar = holder.pbar;
        		// Configures the shared loader with default settings; it runs for every row that
        		// has a link, right before displayImage.
        		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
        		imageLoader.displayImage(objBean.getLink(), holder.imgView, options, new SimpleImageLoadingListener() {
        			
        			@Override
        	        public void onLoadingStarted(String imageUri, View view) {
        				// The bar becomes visible when loading starts and is hidden again on
        				// failure or on completion.
        				pbar.setVisibility(View.VISIBLE);
        	        }
        			
        			@Override
        	        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        				pbar.setVisibility(View.INVISIBLE);
        	        }
        			
        			@Override
        	        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        				pbar.setVisibility(View.INVISIBLE);
        			}
        		});        	     
            } 
            else
            	holder.imgView.setImageResource(R.drawable.ic_launcher);
        }
        
        return view;
}


/**
 * Shared by all rows: the profile drawable stands in while loading and for an empty address, and
 * loaded images are cached in memory and on disk.
 */
private DisplayImageOptions options = new DisplayImageOptions.Builder()
.showStubImage(R.drawable.profile)
.showImageForEmptyUri(R.drawable.profile)
.cacheInMemory()
.cacheOnDisc()
.build();

/**
 * Process-wide singleton, so every adapter instance uses the same loader and caches.
 */
ImageLoader imageLoader = ImageLoader.getInstance();
 
/**
 * Carries a row's subviews through the view tag; pbar and imgView are private but still reachable
 * from the enclosing adapter, as Java lets an outer class read a nested class's private members.
 */
public class ViewHolder {
	public TextView tvAltin;
    public TextView tvTas1;
    public TextView tvBarkod;
    public TextView tvSube;
    public TextView tvFiyat;
    public TextView tvTas2;
    private ProgressBar pbar;
    private ImageView imgView;
}
}
