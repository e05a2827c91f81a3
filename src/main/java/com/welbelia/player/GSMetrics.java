/*
 * Ad events are static calls keyed by the network name. Purchase and restore tracking go through
 * an instance, such as the one GSPlayerActivity.getMetrics returns. Both share the key=value
 * layout that values builds.
 */
package com.welbelia.player;

import android.util.Log;

/**
 * Records ad and purchase events, each as one log line under the tag "GSMetrics".
 */
public class GSMetrics {

	private static final String TAG = "GSMetrics";

	public static void trackAdShown(String provider) {
		Log.i(TAG, "adShown: provider=" + provider);
	}

	public static void trackAdLoadFailed(String provider) {
		Log.i(TAG, "adLoadFailed: provider=" + provider);
	}

	public static void trackAdClicked(String provider) {
		Log.i(TAG, "adClicked: provider=" + provider);
	}

	public void trackPurchase(String platform, String sku, String title, String price) {
		Log.i(TAG, "purchase: " + values(platform, sku, title, price));
	}

	public void trackRestore(String platform, String sku, String title, String price) {
		Log.i(TAG, "restore: " + values(platform, sku, title, price));
	}

	private static String values(String platform, String sku, String title, String price) {
		// Gives, for example, "platform=amazongamecircle, sku=sku.cached, title=Sword,
		// price=$0.99"; a null field shows up as the text null.
		return "platform=" + platform + ", sku=" + sku + ", title=" + title + ", price=" + price;
	}
}
