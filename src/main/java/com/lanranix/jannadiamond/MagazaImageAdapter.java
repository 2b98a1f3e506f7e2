/*
 * Supplies a gallery with one framed ImageView per drawable id from the array given at
 * construction. The frame's background resource is looked up once from the theme and reused by
 * every view that getView builds.
 */
package com.lanranix.jannadiamond;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Gallery adapter for the store photos: one ImageView per drawable id, framed by the theme's
 * gallery item background.
 */
public class MagazaImageAdapter extends BaseAdapter {
	private Context context;
	private int[] res;
	private int itemBackground;

	public MagazaImageAdapter(Context c, int[] res) {
		context = c;
		this.res = res;
		// Reads galleryItemBackground through the GaleriOlusturma styleable from the context's
		// theme, with 0 when the theme sets none. recycle gives the TypedArray back, so it must
		// come after the read.
		TypedArray a = c.obtainStyledAttributes(R.styleable.GaleriOlusturma);
		itemBackground = a.getResourceId(R.styleable.GaleriOlusturma_android_galleryItemBackground, 0);
		a.recycle();
	}

	public int getCount() {
		return res.length;
	}

	public Object getItem(int position) {
		return res[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call builds a new ImageView even when a recycled one is
		// offered.
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(res[position]);
		imageView.setBackgroundResource(itemBackground);
		return imageView;
	}
}
