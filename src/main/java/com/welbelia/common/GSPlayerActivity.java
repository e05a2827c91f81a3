/*
 * Keeps the newest activity in the static Instance, which onDestroy leaves set. Right after
 * purchasing is initialized, it logs the store's availability and sandbox flags under the
 * purchasing tag. The banner provider is held in a field so that onDestroy can call cleanupBanner
 * before the activity goes. The GSMetrics instance serves purchase and restore tracking, which are
 * instance methods, while ad tracking is static.
 */
package com.welbelia.common;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.welbelia.common.plugins.BannerAdProvider;
import com.welbelia.player.GSMetrics;
import com.welbelia.player.mobclix.MobclixBannerAdProvider;

/**
 * Starts the player: sets up Amazon in-app purchasing and shows a banner ad at the bottom.
 */
public class GSPlayerActivity extends Activity
{
	public static GSPlayerActivity Instance = null;

	private final GSMetrics mMetrics = new GSMetrics();
	private BannerAdProvider mBannerAdProvider;

	public GSMetrics getMetrics()
	{
		return mMetrics;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Instance = this;
		AmazonPurchasingObserver.initialize();
		Log.i(AmazonPurchasingObserver._LogTag, "Observer started: available=" + AmazonPurchasingObserver.getIsAvailable()
				+ ", sandbox=" + AmazonPurchasingObserver.getIsSandboxMode());

		mBannerAdProvider = new MobclixBannerAdProvider();
		FrameLayout layout = new FrameLayout(this);
		// Format 0 yields the 300x50 banner, and it must stay the frame's first child because the
		// test helper Logs.banner looks for it there.
		layout.addView(mBannerAdProvider.getBanner(0, this), new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(layout);
	}

	@Override
	protected void onDestroy()
	{
		mBannerAdProvider.cleanupBanner();
		super.onDestroy();
	}
}
