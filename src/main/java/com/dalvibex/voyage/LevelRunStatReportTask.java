/*
 * Reports a level state event with its timings. The constructor stores the language, uuid,
 * first-state flag, time since app launch, level type, level, state name and run time. run() puts
 * these with the app version code into an info object, nests it under the host package name and
 * sends it as request type 103. Errors are printed and otherwise ignored.
 */
package com.dalvibex.voyage;

import java.io.InputStream;

import org.json.JSONObject;

class LevelRunStatReportTask implements Runnable {

	/**
	 * The currentLevel argument is stored as level; each argument maps one-to-one onto the JSON
	 * key of the same name in run().
	 */
	LevelRunStatReportTask(String language, String uuid, boolean isFirstLevelState, long intervalAppLaunchTime,
						   String levelType, String currentLevel, String levelState, long levelRunTime) {
		super();
		this.language = language;
		this.uuid = uuid;
		this.isFirstLevelState = isFirstLevelState;
		this.intervalAppLaunchTime = intervalAppLaunchTime;
		this.levelType = levelType;
		this.level = currentLevel;
		this.levelState = levelState;
		this.levelRunTime = levelRunTime;
	}

	private final String language;
	private final String uuid;
	private final boolean isFirstLevelState;
	private final long intervalAppLaunchTime;
	private final String levelType;
	private final String level;
	private final String levelState;
	private final long levelRunTime;

	public void run() {
		try {
			JSONObject info = new JSONObject();
			info.put("language", language);
			// Needs StatisticsReporter.mActivity set beforehand; both the version code and the
			// package name come from it.
			info.put("versionCode", AppUtils.getVersionCode(StatisticsReporter.mActivity));
			info.put("uuid", uuid);
			info.put("isFirstLevelState", isFirstLevelState);
			info.put("intervalAppLaunchTime", intervalAppLaunchTime);
			info.put("levelType", levelType);
			info.put("level", level);
			info.put("levelState", levelState);
			info.put("levelRunTime", levelRunTime);

			JSONObject parameter = new JSONObject();
			parameter.put("packname", StatisticsReporter.mActivity.getPackageName());
			parameter.put("info", info);

			String requestPath = StatisticsUrlProvider.getUrlFromParameter(103, parameter);

			AppUtils.log_v("tao_statistics", "展示请求地址(103)：:" + requestPath);

			InputStream isData = AppUtils.getInputStreamFromUrl(requestPath);
			isData.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
