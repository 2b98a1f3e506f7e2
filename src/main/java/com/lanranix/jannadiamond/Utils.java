/*
 * Answers whether the device has a connected active network, using the system ConnectivityManager.
 */
package com.lanranix.jannadiamond;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helpers shared by the category screens.
 */
public class Utils {

	/** True when the ConnectivityManager reports an active, connected network. */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, so the null check comes first
		// and counts as offline.
		return info != null && info.isConnected();
	}
}
