/*
 * Sends a click report for the promoted app now showing. It builds parameters from the host
 * package, the current ad id and the language, then requests URL type 105 and closes the response
 * without reading it.
 */
package com.dalvibex.voyage;

import java.io.InputStream;

import org.json.JSONObject;

class ClickReportTask implements Runnable {
	public void run() {
		try {
			JSONObject parameter = new JSONObject();
			parameter.put("frompackname", Popularizer.mCurPackName);
			parameter.put("pushgameid", Popularizer.mCurAdId + "");
			parameter.put("lan", Localization.getLanguageId());
			String requestPath = UrlProvider.getUrlFromParameter(105, parameter, false);

			AppUtils.log_v(Popularizer.TAG, "点击请求地址(105):" + requestPath);

			InputStream isData = AppUtils.getInputStreamFromUrl(requestPath);
			isData.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
