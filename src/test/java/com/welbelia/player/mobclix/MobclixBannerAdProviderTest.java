/*
 * Drives MobclixBannerAdProvider directly and through a full GSPlayerActivity: which view each
 * format yields, what a failed load and a click leave in the log, and that destroy pauses the
 * banner.
 */
package com.welbelia.player.mobclix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixIABRectangleMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.welbelia.Logs;
import com.welbelia.common.GSPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MobclixBannerAdProviderTest {

	/**
	 * Built but never set up, so it only serves as a Context for views that stay unattached.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).get();
	private final MobclixBannerAdProvider provider = new MobclixBannerAdProvider();

	@Test
	public void formatsGiveTheirViews() {
		// Formats 0 and 1 give the 300x50 view; formats 2 and 3 give the 300x250 rectangle.
		assertTrue(provider.getBanner(0, activity) instanceof MobclixMMABannerXLAdView);
		assertTrue(provider.getBanner(1, activity) instanceof MobclixMMABannerXLAdView);
		assertTrue(provider.getBanner(2, activity) instanceof MobclixIABRectangleMAdView);
		assertTrue(provider.getBanner(3, activity) instanceof MobclixIABRectangleMAdView);
	}

	@Test
	public void failedLoadHidesTheBanner() {
		MobclixAdView view = (MobclixAdView) provider.getBanner(0, activity);
		// Calls the provider's onFailedLoad as the SDK would call a listener; the error code plays
		// no part in the assertions.
		provider.onFailedLoad(view, 404);

		assertEquals(View.GONE, view.getVisibility());
		assertTrue(Logs.messages("GSMetrics").contains("adLoadFailed: provider=mobclix"));
	}

	@Test
	public void clickIsTracked() {
		// View.performClick returns true only when a click listener ran, here the stub's listener,
		// which passes the click on to the provider's listener.
		assertTrue(Logs.banner(Robolectric.buildActivity(GSPlayerActivity.class).setup().get()).performClick());

		assertTrue(Logs.messages("GSMetrics").contains("adClicked: provider=mobclix"));
	}

	@Test
	public void destroyPausesTheBanner() {
		ActivityController<GSPlayerActivity> controller = Robolectric.buildActivity(GSPlayerActivity.class).setup();
		View banner = Logs.banner(controller.get());
		ViewGroup layout = (ViewGroup) banner.getParent();
		controller.pause().stop().destroy();
		// Clearing the log means any line after this point can only come from attaching the banner
		// again.
		ShadowLog.reset();

		// attached again, a banner that is not paused loads again
		layout.removeView(banner);
		layout.addView(banner);
		// An empty log shows the view stayed paused after destroy, so it did not load again.
		assertEquals(0, Logs.messages("GSMetrics").size());
	}
}
