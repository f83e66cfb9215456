/*
 * Reports a level result. The constructor captures the level type, level, stars, score and uuid.
 * run() wraps them with the app version code into an info object, nests that under the host
 * package name and sends it as request type 201; any failure is silently ignored.
 */
package com.dalvibex.voyage;

import java.io.InputStream;

import org.json.JSONObject;

class LevelResultReportTask implements Runnable {

	LevelResultReportTask(String levelType, String currentLevel, int star, int score, String uuid) {
		super();
		this.levelType = levelType;
		this.level = currentLevel;
		this.star = star;
		this.score = score;
		this.uuid = uuid;
	}

	private final String levelType;
	private final String level;
	private final int star;
	private final int score;
	private final String uuid;
	
	public void run() {
		try {
			JSONObject info = new JSONObject();
			info.put("levelType", levelType);
			info.put("level", level);
			info.put("star", star);
			info.put("score", score);
			info.put("uuid", uuid);
			// Reads StatisticsReporter.mActivity, so that activity must be set before this task
			// runs or the catch swallows the failure.
			info.put("versionCode", AppUtils.getVersionCode(StatisticsReporter.mActivity));
			
			JSONObject parameter = new JSONObject();
			parameter.put("packname", StatisticsReporter.mActivity.getPackageName());
			parameter.put("info", info);
			
			String requestPath = StatisticsUrlProvider.getUrlFromParameter(201, parameter);

			AppUtils.log_v("tao_statistics", "展示请求地址(201):" + requestPath);

			InputStream isData = AppUtils.getInputStreamFromUrl(requestPath);
			isData.close();
		} catch (Exception e) {
		}
	}

}
