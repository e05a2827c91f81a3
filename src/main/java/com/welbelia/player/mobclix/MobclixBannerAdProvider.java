/*
 * Supplies Mobclix banner views to the shared banner plugin and acts as the listener for their
 * events. getBanner builds a view for the requested format and registers this object on it. Load
 * results switch the view's visibility and are counted in GSMetrics, and clicks are counted too.
 * Only one view is held, so each getBanner call replaces the reference that cleanupBanner pauses.
 */
package com.welbelia.player.mobclix;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.welbelia.common.plugins.BannerAdProvider;
import com.welbelia.player.GSMetrics;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixIABRectangleMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

public class MobclixBannerAdProvider extends BannerAdProvider implements MobclixAdViewListener {

	private static String TAG = "MobclixBannerAdvertisingView";
	private MobclixAdView mAdView;
	private static final String PROVIDER = "mobclix";

	public View getBanner(int format, Activity activity) {
		// Formats 0 and 1 share the XL banner view, and formats 2 and 3 share the rectangle view.
		switch (format) {
		case 0:
		case 1:
			mAdView = new MobclixMMABannerXLAdView(activity);
			break;
		case 2:
		case 3:
			mAdView = new MobclixIABRectangleMAdView(activity);
			break;
		}
		
		mAdView.addMobclixAdViewListener(this);
		return mAdView;
	}

	public void cleanupBanner() {
		if (mAdView != null) {
			// Pauses rather than releasing, so the view stays referenced until the next getBanner
			// replaces it.
			mAdView.pause();
		}

	}

	///// AdView delegate method implementations

	@Override
	public void onSuccessfulLoad(MobclixAdView view) {
		// track the ad shown event
		GSMetrics.trackAdShown(PROVIDER);
		Log.v(TAG, "MobclixBannerAdView presented.");
		// A loaded ad becomes visible here, while a failed load uses GONE so the view takes no
		// layout space.
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailedLoad(MobclixAdView view, int errCode) {
		// track the failed event
		GSMetrics.trackAdLoadFailed(PROVIDER);
		Log.v(TAG, "MobclixBannerAdView failed to load with error code: "
				+ errCode);
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAdClick(MobclixAdView adView) {
		// track the click event
		GSMetrics.trackAdClicked(PROVIDER);
		Log.v(TAG, "Ad clicked!");
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView view, String string) {
		Log.v(TAG, "The custom ad responded with '" + string + "' when touched!");
	}

	@Override
	public String keywords() {
		// The same fixed keyword and query strings are returned to the ad SDK on every call.
		return "demo,mobclix";
	}

	@Override
	public String query() {
		return "query";
	}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView adView, int openAllocationCode) {
		Log.v(TAG, "The ad request returned open allocation code: " + openAllocationCode);
		return false;
	}

}
