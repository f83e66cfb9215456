/*
 * Sends a show report for the current promoted app. Parameters are the host package, the current
 * ad id as a string and the language, sent as request type 104. The response is closed unread, and
 * errors are printed.
 */
package com.dalvibex.voyage;

import java.io.InputStream;

import org.json.JSONObject;

class ShowReportTask implements Runnable {

	ShowReportTask() {
		super();
	}

	public void run() {
		try {
			
			JSONObject parameter = new JSONObject();
			parameter.put("frompackname", Popularizer.mCurPackName);
			parameter.put("pushgameid", Popularizer.mCurAdId + "");
			parameter.put("lan", Localization.getLanguageId());
			String requestPath = UrlProvider.getUrlFromParameter(104, parameter, false);

			AppUtils.log_v(Popularizer.TAG, "展示请求地址(104)：:" + requestPath);

			InputStream isData = AppUtils.getInputStreamFromUrl(requestPath);
			isData.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
