/*
 * Checks what one setup leaves behind: the static activity and observer handles, the store's
 * availability and sandbox flags, and a visible 300x50 Mobclix banner that has logged adShown.
 */
package com.welbelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.welbelia.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GSPlayerActivityTest {

	@Test
	public void startsWithPurchasingAndAShownBanner() {
		GSPlayerActivity activity = Robolectric.buildActivity(GSPlayerActivity.class).setup().get();

		assertSame(activity, GSPlayerActivity.Instance);
		assertTrue(AmazonPurchasingObserver.getIsInitialized());
		assertTrue(AmazonPurchasingObserver.getIsAvailable());
		assertTrue(AmazonPurchasingObserver.getIsSandboxMode());
		AmazonPurchasingObserver observer = AmazonPurchasingObserver.Instance;
		// Calling initialize again keeps the same Instance, so another call does not replace the
		// observer.
		AmazonPurchasingObserver.initialize();
		assertSame(observer, AmazonPurchasingObserver.Instance);
		View banner = Logs.banner(activity);
		assertTrue(banner instanceof MobclixMMABannerXLAdView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The stub banner reports a load when it is attached to the window, and that load is what
		// leads to this line.
		assertTrue(Logs.messages("GSMetrics").contains("adShown: provider=mobclix"));
	}
}
