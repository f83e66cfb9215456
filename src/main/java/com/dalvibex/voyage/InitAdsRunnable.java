/*
 * Starts each ad network that AdSettings.getIsExistForAdIdType reports: Chartboost, AdColony,
 * Facebook and Tapjoy. Then it creates the default AdMob interstitial and one AdMob interstitial
 * per AdConfig.interstitialIdMap entry, and requests each at once. After that it sets
 * AdManager.isInitAd and runs the post-init calls, then posts ShowDeployAdRunnable. The AdColony,
 * Tapjoy and named-interstitial listeners get this object as owner.
 */
package com.dalvibex.voyage;

import android.os.Handler;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.facebook.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

class InitAdsRunnable implements Runnable {
	private String sKey;

	@Override
	public void run() {

		if ( AdSettings.getIsExistForAdIdType( AdType.chartBoost ) ) {
			Chartboost.startWithAppId( AdManager.activity, AdConfig.id_chartBoostAppId, AdConfig.id_chartBoostAppSignature );
			Chartboost.setLoggingLevel( CBLogging.Level.NONE );// 关闭日志输出
			Chartboost.setDelegate( AdManager.chartBoostDelegate );
			Chartboost.onCreate( AdManager.activity );
		}

		AdSettings.getIsExistForAdIdType( AdType.mobilecore );

		// 初始化视频广告
		if ( AdSettings.getIsExistForAdIdType( AdType.adColony ) ) {
			// AdColony starts as not succeeded before it is configured.
			AdSettings.setIsRequestSucceed( AdType.adColony, false );
			AppUtils.log_v( "AdColony", "初始化视频广告" );
			AdColony.configure( AdManager.activity, "version:1.0,store:google", AdConfig.id_adColonyAppId, AdConfig.id_adColonyZoneId );
			AdColony.addV4VCListener( new AdColonyV4VCListenerImpl( this ) );
			AdColony.addAdAvailabilityListener( new AdColonyAvailabilityListenerImpl( this ) );

			// An "active" zone right after configure shows the video button at once, since the
			// listener added above reports later changes. mAdmobListener must be set here.
			if ( AdColony.statusForZone( AdConfig.id_adColonyZoneId ).equals( "active" ) ) {
				AppUtils.log_v( "AdColony", "视频按钮显示" );
				AdManager.mAdmobListener.onAdColonyAdAvailabilityChange( true );

			}
		}
		else {
			AppUtils.log_v( "AdColony", "不初始化视频广告" );
		}

		// 初始化facebook广告
		if ( AdSettings.getIsExistForAdIdType( AdType.fackbookKey ) ) {
			// The Facebook interstitial starts loading now so it can be found loaded when shown
			// later. An exception from loadAd is caught so the rest of init still runs.
			AdManager.interstitial_facebook = new InterstitialAd( AdManager.activity, AdConfig.id_facebookKey );
			AdManager.interstitial_facebook.setAdListener( AdManager.adFacebookListener );
			try {
				AdManager.interstitial_facebook.loadAd();// 请求facebook
			}
			catch ( Exception e ) {
			}
		}

		// 初始化tapjoy广告
		if ( AdSettings.getIsExistForAdIdType( AdType.tapjoy ) ) {
			// Tapjoy starts as failed; TapjoyConnectListenerImpl sets it to true or false once
			// connect reports back.
			AdSettings.setIsRequestSucceed( AdType.tapjoy, false );// 设置请求失败ID
			// 初始设置
			Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
			connectFlags.put( "TJC_OPTION_ENABLE_LOGGING", "false" );
			Tapjoy.setDebugEnabled( false );
			AppUtils.log_v( "tapjoy", "tapjoy:" + AdConfig.id_tapjoyId );
			Tapjoy.connect( AdManager.activity, AdConfig.id_tapjoyId, connectFlags, new TapjoyConnectListenerImpl( this ) );
		}

		// 全屏广告
		AdManager.interstitial = new com.google.android.gms.ads.InterstitialAd( AdManager.activity );
		AppUtils.log_v( "tao", "id_InterstitialId:" + AdConfig.id_InterstitialId );
		AdManager.interstitial.setAdUnitId( AdConfig.id_InterstitialId );
		// Position "0" is the key under which the default interstitial is requested here, on
		// close, and by ShowFullScreenInterstitialRunnable.
		AdManager.interstitialRequest( "0", 0 );
		AdManager.interstitial.setAdListener( AdManager.adListener );
		
		// 动态加载广告
		AdmobNamedInterstitialListener tempAdListener;
		// Each map key is a position name and each value an ad unit id. For example, entry "2"
		// makes an ad stored in InterstitialAdMap under "2", shown when position "2" is asked for,
		// whose close listener requests "2" again.
		for (String index : AdConfig.interstitialIdMap.keySet()) {
			com.google.android.gms.ads.InterstitialAd tempAd = new com.google.android.gms.ads.InterstitialAd( AdManager.activity );
			String sKey = AdConfig.interstitialIdMap.get(index);
			tempAd.setAdUnitId( sKey );
			String sIndex = index;
			tempAdListener = new AdmobNamedInterstitialListener(this, sIndex);
			tempAd.setAdListener(tempAdListener);

			AdManager.InterstitialAdMap.put(index,tempAd);
			AdManager.interstitialRequest(index,0);
		}

		// Set only after every ad object above has been created and before the follow-up calls
		// below.
		AdManager.isInitAd = true;

		// 如果需要，onStart之后执行超出初始化执行的部分
		AdManager.onStart_afterInitAd();

		// 检查用户任务
		AdSettings.checkUserTask();

		AdManager.showStackAd();

		// A 1 ms delay runs showDeployAd on a later pass of this thread's looper, after run has
		// returned.
		new Handler().postDelayed( new ShowDeployAdRunnable( this ), 1 );

	}

}
