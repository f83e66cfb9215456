/*
 * Static coordinator of a cross-promotion flow. After init records the host activity and package,
 * it starts the install-watch thread and, once the launch threshold is reached, may fetch a
 * promoted-app list on a worker thread. getValidAppData picks the highest-weighted app that is not
 * blacklisted, finished or installed, cacheCurApp preloads its page in a WebView, and show()
 * either displays a loaded app or triggers a new fetch. A click records the app in the wait set
 * and opens its store page. When InstallCheckTask later finds it installed, awardDialog pays the
 * award through the listener and reports completion. All state is held in static fields shared by
 * these threads.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class Popularizer {
    /**
     * Set by initData; used for UI-thread posting and WebViews, so init or initTestMode must run
     * before show or any request.
     */
    static Activity mActivity = null;
    static PopularizeListener mPopularizeListener = null;
	public static PopularizeCloseListener mPopularizeCloseListener = null;
    static String TAG = "Popularize";

    /**
     * Source package sent with every request: the host's own package, or a fixed package in test
     * mode.
     */
    static String mCurPackName = "";
	static String direction = "";
	static String position = "";
	static String mShowPackName = "";
	private static int mShowAwardNum = 0;
	private static String mShowAwardDescribe = "";
	/**
	 * Stays -1 until cacheCurApp reads pushgameid from the chosen app; the show and click reports
	 * send whatever value it holds when they run.
	 */
	static int mCurAdId = -1;
	/**
	 * Written by RequestAppDataTask on a worker thread and then read by cacheCurApp when it runs.
	 */
	static JSONObject mAppData = null;
	/**
	 * These three lists come from the last successful type-97 response; they stay null until then
	 * and are replaced together on each success.
	 */
	private static JSONArray mAppDataList = null;
	private static JSONArray mAppWeighDecList = null;
	private static JSONArray mAppBlackList = null;
	
	/**
	 * Set by show() when the position is GameLaunch and no app is loaded yet.
	 */
	static boolean isShow = false;
	/**
	 * Cleared by show() before displaying, so each loaded app is shown at most once.
	 */
	static boolean adLoaded = false;

	private static Random mRandom = new Random();
	public static boolean isClickPopularize = false;
	private static Thread thread_listRequest = null;
	/**
	 * Lets checkUserTask start only one install-watch thread for the life of the class.
	 */
	private static Thread thread_checkUserTask = null;

	/**
	 * Same sequence as init, but forces the test package and the test close-button value.
	 */
	public static void initTestMode(final Activity activity) {
		initData(activity);
		setTestMode(true);
		init();
	}
	
	public static void init(final Activity activity) {
		initData(activity);
		setTestMode(false);
		init();
	}
	
	/**
	 * Must run before setTestMode, which reads mActivity.
	 */
	private static void initData(final Activity activity) {
		mActivity = activity;
		AppUtils.activity = mActivity;
		Localization.init(activity);
	}
	
	public static void setLogMode(boolean isLog) {
		ViewConstants.isLog = isLog;
	}
	
	private static void setTestMode(boolean isTestMode) {
		if (!isTestMode) {
			mCurPackName = mActivity.getPackageName();
			ViewConstants.viewCloseButton = 0;
		} else {
			mCurPackName = "com.reliefwakespread.pronounce";
			ViewConstants.viewCloseButton = 0xFF;
		}
	}
	
	public static void setListener(PopularizeListener listener) {
		mPopularizeListener = listener;
	}
	
	public static void setCloseListener(PopularizeCloseListener listener) {
		mPopularizeCloseListener = listener;
	}

	/**
	 * Counts launches up to a threshold. It returns true once the stored count reaches
	 * targetLaunchNum_recommend; otherwise it stores count+1 and returns false. For example, with
	 * threshold 3 and stored 1, it stores 2 and returns false.
	 */
	private static boolean isLaunch() {
		int launchNum = AppUtils.getIntForKey(ViewConstants.key_launchNum);
		boolean isLanch = true;
		if (launchNum >= ViewConstants.targetLaunchNum_recommend) {
			return isLanch;
		}
		launchNum++;
		// Writes under the literal key "recommendNum", while the read above uses
		// ViewConstants.key_launchNum.
		AppUtils.putIntForKey("recommendNum", launchNum);
		isLanch = false;
		return isLanch;
	}
	
	/**
	 * Does nothing on launches below the threshold. After that it starts the install watcher, and
	 * prefetches only while isDueForInstallDate returns false.
	 */
	private static void init() {
		if (isLaunch()) {
			checkUserTask();
			if (!AppUtils.isDueForInstallDate(mActivity, ViewConstants.mShowDay)) {
				sendRequest();
			}
		}
	}
	
	public static void setShowTimeDay(int day) {
		ViewConstants.mShowDay = day;
	}
	
	/**
	 * Creates a WebView, so it must run on the UI thread. It copies the chosen app's fields into
	 * statics, builds the page URL for the current orientation and loads it off-screen. A missing
	 * JSON key ends the method in the catch, with fields already copied before it left as they
	 * are.
	 */
	static void cacheCurApp() {
		if (mAppData != null) {
			try {
				direction = "shu";
				if (AppUtils.isLandscape()) {
					direction = "heng";
				}
				mShowPackName = mAppData.getString("packname");
				mShowAwardNum = mAppData.getInt("giftcount");
				mShowAwardDescribe = mAppData.getString("giftdes");
				mCurAdId = mAppData.getInt("pushgameid");
				UrlProvider.setUrlHtml(mCurPackName, mCurAdId, Localization.getLanguageId(), direction);
				AppUtils.log_v(TAG, "Start caching:" + mCurAdId);

				WebView wb = new WebView(mActivity);
				wb.setWebViewClient(new AdWebViewClient());
			       wb.loadUrl(UrlProvider.getUrlHtml());
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
		}
    }
    
    /**
     * Display happens on the UI thread through ShowAppRunnable, so show() may be called from any
     * thread.
     */
    static void showCurApp(String position) {
    	mActivity.runOnUiThread(new ShowAppRunnable(position));
    }
    
    public static void show(String position, boolean alreadAddedView) {
    	try {
    		// Checks the current call stack for "onCreate". When found, the show is refused, and
    		// the listener told, unless TimingLogger reports the "onCreateShow" timer overdue for
    		// the argument 10.
    		if (Log.getStackTraceString(new Throwable()).indexOf("onCreate") != -1) {
				if (!TimingLogger.isOverdueForString("onCreateShow", 10)) {
					if (mPopularizeCloseListener != null) {
						mPopularizeCloseListener.popularizeFail(position, alreadAddedView);
					}
					return;
				}
			}

    		// Before the install-date threshold passes, nothing is shown; the position is
    		// remembered only once showing is allowed.
    		boolean openAd = AppUtils.isDueForInstallDate(mActivity, ViewConstants.mShowDay);
    		if (openAd == false) {
    			if (mPopularizeCloseListener != null) {
    				mPopularizeCloseListener.popularizeFail(position, alreadAddedView);
    			}
    			AppUtils.log_v("tao", ViewConstants.mShowDay + "天后显示自推");
    			return;
    		} else {
    			Popularizer.position = position;
    		}
    		
    		// A preloaded app is shown at once. Otherwise a fetch starts: GameLaunch sets isShow
    		// instead of failing, other non-empty positions report failure right away, and an
    		// empty position reports nothing.
    		if (adLoaded) {
    			adLoaded = false;
        		AppUtils.log_v(TAG, "show-showDirect");
        		showCurApp(position);
        	} else {
    			sendRequest();
    			AppUtils.log_v(TAG, "sendRequest");
    			if (position.equals("GameLaunch")){
    				isShow = true;
    			} else if(mPopularizeCloseListener != null && !position.equals("")) {
    				mPopularizeCloseListener.popularizeFail(position, alreadAddedView);
    			}
        	}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

	/**
	 * Each call starts a fresh RequestAppDataTask thread, so calls made in quick succession run
	 * concurrently.
	 */
	protected static void sendRequest() {
		//把请求数据的方法放在子线程中去
		Runnable run = new RequestAppDataTask();
		// Dropping the old reference does not stop that thread; it only makes room to record the
		// new one.
		if (thread_listRequest != null) {
			thread_listRequest = null;
		}
		thread_listRequest = new Thread(run);
        thread_listRequest.start();
	}
	
	/**
	 * Blocking network call, run on the calling worker thread. It reads the whole body, decodes it
	 * with getStringForDecode, and replaces the three lists only when status is 1. Any other
	 * status or failure leaves the previous lists in place.
	 */
	static void request_appDataList() {
		try {
			JSONObject parameter = new JSONObject();
			parameter.put("packname", mCurPackName);
			parameter.put("lan", "" + Localization.getLanguageId());
			// The third argument is true here, while every report request passes false.
			String urlPath = UrlProvider.getUrlFromParameter(97, parameter, true);

			AppUtils.log_v("tao", "推送列表请求（97）：" + urlPath);

			InputStream is = AppUtils.getInputStreamFromUrl(urlPath);
			String jsonString = AppUtils.getStringForInputStream(is);
			is.close();
			jsonString = AppUtils.getStringForDecode(jsonString);
			AppUtils.log_v("tao", "推送列表请求数据（97）：" + jsonString);
			
			JSONObject jsonObject = new JSONObject(jsonString);
			if ((jsonObject != null) && (jsonObject.getInt("status") == 1)) {
				AppUtils.log_v("tao", "推送列表请求数据（97）："
						+ jsonObject.toString());
				JSONObject dataObject = jsonObject.getJSONObject("data");

				mAppDataList = dataObject.getJSONArray("pushlist");
				mAppWeighDecList = dataObject.getJSONArray("decWeight");
				mAppBlackList = dataObject.getJSONArray("blacklist");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static String getAdScaneCntKey(int advId) {
		return "scaneCnt_" + advId;
	}

	/**
	 * Returns the candidate with the highest effective weight. It returns null when the list is
	 * missing, when no entry survives the filters, or when any lookup throws.
	 */
	static JSONObject getValidAppData() {
		try {
			if (mAppDataList == null) {
				return null;
			}
			AppUtils.log_v("tao", "mAppDataList长度:" + mAppDataList.length());
			AppUtils.log_v(TAG, "begin");
			
			JSONObject validApp = null;
			int maxWeightIdx = -1;
			int maxWidghtValue = 0;

			for (int i = 0; i < mAppDataList.length(); i++) {
				JSONObject app = mAppDataList.getJSONObject(i);
				String packName = app.getString("packname");

				// 是否在黑名单
				Boolean isFilter = false;
				// Linear scan of the blacklist for each candidate; a match skips the app.
				for (int j = 0, size = mAppBlackList.length(); j < size; j++) {
					if (packName.equals(mAppBlackList.getString(j))) {
						isFilter = true;
						AppUtils.log_v(TAG, String.format("在黑名单:%s", packName));
						break;
					}
				}
				if (isFilter) {
					continue;
				}
				
				// 是否下载过
				if (TimingLogger.isPackNameForAppSet(TimingLogger.key_finishAppSet, packName)) {
					AppUtils.log_v(TAG, String.format("已经下载过:%s", packName));
					continue;
				} else if (AppUtils.checkAPP(packName)) {
					continue;
				}

				int weightDec = 0;
				int weight = app.getInt("initweight");
				int advId = app.getInt("pushgameid");
				int scaneCnt = AppUtils.getIntForKey(getAdScaneCntKey(advId));

				//分析扫描次数，设置权重
				if (scaneCnt > 0) {
					int len = mAppWeighDecList.length();

					if (scaneCnt > len) {
						int step = mAppWeighDecList.getInt(len - 1) -  mAppWeighDecList.getInt(len - 2);
						weightDec = mAppWeighDecList.getInt(len - 1);
						for (int k = 0; k < scaneCnt - len; k++) {
							weightDec += step;
						}
					} else {
						weightDec = mAppWeighDecList.getInt(scaneCnt - 1);
					}
				}
				weight = weight - weightDec;
				// The first surviving candidate is always taken, even with a negative weight. Ties
				// keep the earlier index because the comparison is strictly greater.
				if ((maxWeightIdx == -1) || (weight > maxWidghtValue)) {
					maxWeightIdx = i;
					maxWidghtValue = weight;
				}
				AppUtils.log_v(TAG, String.format("id:%d, scane:%d, weightDec:%d weight:%d", advId, scaneCnt, weightDec, weight));
			}
			if (maxWeightIdx != -1) {
				validApp = mAppDataList.getJSONObject(maxWeightIdx);
				int advId = validApp.getInt("pushgameid");
				AppUtils.log_v(TAG, String.format("Show id: %d", advId));
			}
			return validApp;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


    /**
     * On the first click it reports the click on its own thread and records "package#adId" in the
     * wait set polled by InstallCheckTask. It also stores the click time, award count and
     * description per package for the later award. Every click opens the store page.
     */
    protected static void clickPopularize(boolean isFirstClick) {
    	if (isFirstClick) {
    		isClickPopularize = true;
    		request_click();
    		AppUtils.log_v("tao", "保存等待列表");
	    	TimingLogger.addPackNameForAppSet(TimingLogger.key_waitAppSet, mShowPackName + "#" + mCurAdId);

			// Only logs the wait set's current contents.
			Set<String> waitApps = TimingLogger.getAppSet(TimingLogger.key_waitAppSet);
			for (String app : waitApps) {
				AppUtils.log_v(TAG, "waitApp:" + app);
			}
			TimingLogger.putTimeForApp(mShowPackName);
			TimingLogger.putAwardNumForApp(mShowPackName, mShowAwardNum);
			TimingLogger.putAwardDescribeForApp(mShowPackName, mShowAwardDescribe);
        }
		AppUtils.openGooglePlayForPackName(mShowPackName);
	}

	/**
	 * Runs on the install-watch thread. It hands the stored award to the listener, zeroes it and
	 * moves the entry from the wait set to the finished set, so getValidAppData skips the app. It
	 * then sends the type-106 report synchronously.
	 */
	private static void awardCallBack(String packName, String adid) {
		int awardNum = TimingLogger.getAwardNumForApp(packName);
		AppUtils.log_v(TAG, "奖励数:" + awardNum);
		if (mPopularizeListener != null) {
			mPopularizeListener.downloadFinished(awardNum);
		}
		TimingLogger.putAwardNumForApp(packName, 0);
		TimingLogger.removePackNameForAppSet(TimingLogger.key_waitAppSet, packName + "#" + adid);
		TimingLogger.addPackNameForAppSet(TimingLogger.key_finishAppSet, packName);
		request_finished(adid);
	}
	
	/**
	 * The description is read before awardCallBack runs; the bookkeeping and network report happen
	 * on the caller's thread, and only the dialog is posted to the UI thread.
	 */
	public static void awardDialog(String pack, String adid) {
		final String describe = TimingLogger.getAwardDescribeForApp(pack);
		awardCallBack(pack, adid);
		mActivity.runOnUiThread(new ShowAwardDialogTask(describe));
    }

	private static void checkUserTask() {
		AppUtils.log_v("tao", "checkUserTask");
		Runnable checkUserTask = new InstallCheckTask();
		if (thread_checkUserTask == null) {
			thread_checkUserTask = new Thread(checkUserTask);
			thread_checkUserTask.start();
		}
	}
	
	/**
	 * Fire-and-forget: the task reads mCurPackName and mCurAdId when it runs, not when it is
	 * started.
	 */
	static void request_show() {
		Runnable showReportTask = new ShowReportTask();
		new Thread(showReportTask).start();
	}
	
	private static void request_click() {
		Runnable clickReportTask = new ClickReportTask();
		new Thread(clickReportTask).start();
	}

	/**
	 * Synchronous; adid is the id string taken from the wait-set entry, and failures are only
	 * printed.
	 */
	private static void request_finished(String adid) {
		JSONObject parameter = new JSONObject();
		try {
			parameter.put("frompackname", mCurPackName);
			parameter.put("pushgameid", adid);
			parameter.put("lan", Localization.getLanguageId());
			String requestPath = UrlProvider.getUrlFromParameter(106, parameter, false);

			AppUtils.log_v(TAG, "下载完成请求地址(106):" + requestPath);

			InputStream isData = AppUtils.getInputStreamFromUrl(requestPath);
			isData.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
