/*
 * Ad layer over AdMob, Facebook, Chartboost, AdColony and Tapjoy. Callers ask to show an
 * interstitial for a position. Each show method either parks itself in mStackAd while isInitAd is
 * false, or posts a runnable to the UI thread. Shows and failures go back through
 * mAdmobCloseListener. The banner overlay is built once by showDeployAd; later offset and
 * visibility calls post layout runnables only when its views exist. Lifecycle calls reach
 * Chartboost and AdColony only after init and only when their ids are set. A start that comes
 * before init is recorded in mIsStart so onStart_afterInitAd can replay it.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.tapjoy.Tapjoy;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

/**
 * Static entry point for the ad networks: AdMob, Facebook, Chartboost, AdColony and Tapjoy. The
 * networks are set up by InitAdsRunnable once the online config has the ids (initAd); every view
 * and show runs on the UI thread.
 */
public class AdManager {
	/**
	 * Host activity used for every UI-thread post and every view created here; it must be non-null
	 * before any method that posts or builds views is called.
	 */
	public static Activity activity = null;

	// 全屏广告: 默认(位置"0"及未配置的位置)和按位置配置的admob全屏
	static InterstitialAd interstitial = null;
	/**
	 * Per-position interstitials read by interstitialRequest; a position without an entry falls
	 * back to the default interstitial.
	 */
	static Map<String, InterstitialAd> InterstitialAdMap = new HashMap<String, InterstitialAd>();
	/**
	 * Checked by showFacebook after init: while it is null, the show is reported as a failure at
	 * once and nothing is posted.
	 */
	static com.facebook.ads.InterstitialAd interstitial_facebook = null;
	static AdmobInterstitialListener adListener = new AdmobInterstitialListener();
	static FacebookAdListener adFacebookListener = new FacebookAdListener();

	// banner
	static AdView adView = null;
	static com.facebook.ads.AdView adView_facebook = null;
	static LinearLayout adViewLayout = null;
	/**
	 * Last visibility asked for through isBananaADViewShow; it is stored even before any banner
	 * exists, and showDeployAd runs the visibility runnables when it builds the views.
	 */
	static boolean isSetAdViewShow = false;
	/**
	 * Offsets are in screen pixels, already scaled by scaleOffset; bannerReset sets both back to
	 * 0.
	 */
	static int bananaViewTop = 0;
	static int bananaViewBottom = 0;
	/**
	 * When false, showDeployAd builds the banner views but skips their first load, and bannerLoad
	 * can load them later.
	 */
	private static boolean mIsBannerLoad = true;

	// 视频按钮
	static View video_button = null;
	static Handler button_video_handler = null;
	static boolean isSetVideoShow = false;
	static boolean isInitVideo = false;

	static AlertDialog dialog = null;
	/**
	 * While this is null, trackPurchase and facebookPayEvent log nothing.
	 */
	static AppEventsLogger mFacebookEventsLogger = null;
	static AdmobListener mAdmobListener = null;
	/**
	 * Receives interstitial shows and failures from every network path in this class; it may be
	 * null, and each call site checks it first.
	 */
	static InterstitialListener mAdmobCloseListener = null;
	static boolean mIsClickInterstitial = false;
	/**
	 * Read from several threads, hence volatile; while it is false, show requests are parked and
	 * lifecycle calls are skipped.
	 */
	public static volatile boolean isInitAd = false;

	// chartboost奖励
	private static String mAdPosition = "";
	/**
	 * Reward request from the last showChartBoost(position, num, unit) call, read back through the
	 * getters.
	 */
	private static int mAdAwardNum = 0;
	private static String mAdAwardUnit = "";
	// 正在显示的chartboost位置
	private static String mChartBoostShowPosition = "";
	/**
	 * The isFill of the pending Chartboost show, passed back if that show fails while displaying.
	 */
	private static boolean mChartBoostIsFill = false;

	// 初始化前要显示的广告
	private static volatile Runnable mStackAd = null;
	/**
	 * True between onStart and onStop, so a start that came before init can be replayed after it.
	 */
	private static boolean mIsStart = false;

