/*
 * Tracks moves to the background and back in static state shared by every caller. onStop sets the
 * background flag and notifies the listener. onResume reports a return only when that flag is set
 * and the activity given to init is the top activity of the running task. setBackgroundListener
 * and init must both run first, because these paths use the stored listener and activity without
 * null checks.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 应用程序前后台监听器
 * 
 * 应用程序切到后台的时候，会触发Activity的onStop
 */
public class ForegroundTracker {
	// 标记应用是否已切到后台
	private static boolean isBackground = false;
	private static Activity mActivity = null;

	public static void init(Activity activity) {
		mActivity = activity;
	}

	public static void onStop() {
		isBackground = true;

		if (isBackground) {
			mBackgroundListener.enterBackground();
		}
	}

	private static void onUserLeaveHint() {
	}

	public static void onResume() {
		String className = mActivity.getComponentName().getClassName();

		String topClassName = getCurClassName(mActivity.getApplicationContext());

		// A second onResume with no onStop in between does nothing, because the flag was already
		// cleared; the same holds when another activity is on top.
		if (className.equals(topClassName) && isBackground) {
			isBackground = false;
			mBackgroundListener.enterForeground();
		}
	}

	private static BackgroundListener mBackgroundListener = null;

	public static void setBackgroundListener(BackgroundListener bl) {
		mBackgroundListener = bl;
	}

	private static String getCurClassName(Context context) {
		ActivityManager activityManager = ((ActivityManager) context
				.getSystemService(
				Context.ACTIVITY_SERVICE));
		// Asks for at most one task, the most recent one; get(0) requires the returned list to be
		// non-empty.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
				.getRunningTasks(1);
		ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos
				.get(0);

		ComponentName topActivity = runningTaskInfo.topActivity;
		return topActivity.getClassName();
	}

	private static boolean isAppOnBackground() {

		ActivityManager activityManager = (ActivityManager) mActivity
				.getApplicationContext().getSystemService(
				Context.ACTIVITY_SERVICE);
		String packageName = mActivity.getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();

		if (appProcesses != null) {

			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE) {
					return false;
				}
			}
		}

		return true;
	}

}
