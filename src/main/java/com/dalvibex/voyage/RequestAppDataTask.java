/*
 * Worker-thread task that picks a promoted app from the cached list, refetching the list once if
 * none qualifies. On success it stores the app in Popularizer.mAppData and posts CacheAppRunnable
 * to the UI thread; otherwise it calls requestFail.
 */
package com.dalvibex.voyage;

import org.json.JSONObject;

class RequestAppDataTask implements Runnable {

	@Override
	public void run() {
		try {
			JSONObject validApp = Popularizer.getValidAppData();

			// No usable app yet: fetch the list once and try again
			if (validApp == null) {
				Popularizer.request_appDataList();
				validApp = Popularizer.getValidAppData();
				if (validApp == null) {
					AppUtils.log_v(Popularizer.TAG, "没有可用的推广app");
					// Requires mPopularizeListener to be set; if it is null, this throws and the
					// catch only prints it.
					Popularizer.mPopularizeListener.requestFail();
					return;
				}
			}
			Popularizer.mAppData = validApp;
			AppUtils.log_v("tao", "请求成功");
			Popularizer.mActivity.runOnUiThread(new CacheAppRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