	// chartboost显示或失败时通知mAdmobCloseListener
	static ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {
		// The pending position is cleared only when it matches, so a display for another location
		// leaves a pending show in place; the listener hears of every display.
		@Override
		public void didDisplayInterstitial(String location) {
			AppUtils.log_v( "chartBoost", "显示chartBoost:" + location );
			if ( location.equals( mChartBoostShowPosition ) ) {
				mChartBoostShowPosition = "";
			}
			if ( mAdmobCloseListener != null ) {
				mAdmobCloseListener.interstitialAdShow( location );
			}
		}

		@Override
		public void didFailToLoadInterstitial(String location, String error) {
			AppUtils.log_v( "chartBoost", "chartBoost失败:" + location + "," + error );
			// 只报告显示时的失败,缓存的失败已在showChartBoost中报告
			if ( location.equals( mChartBoostShowPosition ) ) {
				// Cleared before notifying, so a later callback for the same location is not
				// reported as a second failure.
				mChartBoostShowPosition = "";
				if ( mAdmobCloseListener != null ) {
					mAdmobCloseListener.interstitialAdFail( "chartBoost", location, mChartBoostIsFill );
				}
			}
		}
	};

	public static void init(Activity activity) {
		activity.runOnUiThread( new InitActivityRunnable( activity ) );
	}

	public static void initTestMode(Activity activity) {
		activity.runOnUiThread( new InitActivityRunnable( activity ) );
	}

	// 在线参数加载后调用(后台线程)
	public static void initAd() {
		activity.runOnUiThread( new InitAdsRunnable() );
	}

	public static void setLogMode(boolean isLog) {
		AppUtils.isLog = isLog;
	}

	/**
	 * Must be set before showDeployAd runs to have any effect on the first load.
	 */
	public static void setIsBanaerLoad(boolean isBannerLoad) {
		mIsBannerLoad = isBannerLoad;
	}

	public static void setAdmobListener(AdmobListener listener) {
		mAdmobListener = listener;
	}

	static void setAdmobCloseListener(InterstitialListener listener) {
		mAdmobCloseListener = listener;
	}

	// 请求位置的admob全屏广告,"0"及未配置的位置用默认全屏
	static void interstitialRequest(String position, int n) {
		InterstitialAd ad = null;
		if ( !position.equals( "0" ) ) {
			ad = InterstitialAdMap.get( position );
		}
		if ( ad == null ) {
			ad = interstitial;
		}
		AppUtils.log_v( "tao", "请求位置:" + position + "全屏广告(" + n + ")" );
		// n appears only in the log. Example: position "3" with no entry in the map loads the
		// default interstitial.
		ad.loadAd( new AdRequest.Builder().build() );
	}

	/**
	 * Before init, the request replaces anything already in mStackAd, so only the last show asked
	 * for before init runs; showStackAd replays it through this same method once isInitAd is true.
	 */
	static void showAdmob(final String position, final boolean isFill) {
		if ( !isInitAd ) {
			mStackAd = new Runnable() {
				public void run() {
					showAdmob( position, isFill );
				}
			};
			return;
		}
		// Only after init is the real show posted to the UI thread.
		activity.runOnUiThread( new ShowAdmobInterstitialRunnable( position, isFill ) );
	}

	/**
	 * Parked the same way as showAdmob. After init, a missing Facebook interstitial is reported on
	 * the calling thread instead of being posted.
	 */
	static void showFacebook(final String position, final boolean isFill) {
		if ( !isInitAd ) {
			mStackAd = new Runnable() {
				public void run() {
					showFacebook( position, isFill );
				}
			};
			return;
		}
		if ( interstitial_facebook == null ) {
			// 没有facebook ID
			if ( mAdmobCloseListener != null ) {
				mAdmobCloseListener.interstitialAdFail( "facebook", position, isFill );
			}
			return;
		}
		activity.runOnUiThread( new ShowFacebookInterstitialRunnable( position, isFill ) );
	}

	// 初始化前要显示的广告,在初始化的请求返回后显示
	static void showStackAd() {
		if ( mStackAd != null ) {
			AppUtils.log_v( "tao", "显示初始化前的广告" );
			// new Handler() binds to the calling thread's looper, so this must be called on a
			// thread that has one; the replayed show then posts to the UI thread itself.
			new Handler().post( mStackAd );
			// Cleared after posting so the same parked ad is not replayed twice.
			mStackAd = null;
		}
	}

	// 有缓存则显示,否则缓存并报告失败
	static void showChartBoost(String position, boolean isFill) {
		if ( Chartboost.hasInterstitial( position ) ) {
			// Stored so the delegate can match didDisplayInterstitial or didFailToLoadInterstitial
			// to this show.
			mChartBoostShowPosition = position;
			mChartBoostIsFill = isFill;
			Chartboost.showInterstitial( position );
		}
		else {
			AppUtils.log_v( "chartBoost", "没有chartBoost缓存:" + position );
			// Caching starts so a later call here may find an ad. The failure is reported now, and
			// the delegate ignores the cache result because this position was not stored as the
			// one being shown.
			Chartboost.cacheInterstitial( position );
			if ( mAdmobCloseListener != null ) {
				mAdmobCloseListener.interstitialAdFail( "chartBoost", position, isFill );
			}
		}
	}

