/*
 * GSPlayerActivity asks for format 0, adds the view to its layout, and calls cleanupBanner from
 * onDestroy.
 */
package com.welbelia.common.plugins;

import android.app.Activity;
import android.view.View;

/**
 * Supplies the banner views of one ad network to the player.
 */
public abstract class BannerAdProvider {

	public abstract View getBanner(int format, Activity activity);

	public abstract void cleanupBanner();
}
