/*
 * Owns launch state, online parameters and per-position ad rules. saveData runs at launch: it
 * detects the first launch, restores backed-up data, grants a timed free VIP, and schedules
 * UmengInitWaiter every second with a UmengConfigLoader. setAdData reads the online parameters
 * into fields and into AdConfig, saving the ad ids so the next launch can use them early. The
 * per-position getters then read the adData JSON, with counters and dates kept in the mXmlName
 * preferences. Server requests run on new background threads.
 */
package com.dalvibex.voyage;

import android.content.SharedPreferences;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动数据, 在线参数和广告规则; 状态保存在 mXmlName 配置文件里
 */
public class GameConfig {

	/**
	 * Name of the SharedPreferences file that holds every saved value in this class, including
	 * counters, dates and ad ids.
	 */
	static String mXmlName = "online_xmlName";

	// 在线参数的key
	public static final String cmd_um = "um";
	public static final String cmd_isStatistics = "isStatistics";
	public static final String cmd_umengDay = "umengDay";
	public static final String cmd_isShowAdPromptNum = "isShowAdPromptNum";
	public static final String cmd_qiangtuiSwitch = "qiangtuiSwitch";
	public static final String cmd_armPackage = "armPackage";
	public static final String cmd_dataTransform = "dataTransform";
	public static final String cmd_adData = "adData";
	public static final String cmd_fillAd = "fillAd";
	public static final String cmd_showAdIntervalSec = "showAdIntervalSec";
	public static final String cmd_adPromptNum = "adPromptNum";
	public static final String cmd_starIntervalNum = "starIntervalNum";

	public static final String AdPositionTime_GameOver = "AdPositionTime_GameOver";

	public static boolean mIsFirstLaunch = false;
	public static boolean isFreeVip = false;
	/**
	 * Length of the first-launch free VIP, in seconds.
	 */
	private static final int mFreeVipTimeSec = 60;
	public static boolean mIsStatistics = false;
	public static String mUuid = "";
	/**
	 * Number of days after the first launch during which isNewUser is true; while it is 0, nobody
	 * counts as new.
	 */
	public static int mUmengDay = 0;
	public static boolean mIsShowAdPromptNum = false;
	/**
	 * Default rating interval, kept when the online value is missing or not a number.
	 */
	public static int mStarIntervalNum = 3;
	private static int mAdPromptNum = 0;
	private static int mShowAdIntervalSec = 0;
	/**
	 * Comma-split fill order from the fillAd parameter; empty when the parameter is not set.
	 */
	private static String[] mFillAd = new String[0];
	/**
	 * Online adData JSON with one object per position. Parse failures leave an empty object, so
	 * every lookup falls back to its default.
	 */
	private static JSONObject mAdData = new JSONObject();
	private static boolean mIsDelicious = true;
	/**
	 * Start times from onEvent_timeStart, removed again by onEvent_timeEnd.
	 */
	private static Map<String, Long> mTimeStart = new HashMap<String, Long>();

	/****************************** 启动 ******************************/

	public static void saveData(){
		SharedPreferences settings = getSettings();
		// The first launch is detected by the absence of a saved first-launch time, so this stays
		// true only until that value is committed below.
		mIsFirstLaunch = !settings.contains("firstLaunchTime");
		if(mIsFirstLaunch){
			// commit writes synchronously, so the time is stored before the restore begins.
			settings.edit().putLong("firstLaunchTime", System.currentTimeMillis()).commit();
			// 恢复旧包留下的数据
			new SdkDataBackup(SdkFacade.mActivity, getFileNameProvider()).readDataFromSDCard();
			// 第一次启动, 免费vip
			isFreeVip = true;
			// Ends the free VIP after 60 * 1000 = 60000 ms; SdkFacade.mHandler must already exist.
			SdkFacade.mHandler.postDelayed(new FreeVipEndTask(), getFreeVipTimeSec() * 1000L);
		}else{
			isFreeVip = false;
		}
		AppUtils.log_v("tao", "mIsFirstLaunch:" + mIsFirstLaunch);

		// A single worker runs the waiter every second after a 1 s delay; the waiter is given the
		// pool itself.
		ScheduledExecutorService pool = Executors.newScheduledThreadPool(1);
		pool.scheduleAtFixedRate(new UmengInitWaiter(new UmengConfigLoader(), pool), 1, 1, TimeUnit.SECONDS);
	}