	// chartboost奖励: 弹出奖励对话框,确定后显示"Leaderboard";返回是否有广告
	static boolean showChartBoost(String position, int num, String unit) {
		// Stored for the award dialog and for later readers through the getters below.
		mAdPosition = position;
		mAdAwardNum = num;
		mAdAwardUnit = unit;
		// The reward always uses the "Leaderboard" location, whatever position the caller passed.
		// With nothing cached, a cache is started and false is returned, and the dialog is still
		// posted with isHas false.
		boolean isHas = Chartboost.hasInterstitial( "Leaderboard" );
		if ( !isHas ) {
			Chartboost.cacheInterstitial( "Leaderboard" );
		}
		activity.runOnUiThread( new AwardDialogRunnable( isHas ) );
		return isHas;
	}

	static String getAdPosition() {
		return mAdPosition;
	}

	static int getAdAwardNum() {
		return mAdAwardNum;
	}

	static String getAdAwardUnit() {
		return AdStrings.getAdAwardUnit( mAdAwardUnit );
	}

	static void cb_AwardDialog(String message) {
		activity.runOnUiThread( new AlertMessageRunnable( message ) );
	}

	static void displayInterstitial() {
		activity.runOnUiThread( new ShowFullScreenInterstitialRunnable() );
	}

	static void playAdColonyAwardVideoAd() {
		activity.runOnUiThread( new ShowVideoAdRunnable() );
	}

	/**
	 * Opens the offerwall only after Tapjoy's request result was stored as a success in
	 * AdSettings; otherwise it only logs.
	 */
	static void showTapjoyOfferwall() {
		if ( AdSettings.getIsRequestSucceed( AdType.tapjoy ) ) {
			Tapjoy.showOffers();
		}
		else {
			AppUtils.log_v( "tapjoy", "tapjoy未连接" );
		}
	}

	// 项目中没有inmobi和mobileCore的SDK,直接报告失败
	static void showInmobi(String position, boolean isFill) {
		if ( mAdmobCloseListener != null ) {
			mAdmobCloseListener.interstitialAdFail( "inmobi", position, isFill );
		}
	}

	static void showMobileCore(String position, boolean isFill) {
		if ( mAdmobCloseListener != null ) {
			mAdmobCloseListener.interstitialAdFail( "mobileCore", position, isFill );
		}
	}

