/* Stand-in for the Mobclix ad SDK, which no registry serves. */
package com.mobclix.android.sdk;

import android.content.Context;

/** A 300x50 dp banner. */
public class MobclixMMABannerXLAdView extends MobclixAdView {

	public MobclixMMABannerXLAdView(Context context) {
		super(context, 300, 50, 0xFF1E88E5);
	}
}