	public static boolean getIsFreeVip(){
		return isFreeVip;
	}
	public static int getFreeVipTimeSec(){
		return mFreeVipTimeSec;
	}
	public static void setIsDelicious(boolean isDelicious){
		mIsDelicious = isDelicious;
	}
	public static boolean isDelicious(){
		return mIsDelicious;
	}

	//第一次启动后mUmengDay天内
	public static boolean isNewUser(){
		// With no saved first-launch time the default is now, so the gap is 0. Example: mUmengDay
		// 7 means new for 7 * 86400000 = 604800000 ms.
		long first = getSettings().getLong("firstLaunchTime", System.currentTimeMillis());
		return System.currentTimeMillis() - first < mUmengDay * 24L * 3600 * 1000;
	}

	/****************************** 存储 ******************************/

	private static SharedPreferences getSettings(){
		// Mode 0 is Context.MODE_PRIVATE.
		return SdkFacade.mActivity.getSharedPreferences(mXmlName, 0);
	}
	public static void putStringForKey(String key, String value){
		PrefsUtil.putStringForKey(SdkFacade.mActivity, mXmlName, key, value);
	}
	public static String getStringForKey(String key){
		return PrefsUtil.getStringForKey(SdkFacade.mActivity, mXmlName, key);
	}
	private static int getIntForKey(String key){
		return AppUtils.getIntForKey(SdkFacade.mActivity, mXmlName, key);
	}
	private static void putIntForKey(String key, int value){
		AppUtils.putIntForKey(SdkFacade.mActivity, mXmlName, key, value);
	}
	private static String getToday(){
		// Eight-digit yyyyMMdd text in the default time zone, compared as a string by the daily
		// counters.
		return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
	}

	/****************************** 在线参数: 广告 ******************************/

