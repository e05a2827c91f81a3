/*
 * Test helpers that read back Robolectric's captured log messages for one tag, in order, and find
 * the banner that a GSPlayerActivity put on screen.
 */
package com.welbelia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class Logs {

	public static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	public static View banner(Activity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The content frame's first child is the activity's FrameLayout, and that layout's first
		// child is the banner.
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}
}
