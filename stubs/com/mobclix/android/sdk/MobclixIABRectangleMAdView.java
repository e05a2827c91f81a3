/* Stand-in for the Mobclix ad SDK, which no registry serves. */
package com.mobclix.android.sdk;

import android.content.Context;

/** A 300x250 dp banner. */
public class MobclixIABRectangleMAdView extends MobclixAdView {

	public MobclixIABRectangleMAdView(Context context) {
		super(context, 300, 250, 0xFF43A047);
	}
}