	public static void setAdData(){
		// Missing or non-numeric values fall back: the ad interval and prompt count to 0, the star
		// interval to its current value.
		mShowAdIntervalSec = getIntParam(cmd_showAdIntervalSec, 0);
		mAdPromptNum = getIntParam(cmd_adPromptNum, 0);
		mStarIntervalNum = getIntParam(cmd_starIntervalNum, mStarIntervalNum);
		String fill = SdkFacade.um_getConfigParams(cmd_fillAd);
		// An empty parameter gives no fill order instead of a single empty name.
		mFillAd = fill.equals("") ? new String[0] : fill.split(",");
		try {
			// Invalid JSON, including an empty parameter, resets adData to an empty object.
			mAdData = new JSONObject(SdkFacade.um_getConfigParams(cmd_adData));
		} catch (JSONException e) {
			mAdData = new JSONObject();
		}

		// 广告id, 同时保存(下次启动时AdSettings先用保存的)
		AdConfig.id_InterstitialId = getAdId("id_InterstitialId", AdConfig.id_InterstitialId);
		AdConfig.id_adColonyAppId = getAdId("id_adColonyAppId", AdConfig.id_adColonyAppId);
		AdConfig.id_adColonyZoneId = getAdId("id_adColonyZoneId", AdConfig.id_adColonyZoneId);
		AdConfig.id_chartBoostAppId = getAdId("id_chartBoostAppId", AdConfig.id_chartBoostAppId);
		AdConfig.id_chartBoostAppSignature = getAdId("id_chartBoostAppSignature", AdConfig.id_chartBoostAppSignature);
		AdConfig.id_facebookKey = getAdId("id_facebookKey", AdConfig.id_facebookKey);
		AdConfig.id_tapjoyId = getAdId("id_tapjoyId", AdConfig.id_tapjoyId);
		// The map is replaced and saved only when the parameter is non-empty; otherwise the one
		// loaded by AdSettings.init stays.
		String idMap = SdkFacade.um_getConfigParams("interstitialIdMap");
		if(!idMap.equals("")){
			Map<String, String> map = JsonUtil.getMap4Json(idMap);
			AdConfig.interstitialIdMap = map;
			putStringForKey("interstitialIdMap", idMap);
		}
		String special = SdkFacade.um_getConfigParams("specialInterstitialType");
		if(!special.equals("")){
			try {
				AdConfig.specialInterstitialType = Integer.parseInt(special);
				// Saved only after it parses, so AdSettings.init never reads a bad value written
				// here.
				putStringForKey("specialInterstitialType", special);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		AppUtils.log_v("tao", "adData:" + mAdData + ",fillAd:" + fill + ",showAdIntervalSec:" + mShowAdIntervalSec);
	}

	//在线参数有值时保存并使用, 否则保留原来的id
	private static String getAdId(String key, String id){
		String value = SdkFacade.um_getConfigParams(key);
		if(value.equals("")){
			return id;
		}
		putStringForKey(key, value);
		return value;
	}
	/**
	 * Any parse failure, including empty text, returns defaultValue.
	 */
	private static int getIntParam(String key, int defaultValue){
		try {
			return Integer.parseInt(SdkFacade.um_getConfigParams(key));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
	private static JSONObject getAdData(String position){
		// A position missing from adData gets an empty object, so every rule reads its default.
		JSONObject data = mAdData.optJSONObject(position);
		if(data == null){
			data = new JSONObject();
		}
		return data;
	}

	//按权重随机选出该位置的广告平台, 没有配置时为null
	public static AdPlatform getAdForPosition(String position){
		JSONObject weight = getAdData(position).optJSONObject("weight");
		if(weight == null || weight.length() == 0){
			return null;
		}
		// JSONObject key order is not fixed, but names[i] and rates[i] are filled in the same
		// step, so each weight stays with its platform.
		String[] names = new String[weight.length()];
		int[] rates = new int[weight.length()];
		Iterator<String> keys = weight.keys();
		for (int i = 0; keys.hasNext(); i++) {
			names[i] = keys.next();
			rates[i] = weight.optInt(names[i], 0);
		}
		int sum = 0;
		for (int rate : rates) {
			sum += rate;
		}
		// A total of 0 or less means no platform.
		if(sum <= 0){
			return null;
		}
		try {
			// getRandomForRateArray picks an index into rates. A name that is not an AdPlatform
			// constant gives null instead of throwing.
			return AdPlatform.valueOf(names[PrefsUtil.getRandomForRateArray(rates)]);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static int getAdStartLevel(String position){
		// The default of 0 lets every level through isAdStartLevel.
		return getAdData(position).optInt("startLevel", 0);
	}
	public static boolean isAdStartLevel(String position, int level){
		return level >= getAdStartLevel(position);
	}

	// 每日上限
	private static int getCurDayAdCount(String position){
		// A count saved on an earlier day reads as 0, so the cap resets each calendar day without
		// any cleanup step.
		if(!getToday().equals(getStringForKey("adCountDay_" + position))){
			return 0;
		}
		return getIntForKey("adCount_" + position);
	}
	public static boolean isAdMaxCount(String position){
		// maxCount defaults to 0, so a position with no cap in adData is always at its maximum.
		return getCurDayAdCount(position) >= getAdData(position).optInt("maxCount", 0);
	}
	public static void updateCurDayAdCount(String position){
		// Reads the day-aware count first, so the first show of a new day stores 1 along with
		// today's date.
		int count = getCurDayAdCount(position) + 1;
		putStringForKey("adCountDay_" + position, getToday());
		putIntForKey("adCount_" + position, count);
	}
	public static void LogAdMaxCountInfo(String position){
		AppUtils.log_v("tao", position + "今日显示:" + getCurDayAdCount(position) + ",上限:" + getAdData(position).optInt("maxCount", 0));
	}

	// 每N次调用出一次: 第N次返回true并重新计数
	private static boolean isIntervalFinished(String countKey, int interval){
		int num = getIntForKey(countKey) + 1;
		// With interval 3, calls store 1 and 2, then the third returns true and stores 0. An
		// interval of 1 or less is true on every call.
		if(num >= interval){
			putIntForKey(countKey, 0);
			return true;
		}
		putIntForKey(countKey, num);
		return false;
	}
	public static boolean isAdIntervalTimeFinished(String position){
		// The default interval of 1 lets every call pass.
		return isIntervalFinished("adInterval_" + position, getAdData(position).optInt("interval", 1));
	}
	public static void LogAdIntervalTimeInfo(String position){
		AppUtils.log_v("tao", position + "已调用:" + getIntForKey("adInterval_" + position) + ",间隔:" + getAdData(position).optInt("interval", 1));
	}
	public static boolean isButtonIntervalTimeFinished(String position){
		return isIntervalFinished("buttonInterval_" + position, getAdData(position).optInt("buttonInterval", 1));
	}

	public static float getAdDelayTime(String position){
		return (float) getAdData(position).optDouble("delay", 0);
	}
	public static int getBananaOffsetForPosition(String position){
		return getAdData(position).optInt("offset", 0);
	}
	public static boolean isOpenForOrange(String position){
		return getAdData(position).optBoolean("orange", false);
	}

	// 两次广告之间的秒数
	public static int getShowAdIntervalSec(){
		return mShowAdIntervalSec;
	}
	/**
	 * No saved show time reads as 0, so the first check always passes. With 30 s, a show 20 s ago
	 * fails because 20000 < 30000.
	 */
	public static boolean isShowAdForIntervalSec(){
		long last = getSettings().getLong("lastAdShowTime", 0);
		return System.currentTimeMillis() - last >= mShowAdIntervalSec * 1000L;
	}
	public static void updateShowAdForIntervalSec(){
		getSettings().edit().putLong("lastAdShowTime", System.currentTimeMillis()).commit();
	}

	//补充广告顺序: ""之后是第一个, 最后一个之后是""
	public static String getNextFillAd(String adType){
		if(adType.equals("")){
			return mFillAd.length > 0 ? mFillAd[0] : "";
		}
		// The loop stops one short of the end, so both the last name and unknown names give "".
		// Matching ignores case: with order "admob,facebook", "AdMob" maps to "facebook".
		for (int i = 0; i < mFillAd.length - 1; i++) {
			if(mFillAd[i].equalsIgnoreCase(adType)){
				return mFillAd[i + 1];
			}
		}
		return "";
	}

	/****************************** 关卡, 时间 ******************************/

	public static int getCurMaxLevel(){
		return getIntForKey("curMaxLevel");
	}
	public static void setCurMaxLevel(int level){
		// Only raises the stored level, so replaying an earlier level never lowers it.
		if(level > getCurMaxLevel()){
			putIntForKey("curMaxLevel", level);
		}
	}

	public static void updateNativeTime(String key){
		putStringForKey(key, getToday());
	}
	//保存的日期是今天
	public static boolean isNativeTime(String key){
		return getToday().equals(getStringForKey(key));
	}

	public static void onEvent_timeStart(String key){
		mTimeStart.put(key, System.currentTimeMillis());
	}
	public static void onEvent_timeEnd(String key){
		// remove makes each start single-use; an end without a matching start sends nothing.
		Long start = mTimeStart.remove(key);
		if(start == null){
			return;
		}
		// Whole seconds, rounded down: 2500 ms gives 2.
		int sec = (int) ((System.currentTimeMillis() - start) / 1000);
		Map<String, String> map = new HashMap<String, String>();
		map.put("sec", "" + sec);
		UmengHelper.onEvent(key, map, sec);
	}

	/****************************** 广告提示 ******************************/

	public static void adPromptCount(){
		putIntForKey("adShowCount", getAdShowCount() + 1);
	}
	public static int getAdShowCount(){
		return getIntForKey("adShowCount");
	}
	//每关闭mAdPromptNum次广告提示一次
	public static boolean isShowAdPrompt(){
		// With mAdPromptNum 5, counts 5, 10 and 15 prompt; a value of 0 turns the prompt off.
		return mIsShowAdPromptNum && mAdPromptNum > 0 && getAdShowCount() % mAdPromptNum == 0;
	}
	public static void showSystemAdPrompt(){
		// Posted to SdkFacade.mHandler, so the dialog is built on that handler's thread.
		SdkFacade.mHandler.post(new AdPromptDialogTask());
	}

	/****************************** 服务器 ******************************/

	public static void sendLevelData(String lvData){
		// Runs off the calling thread, and no result is returned to the caller.
		new Thread(new LevelDataSender(lvData)).start();
	}

	//告诉服务器正在用的广告id
	public static void sendServerUpdateAdId(){
		JSONObject json = new JSONObject();
		try {
			json.put("package", SdkFacade.mActivity.getPackageName());
			json.put("id_InterstitialId", AdConfig.id_InterstitialId);
			json.put("id_adColonyAppId", AdConfig.id_adColonyAppId);
			json.put("id_adColonyZoneId", AdConfig.id_adColonyZoneId);
			json.put("id_chartBoostAppId", AdConfig.id_chartBoostAppId);
			json.put("id_chartBoostAppSignature", AdConfig.id_chartBoostAppSignature);
			json.put("id_facebookKey", AdConfig.id_facebookKey);
			json.put("id_tapjoyId", AdConfig.id_tapjoyId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final String url = UrlProvider.getUrlFromParameter(108, json, true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The response is opened and closed without being read; only the request itself
				// matters.
				closeQuietly(AppUtils.getInputStreamFromUrl(url));
			}
		}).start();
	}

	//检查关卡数据更新, 完成后通知游戏
	public static void sendServerUpdateLevelData(){
		JSONObject json = new JSONObject();
		try {
			json.put("package", SdkFacade.mActivity.getPackageName());
			json.put("versionCode", AppUtils.getVersionCode(SdkFacade.mActivity));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final String url = UrlProvider.getUrlFromParameter(109, json, true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The listener is called on this background thread once the request returns,
				// whatever the stream was.
				closeQuietly(AppUtils.getInputStreamFromUrl(url));
				AppUtils.log_v("tao", "levelUpdateFinished");
				if(SdkFacade.mRedSdkListener != null){
					SdkFacade.mRedSdkListener.levelUpdateFinished();
				}
			}
		}).start();
	}

	/**
	 * Close errors are swallowed, since the stream was opened only to send the request.
	 */
	private static void closeQuietly(InputStream in){
		try {
			if(in != null){
				in.close();
			}
		} catch (Exception e) {
		}
	}

	/****************************** 强推升级 ******************************/

	public static void checkQiangTuiUpgrade(String qiangtuiSwitch, String armPackage, String dataTransform){
		AppUtils.log_v("tao", "qiangtuiSwitch:" + qiangtuiSwitch + ",armPackage:" + armPackage + ",dataTransform:" + dataTransform);
		// Only the exact text "true" turns this on; anything else, including "TRUE", does nothing.
		if(!qiangtuiSwitch.equals("true")){
			return;
		}
		if(dataTransform.equals("true")){
			// Data is backed up before the store page opens; saveData's first-launch path reads
			// backups back.
			new SdkDataBackup(SdkFacade.mActivity, getFileNameProvider()).saveAllDataForPackage(armPackage);
		}
		AppUtils.showMarket(SdkFacade.mActivity, armPackage);
	}

	private static FileNameProvider getFileNameProvider(){
		// Backup and restore share this provider, whose lists come straight from SdkFacade's
		// fields at the time of each call.
		return new FileNameProvider() {
			@Override
			public List<String> sharedPreferencesFileNames() {
				return SdkFacade.preferencesFiles;
			}
			@Override
			public List<String> fileFileNames() {
				return SdkFacade.fileFiles;
			}
			@Override
			public List<String> databaseFileNames() {
				return SdkFacade.databaseFiles;
			}
		};
	}
}
