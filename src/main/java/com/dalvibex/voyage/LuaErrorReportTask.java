/*
 * Reports a script error with its page, line, message and traceback. Unlike the level reports, the
 * parameters stay flat with no nested info object. They are passed to the separate lua-error URL
 * builder with code 200, and failures are ignored.
 */
package com.dalvibex.voyage;

import java.io.InputStream;

import org.json.JSONObject;

class LuaErrorReportTask implements Runnable {

	LuaErrorReportTask(String pageName, String currentLevel, String errorMsg, String traceBack) {
		super();
		this.pageName = pageName;
		// The second constructor argument, named currentLevel, is stored as the line number and
		// sent under lineNum.
		this.lineNum = currentLevel;
		this.errorMsg = errorMsg;
		this.traceback = traceBack;
	}

	private final String pageName;
	private final String lineNum;
	private final String errorMsg;
	private final String traceback;

	public void run() {
		try {
			JSONObject parameter = new JSONObject();
			parameter.put("packName", StatisticsReporter.mActivity.getPackageName());
			parameter.put("pageName", pageName);
			parameter.put("lineNum", lineNum);
			parameter.put("errorMsg", errorMsg);
			parameter.put("traceback", traceback);
			parameter.put("versionCode", AppUtils.getVersionCode(StatisticsReporter.mActivity));

			String requestPath = StatisticsUrlProvider.getLuaErrorUrlFromParameter(200, parameter);

			AppUtils.log_v("tao_statistics", "展示请求地址(104)：:" + requestPath);

			InputStream isData = AppUtils.getInputStreamFromUrl(requestPath);
			isData.close();
		} catch (Exception e) {
		}

	}
}
