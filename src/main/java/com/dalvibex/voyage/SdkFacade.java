/*
 * Static entry point that wires an Android activity to the game's ad, payment, analytics and
 * promotion helpers. init must run first: it sets StrictMode policies, creates the Handler, stores
 * the activity, runs either the test or the online setup, saves config and reads a native flag,
 * then registers close and background listeners. Lifecycle methods forward to the helpers.
 * showAdReturnIsButtonValid runs a chain of checks before starting a thread that shows the ad.
 * Banner visibility depends on payer and VIP state, and banner offsets follow the current and
 * previous positions.
 */
package com.dalvibex.voyage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.StrictMode;

import com.chartboost.sdk2.ADelicious;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SdkFacade{

	/**
	 * Set in init and used by later helpers such as showShare, so calls made before init see null.
	 */
	protected static Activity mActivity = null;
	public static boolean mIsTest = false;
	public static List<String> preferencesFiles = new ArrayList<String>();
	public static List<String> fileFiles = new ArrayList<String>();
	public static List<String> databaseFiles = new ArrayList<String>();
	/**
	 * init creates this with new Handler(), which binds to the calling thread's Looper, so init
	 * must run on a thread that has one, such as the main thread.
	 */
	public static Handler mHandler;

	/**
	 * Stores the banner-load choice before the main init, so it is already set when AdManager is
	 * initialised.
	 */
	public static void init(Activity activity, boolean isTest, boolean isBannerLoad){
		AdManager.setIsBanaerLoad(isBannerLoad);
		SdkFacade.init(activity, isTest);
	}

	@SuppressLint("NewApi")
	public static void init(Activity activity, boolean isTest){

		// The thread policy only logs disk and network access on this thread; leaked SQLite
		// objects are also logged.
		StrictMode
				.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
						.detectDiskReads().detectDiskWrites()
						.detectNetwork()
						.penaltyLog().build());
		StrictMode.VmPolicy.Builder vmPolicy = new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog();
		// 只在测试模式下因泄漏结束进程
		if(isTest){
			vmPolicy.penaltyDeath();
		}
		StrictMode.setVmPolicy(vmPolicy.build());

		mHandler = new Handler();
		mActivity = activity;
		mIsTest = isTest;

		LocalizedStrings.init(mActivity);
		// Test mode uses the test config name and the test-mode helper inits. Online mode uses the
		// private no-arg init, which also refreshes banner visibility.
		if(mIsTest==true){
			GameConfig.mXmlName = "test_xmlName";
			initTest();
		}else{
			GameConfig.mXmlName = "online_xmlName";
			SdkFacade.init();
		}
		
		// Runs after mXmlName has been set in either branch.
		GameConfig.saveData();

		// If the native call throws an Exception, the default of true is kept.
		boolean isDelicious = true;
		try{
			isDelicious = ADelicious.nativeIsDelicious2();
		}catch(Exception e){

		}

		GameConfig.setIsDelicious(isDelicious);
		// The listeners are registered last, after the helpers have been initialised in either
		// branch.
		Popularizer.setCloseListener(new PopularizeAdHandler());
		ForegroundHelper.setBackgroundListener(new ForegroundHandler());
		AdManager.setAdmobCloseListener(new InterstitialAdHandler());
	}

	/**
	 * Online setup; unlike initTest it ends with isADViewShow(true), so the banner shows only for
	 * non-paying, non-VIP users.
	 */
	private static void init(){

		TrackingInitializer.init(mActivity);
		ADelicious.init(mActivity);
		Popularizer.init(mActivity);
		ForegroundHelper.init(mActivity);
		UmengHelper.init(mActivity);
		StatisticsReporter.init(mActivity);
		AdManager.init(mActivity);

		GooglePayManager.init(mActivity);
		isADViewShow(true);
	}
	private static void initTest(){


		TrackingInitializer.init(mActivity);
		ADelicious.init(mActivity);
		Popularizer.initTestMode(mActivity);
		ForegroundHelper.init(mActivity);
		UmengHelper.init(mActivity);
		StatisticsReporter.initTestMode(mActivity);
		AdManager.initTestMode(mActivity);

		GooglePayManager.initTestMode(mActivity);
	}
	/**
	 * One switch sets logging for AppUtils and four helpers.
	 */
	public static void setLogMode(boolean isLog){
		AppUtils.isLog = isLog;
		Popularizer.setLogMode(isLog);
		StatisticsReporter.setLogMode(isLog);
		AdManager.setLogMode(isLog);
		GooglePayManager.setLogMode(isLog);
	}

	public static void onStart(){

		AdManager.onStart();
	}

	public static void onPause(){
		UmengHelper.onPause();
		AdManager.onPause();
	}

	public static void onStop(){

		ForegroundHelper.onStop();
		AdManager.onStop();
	}

	public static void onResume(){
		ForegroundHelper.onResume();
		UmengHelper.onResume_country();
		AdManager.onResume();
	}

	public static void onDestroy(){
		AdManager.onDestroy();
	}

	public static boolean onBackPressed(){
		return AdManager.onBackPressed();
	}
	public static void bannerLoad(){
		AdManager.bannerLoad();
	}
	public static void bannerReset(){
		AdManager.bannerReset();
	}
	
	public static boolean mIsNeedOnResume = false;
	// banner 暂时不移动
	public static void bannerResetForRate(){
		
	}
	
	/**
	 * Being a payer, a free VIP or a temporary VIP each forces the banner hidden, even when isShow
	 * is true.
	 */
	public static void isADViewShow(boolean isShow){

		//非付费才显示Banner(免费vip也算付费)
		if (!isPayer() && !GameConfig.getIsFreeVip() && !getIsTempVip()) {
			AdManager.isBananaADViewShow(isShow);
		}else{
			AdManager.isBananaADViewShow(false);
		}
	}
	/**
	 * The current and previous banner positions, plus the cached design size that
	 * setBannerOffsetForLastPosition reuses.
	 */
	public static String mLastPosition = "";
	public static String mCurPosition = "";
	public static int mDesignW=0;
	public static int mDesignH=0;
	public static void setBannerOffsetForPosition(String position ,int designW ,int designH){

		 mDesignW = designW;
		 mDesignH = designH;
		
		// On the first call there is no current position, so both become the new one; afterwards
		// the old current becomes the last. For example, calls with A and then B leave last=A and
		// cur=B.
		if(mCurPosition.equals("")){
			mLastPosition = position;
		}else{
			mLastPosition = mCurPosition;
		}
		mCurPosition = position;

		int offset = GameConfig.getBananaOffsetForPosition(mCurPosition);

		AppUtils.log_v("setBannerOffsetForPosition", "mCurPosition:" + mCurPosition+",offset:"+offset);	
		setBananaADViewBottomOffset(offset, designW, designH);
	}
	/**
	 * Swaps last and current, then applies the offset for the new current, so repeated calls
	 * toggle between the two (last=A, cur=B becomes last=B, cur=A). It does nothing until a
	 * position and a non-zero design size have been set.
	 */
	public static void setBannerOffsetForLastPosition(){
		if(!mLastPosition.equals("") && mDesignW!=0 && mDesignH !=0){
			String temp = mLastPosition;
			mLastPosition = mCurPosition;
			mCurPosition = temp;
			int offset = GameConfig.getBananaOffsetForPosition(mCurPosition);
			setBananaADViewBottomOffset(offset, mDesignW, mDesignH);
		}
	}

	public static void setBananaADViewBottomOffset(int offset , int designW ,int designH){
		AdManager.setBananaADViewBottomOffset(offset, designW, designH);
	}
	public static void setBananaADViewTopOffset(int offset , int designW ,int designH){
		AdManager.setBananaADViewTopOffset(offset, designW, designH);
	}

	public static void setPopularizeListener(PopularizeListener listener){
		Popularizer.setListener(listener);
	}
	public static void setAdmobListener(AdmobListener listener){
		AdManager.setAdmobListener(listener);
	}

	public static void showAwardVideo(){
		AdManager.playAdColonyAwardVideoAd();
	}

	/**
	 * Returns true at once, without showing an ad, for a free VIP, a temporary VIP, a position
	 * that is not open while the native flag is false, ads closed for today, or a level below the
	 * position's start level. Otherwise it tries to show an ad and returns whether the button
	 * interval for the position has elapsed.
	 */
	public static boolean showAdReturnIsButtonValid(String position){
		/**
		 * 用来返回按钮是否可点击的布尔值
		 */
		
		boolean isButtonValid = true;
		
		if(GameConfig.getIsFreeVip()){
			AppUtils.log_v("tao", "第一次启动游戏"+GameConfig.getFreeVipTimeSec()+"秒内不弹广告");
			return isButtonValid;
		}
		
		if(getIsTempVip()){
			AppUtils.log_v("tao", "自定义关闭广告接口(临时vip)");
			return isButtonValid;
		}
		if(!GameConfig.isOpenForOrange(position) && !isDelicious()){
			AppUtils.log_v("tao", "你懂的");
			return isButtonValid;
		}	
		
		if(isCloseTodayAd()){
			AppUtils.log_v("tao", "用户已关闭今天广告");
			return isButtonValid;
		}

		// um_startLevel stores parsed level numbers through setCurMaxLevel.
		int level = GameConfig.getCurMaxLevel();
		if(!GameConfig.isAdStartLevel(position,level)){
			AppUtils.log_v("tao", position+"位置的广告"+GameConfig.getAdStartLevel(position)+"关开启");
			return isButtonValid;
		}
		
		showAdForPosition(position, level);
		
		 // Checked after showAdForPosition, whether or not an ad was started.
		 isButtonValid = GameConfig.isButtonIntervalTimeFinished(position);
		
		return isButtonValid;

	}

	/**
	 * Three gates run in order: the global interval since the last ad, the daily cap for the
	 * position, then the position's own interval. Only when all three pass is the ad shown, on a
	 * new thread through DelayedAdShowTask, so the caller returns at once.
	 */
	private static void showAdForPosition(String position, int level) {
		if(!GameConfig.isShowAdForIntervalSec()){
			AppUtils.log_v("tao", "延迟前:"+"未到达广告间隔时间("+GameConfig.getShowAdIntervalSec()+")");
			return;
		}

		if(GameConfig.isAdMaxCount(position)){
			AppUtils.log_v("tao", "显示次数以达到本日上限");
			GameConfig.LogAdMaxCountInfo(position);
			return;
		}

		if(!GameConfig.isAdIntervalTimeFinished(position)){
			AppUtils.log_v("tao", "未随机出广告");
			GameConfig.LogAdIntervalTimeInfo(position);
			return;
		}

		AppUtils.log_v("RedSDK", "广告有效position:"+position);

		Thread t = new Thread(new DelayedAdShowTask(position));
		t.start();
	}
	/**
	 * Walks a fallback chain of ad networks: asks GameConfig for the network after adType and
	 * shows it with the fill flag set to true. An empty name ends the chain, and a name not listed
	 * here does nothing. Names are compared without regard to case.
	 */
	static void showFillAd(String adType,String position){

		String nextType = GameConfig.getNextFillAd(adType);
		if(nextType.equals("")){
			AppUtils.log_v("showFillAd", "备用广告尝试完毕");
		}else if(nextType.equalsIgnoreCase("admob")){
			AppUtils.log_v("showFillAd", "显示备用的admob");
			AdManager.showAdmob(position,true);
		}else if(nextType.equalsIgnoreCase("chartBoost")){
			AppUtils.log_v("showFillAd", "显示备用的chartBoost");
			AdManager.showChartBoost(position,true);
		}else if(nextType.equalsIgnoreCase("facebook")){
			AppUtils.log_v("showFillAd", "显示备用的facebook");
			AdManager.showFacebook(position,true);
		}else if(nextType.equalsIgnoreCase("inmobi")){
			AppUtils.log_v("showFillAd", "显示备用的inmobi");
			AdManager.showInmobi(position,true);
		}else if(nextType.equalsIgnoreCase("popularize")){
			AppUtils.log_v("showFillAd", "显示备用的popularize");
			Popularizer.show(position,true);
		}else if(nextType.equalsIgnoreCase("mobileCore")){
			AppUtils.log_v("showFillAd", "显示备用的mobileCore");
			AdManager.showMobileCore(position,true);
		}
	}

	public static boolean  showChartBoost(String adPosition, int adAwardNum,String adAwardUnit){
		
		return AdManager.showChartBoost(adPosition,adAwardNum,adAwardUnit);
	}
	public static void showTapjoyOfferwall(){
		AdManager.showTapjoyOfferwall();
	}

	/**
	 * Marks today's ads as closed under the CloseCurrentDayAd key, which isCloseTodayAd reads
	 * back.
	 */
	public static void closeCurrentDayAd(){
		GameConfig.updateNativeTime("CloseCurrentDayAd");
	}
	public static boolean isCloseTodayAd(){
		return GameConfig.isNativeTime("CloseCurrentDayAd");
	}

	public static GameEventListener mRedSdkListener = null;
	public static void setRedSdkListener(GameEventListener listener){
		mRedSdkListener = listener;
	}
	
	public static AdPromptListener mAdPromptListener = null;
	public static void setAdPromptListener(AdPromptListener listener){
		mAdPromptListener = listener;
	}
	private static boolean mIsTempVip = false;
	/**
	 * Setting temporary VIP hides the banner at once. Clearing it runs the visibility check again,
	 * which still hides the banner for payers and free VIPs.
	 */
	public static void setIsTempVip(boolean isTempVip ){
		mIsTempVip = isTempVip;
		if(mIsTempVip){
			isADViewShow(false);
		}else{
			isADViewShow(true);	
		}
	}
	public static boolean getIsTempVip(  ){
		return mIsTempVip;
	}

	public static void statistics_levelStarScore(String levelType,String  level,int star,int score){
		if(GameConfig.mIsStatistics){
			StatisticsReporter.starScoreEvent(GameConfig.mUuid,levelType,level,star,score);
		}
	}

	public static void statistics_luaError(String pageName,String lineNum,String errorMsg,String traceback){
		if(GameConfig.mIsStatistics){
			StatisticsReporter.luaErrorEvent(pageName,lineNum,errorMsg,traceback);
		}
	}

	/**
	 * Level events pass two gates: mIsStatistics here and isNewUser in statistics().
	 */
	public static void statistics_levelStart(String levelType, String level){
		if(GameConfig.mIsStatistics){
			SdkFacade.statistics(levelType, level, StatisticsReporter.levelState_start);
		}
	}
	public static void statistics_levelFail(String levelType, String level){
		if(GameConfig.mIsStatistics){
			SdkFacade.statistics(levelType, level, StatisticsReporter.levelState_fail);
		}
	}
	public static void statistics_levelFinish(String levelType, String level){
		if(GameConfig.mIsStatistics){
			SdkFacade.statistics(levelType, level, StatisticsReporter.levelState_finish);
		}
	}

	private static void statistics(String levelType, String level, String levelState){
		if(GameConfig.isNewUser()){
			StatisticsReporter.onEvent(GameConfig.mUuid, levelType, level,  levelState);
		}
	}
	public static void sendLevelData2Ser(String lvData){
		GameConfig.sendLevelData(lvData);
	}

	/**
	 * Always reports the level to Umeng. It is stored as the max level only if it parses as an
	 * int; a non-numeric level such as boss1 is skipped.
	 */
	public static void um_startLevel(String level){
		UmengHelper.startLevel(level);
		try{
			int maxLevel = Integer.parseInt(level);
			GameConfig.setCurMaxLevel(maxLevel);
		}catch(Exception e ){

		}
	}
	public static void um_failLevel(String level){
		UmengHelper.failLevel(level);
	}
	public static void um_finishLevel(String level){
		UmengHelper.finishLevel(level);
	}

	public static String um_getConfigParams(String key){
		return UmengHelper.getConfigParams(key);
	}
	/**
	 * Each gem purchase is reported three ways: a Umeng payment, a purchase track with the dollar
	 * amount as both text and number, and a Facebook pay event tagged with the current max level.
	 */
	public static void um_buyGem(double dollar,double gem){
		UmengHelper.pay(dollar, gem);

		AdManager.trackPurchase(""+dollar, dollar);
		
		int level = GameConfig.getCurMaxLevel();
		AdManager.facebookPayEvent(""+level, dollar);
	}

	public static void um_buyItem(double unitPrice,String itemId,int num){
		UmengHelper.buy(itemId, num, unitPrice);
	}
	public static void um_useItem(double unitPrice,String itemId,int num){
		UmengHelper.use(itemId, num, unitPrice);
	}
	public static void um_bonusItem(double unitPrice,String itemId,int num,int trigger){
		UmengHelper.bonus(itemId, num, unitPrice, trigger);
	}
	public static void um_bonusGem(double gem,int trigger){
		UmengHelper.bonus(gem, trigger);
	}
	
	public static void onEvent(String eventId){
		UmengHelper.onEvent(eventId);
	}
	/**
	 * Parses the JSON into a string map before passing it to Umeng together with the count.
	 */
	public static void onEvent(String eventId, String jsonString, int num ){
		Map<String, String> _map = JsonUtil.getMap4Json(jsonString);
		UmengHelper.onEvent(eventId, _map, num);
	}
	public static void onEvent_gameOverAdTimeStart(){
		GameConfig.onEvent_timeStart(GameConfig.AdPositionTime_GameOver);
	}
	public static void onEvent_gameOverAdTimeEnd(){
		GameConfig.onEvent_timeEnd(GameConfig.AdPositionTime_GameOver);
	}
	public static void logoShow(String logoName){
	}
	public static void setLogoByte(byte[] logoByte){
	}
	public static void logoClose(){
	}

	public static void pay(int id){

		GooglePayManager.pay(id);
	}
	public static void setGooglePayListener(GooglePayListener listener){
		GooglePayManager.setGooglePayListener(listener);
	}
	public static void setGooglePayUiListener(GooglePayUiListener listener){
		GooglePayManager.setGooglePayUiListener(listener);
	}
	public static void setSkuPriceArray(double[] array){
		GooglePayManager.setSkuPriceMap(array);

	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data){
		return GooglePayManager.onActivityResult(requestCode, resultCode, data);
	}
	
	static boolean isPayer(){
		return GooglePayManager.isPayer();
	}
	
	public static boolean isDelicious(){
		return GameConfig.isDelicious();
	}
	public static void showShare(String content){
		
		AppUtils.showShare(mActivity,content);
	}
	public static void showEvaluateDialogForDefault(){
		AppUtils.log_v("tao", "RedData.mStarIntervalNum:"+GameConfig.mStarIntervalNum);
		EvaluateDialog.evaluateDialog(GameConfig.mStarIntervalNum);
	}
	public static void showEvaluateGame(){
		EvaluateDialog.evaluateGame();
	}
	/**
	 * Stores the caller's list reference, so any later changes the caller makes to that list show
	 * through here.
	 */
	public static void setPreferencesFiles(List<String> preferencesFiles) {
		SdkFacade.preferencesFiles = preferencesFiles;
	}
	public static void setFileFiles(List<String> fileFiles) {
		SdkFacade.fileFiles = fileFiles;
	}
	public static void setDatabaseFiles(List<String> databaseFiles) {
		SdkFacade.databaseFiles = databaseFiles;
	}
}