	// banner: 盖在游戏上,底部对齐,由上下偏移移动
	static void showDeployAd() {
		// Creates and adds views, so it must run on the UI thread. The full-screen root with
		// bottom gravity holds the banner row at the bottom.
		LinearLayout root = new LinearLayout( activity );
		root.setOrientation( LinearLayout.VERTICAL );
		root.setGravity( Gravity.BOTTOM );
		adViewLayout = new LinearLayout( activity );
		adViewLayout.setOrientation( LinearLayout.VERTICAL );
		adViewLayout.setGravity( Gravity.CENTER_HORIZONTAL );

		adView = new AdView( activity );
		// The AdMob banner uses the same unit id as the default interstitial.
		adView.setAdUnitId( AdConfig.id_InterstitialId );
		adViewLayout.addView( adView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
		// Both banners sit in one vertical row, AdMob above Facebook.
		adView_facebook = new com.facebook.ads.AdView( activity, AdConfig.id_facebookKey );
		adViewLayout.addView( adView_facebook, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );

		root.addView( adViewLayout );
		// Added over the existing content view, so the game keeps its own layout and the banner
		// overlays it.
		activity.addContentView( root, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
		// Called directly rather than posted. This applies the offsets and visibility flags that
		// were stored before the views existed.
		new BannerLayoutRunnable().run();
		new AdViewVisibilityRunnable().run();
		new FacebookAdViewVisibilityRunnable().run();

		if ( mIsBannerLoad ) {
			new LoadBannerRunnable().run();
		}
	}

	/**
	 * Does nothing until showDeployAd has made the AdMob view.
	 */
	static void bannerLoad() {
		if ( adView != null ) {
			activity.runOnUiThread( new LoadBannerRunnable() );
		}
	}

	/**
	 * Each network's view gets its own visibility runnable, and only when that view exists.
	 */
	static void isBananaADViewShow(boolean isShow) {
		isSetAdViewShow = isShow;
		if ( adView != null ) {
			activity.runOnUiThread( new AdViewVisibilityRunnable() );
		}
		if ( adView_facebook != null ) {
			activity.runOnUiThread( new FacebookAdViewVisibilityRunnable() );
		}
	}

	// 偏移按设计尺寸缩放到屏幕
	private static int scaleOffset(int offset, int designW, int designH) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics( dm );
		// Scales by height only. Example: offset 100 designed for a 1280-high screen becomes 100 *
		// 1920 / 1280 = 150 px on a 1920-high display.
		return (int) ( offset * (float) dm.heightPixels / designH );
	}

	/**
	 * The bottom offset relayouts through BannerLayoutUpdateRunnable, while the top offset and
	 * bannerReset use BannerLayoutRunnable.
	 */
	static void setBananaADViewBottomOffset(int offset, int designW, int designH) {
		bananaViewBottom = scaleOffset( offset, designW, designH );
		AppUtils.log_v( "tao", "bananaViewBottom:" + bananaViewBottom );
		if ( adViewLayout != null ) {
			activity.runOnUiThread( new BannerLayoutUpdateRunnable() );
		}
	}

	static void setBananaADViewTopOffset(int offset, int designW, int designH) {
		bananaViewTop = scaleOffset( offset, designW, designH );
		AppUtils.log_v( "tao", "bananaViewTop:" + bananaViewTop );
		if ( adViewLayout != null ) {
			activity.runOnUiThread( new BannerLayoutRunnable() );
		}
	}

	/**
	 * Zeroes both offsets. The relayout is posted only if the banner exists; otherwise
	 * showDeployAd applies the zeros when it builds it.
	 */
	static void bannerReset() {
		bananaViewTop = 0;
		bananaViewBottom = 0;
		if ( adViewLayout != null ) {
			activity.runOnUiThread( new BannerLayoutRunnable() );
		}
	}

	/**
	 * Logs only the dollar amount, as a USD purchase.
	 */
	static void trackPurchase(String price, double dollar) {
		if ( mFacebookEventsLogger != null ) {
			mFacebookEventsLogger.logPurchase( BigDecimal.valueOf( dollar ), Currency.getInstance( "USD" ) );
		}
	}

	/**
	 * Custom "pay" event whose value is dollar, tagged with the level string.
	 */
	static void facebookPayEvent(String level, double dollar) {
		if ( mFacebookEventsLogger != null ) {
			Bundle params = new Bundle();
			params.putString( "level", level );
			mFacebookEventsLogger.logEvent( "pay", dollar, params );
		}
	}

	// 生命周期
	static void onStart() {
		// Recorded even before init so that onStart_afterInitAd can replay the start.
		mIsStart = true;
		if ( isInitAd ) {
			startSdk();
		}
	}

	// 初始化前的onStart在初始化后补上
	static void onStart_afterInitAd() {
		if ( mIsStart ) {
			startSdk();
		}
	}

	/**
	 * Only Chartboost gets a start call here; AdColony is handled in onResume and onPause.
	 */
	private static void startSdk() {
		if ( AdSettings.getIsExistForAdIdType( AdType.chartBoost ) ) {
			Chartboost.onStart( activity );
		}
	}

	/**
	 * Before init nothing runs here, including the Tapjoy balance check.
	 */
	static void onResume() {
		if ( !isInitAd ) {
			return;
		}
		if ( AdSettings.getIsExistForAdIdType( AdType.chartBoost ) ) {
			Chartboost.onResume( activity );
		}
		if ( AdSettings.getIsExistForAdIdType( AdType.adColony ) ) {
			AdColony.resume( activity );
		}
		// 从积分墙等返回时查询积分
		AdSettings.checkUserTask();
	}

	static void onPause() {
		if ( !isInitAd ) {
			return;
		}
		if ( AdSettings.getIsExistForAdIdType( AdType.chartBoost ) ) {
			Chartboost.onPause( activity );
		}
		if ( AdSettings.getIsExistForAdIdType( AdType.adColony ) ) {
			AdColony.pause();
		}
	}

	static void onStop() {
		// Cleared first so that a start replayed after init does not fire once the activity has
		// already stopped.
		mIsStart = false;
		if ( isInitAd && AdSettings.getIsExistForAdIdType( AdType.chartBoost ) ) {
			Chartboost.onStop( activity );
		}
	}

	static void onDestroy() {
		if ( isInitAd && AdSettings.getIsExistForAdIdType( AdType.chartBoost ) ) {
			Chartboost.onDestroy( activity );
		}
	}

	/**
	 * True means Chartboost consumed the back press and the caller should not handle it; before
	 * init, or without Chartboost ids, this is always false.
	 */
	static boolean onBackPressed() {
		if ( isInitAd && AdSettings.getIsExistForAdIdType( AdType.chartBoost ) ) {
			return Chartboost.onBackPressed();
		}
		return false;
	}
}
