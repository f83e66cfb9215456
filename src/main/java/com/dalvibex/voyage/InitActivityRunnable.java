/*
 * Binds the host activity into the static state of AdManager, EvaluateDialog, AppUtils and
 * AdSettings and counts one more launch under key_launchNum. It then loads strings and settings
 * and starts the Facebook SDK and event logger.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.os.Handler;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

class InitActivityRunnable implements Runnable {
	private final Activity hostActivity;

	InitActivityRunnable(Activity activity) {
		hostActivity = activity;
	}

	@Override
	public void run() {
		// new Handler() binds to the calling thread's looper, so this must run on the main thread
		// for the video button handler to post there.
		AdManager.button_video_handler = new Handler();
		AdManager.activity = hostActivity;
		EvaluateDialog.activity = hostActivity;
		AppUtils.activity = hostActivity;// 设置应用Activity
		AdSettings.mActivity = hostActivity;// 设置应用Activity
		int num = AppUtils.getIntForKey( AdConfig.key_launchNum ) + 1;// 增加一次启动次数
		AppUtils.putIntForKey( AdConfig.key_launchNum, num );// 设置启动次数
		AdStrings.init( hostActivity );// 初始化配置
		AdSettings.init();// 初始化配置

		// 设置Facebook Logger
		FacebookSdk.sdkInitialize( AdManager.activity );
		// The logger is created only after sdkInitialize has been called with the same activity.
		AdManager.mFacebookEventsLogger = AppEventsLogger.newLogger( AdManager.activity );
	}
}
