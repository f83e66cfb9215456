/*
 * Sends level events, star scores and Lua errors on new threads. init must come first, because
 * onEvent uses the stored activity and the launch time. Level start times are kept in memory, and
 * whether each level state has been seen before is kept in preferences under xmlName.
 */
package com.dalvibex.voyage;

import java.util.HashMap;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Level statistics (103), level star scores (201) and Lua errors (200); each report is sent on
 * its own thread.
 */
public class StatisticsReporter {
	static Activity mActivity = null;

	public static final String levelState_start = "start";
	public static final String levelState_fail = "fail";
	public static final String levelState_finish = "finish";

	// 已上报过的关卡状态存在这个文件里
	private static final String xmlName = "statistics_xmlName";
	/**
	 * elapsedRealtime taken at init; if init never ran it stays 0, and the launch interval becomes
	 * time since boot.
	 */
	private static long mLaunchTime = 0;
	// 各关卡开始的时间
	private static HashMap<String, Long> mLevelStartTime = new HashMap<String, Long>();

	public static void init(final Activity activity) {
		mActivity = activity;
		mLaunchTime = SystemClock.elapsedRealtime();
	}

	public static void initTestMode(final Activity activity) {
		init(activity);
		AppUtils.log_v("tao_statistics", "test mode");
	}

	public static void setLogMode(boolean isLog) {
		AppUtils.isLog = isLog;
	}

	/**
	 * A start records the level's start time and reports a run time of 0; fail and finish report
	 * the seconds since that start (0 if the level was never started).
	 */
	public static void onEvent(String uuid, String levelType, String level, String levelState) {
		long now = SystemClock.elapsedRealtime();
		// For example, levelType "main" and level "3" give the key "main_3".
		String levelKey = levelType + "_" + level;
		long levelRunTime = 0;
		if (levelState.equals(levelState_start)) {
			mLevelStartTime.put(levelKey, now);
		} else if (mLevelStartTime.containsKey(levelKey)) {
			// For example, a start at 10000 ms and a finish at 73500 ms give 63 s, with the
			// fraction dropped. The start entry stays in place, so repeated finishes all measure
			// from the same start until the next one.
			levelRunTime = (now - mLevelStartTime.get(levelKey)) / 1000;
		}

		String stateKey = levelKey + "_" + levelState;
		// True only the first time this level and state is seen across launches, for example for
		// "main_3_finish", because the flag is stored as 1 right afterwards.
		boolean isFirstLevelState = AppUtils.getIntForKey(mActivity, xmlName, stateKey) == 0;
		if (isFirstLevelState) {
			AppUtils.putIntForKey(mActivity, xmlName, stateKey, 1);
		}

		long intervalAppLaunchTime = (now - mLaunchTime) / 1000;
		AppUtils.log_v("tao_statistics", levelKey + " " + levelState + " first:" + isFirstLevelState
				+ " launch:" + intervalAppLaunchTime + " run:" + levelRunTime);
		// The language is read on the calling thread, and the task receives only plain values.
		new Thread(new LevelRunStatReportTask(Localization.getLanguage(), uuid, isFirstLevelState,
				intervalAppLaunchTime, levelType, level, levelState, levelRunTime)).start();
	}

	public static void starScoreEvent(String uuid, String levelType, String level, int star, int score) {
		new Thread(new LevelResultReportTask(levelType, level, star, score, uuid)).start();
	}

	public static void luaErrorEvent(String pageName, String lineNum, String errorMsg, String traceback) {
		new Thread(new LuaErrorReportTask(pageName, lineNum, errorMsg, traceback)).start();
	}
}
