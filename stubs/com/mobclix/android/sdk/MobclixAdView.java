/*
 * Stand-in for the Mobclix ad SDK, which no registry serves: no ad network is reached. It shows a
 * solid placeholder of its size, and loads once attached to a window unless paused.
 */
package com.mobclix.android.sdk;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MobclixAdView extends View {

	private final List<MobclixAdViewListener> listeners = new ArrayList<MobclixAdViewListener>();
	private final int width;
	private final int height;
	private boolean paused = false;

	protected MobclixAdView(Context context, int widthDp, int heightDp, int color) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		width = Math.round(widthDp * density);
		height = Math.round(heightDp * density);
		setBackgroundColor(color);
		setOnClickListener(view -> {
			for (MobclixAdViewListener listener : listeners) {
				listener.onAdClick(this);
			}
		});
	}

	public void addMobclixAdViewListener(MobclixAdViewListener listener) {
		listeners.add(listener);
	}

	public void pause() {
		paused = true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!paused) {
			for (MobclixAdViewListener listener : listeners) {
				listener.onSuccessfulLoad(this);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(width, height);
	}
}
