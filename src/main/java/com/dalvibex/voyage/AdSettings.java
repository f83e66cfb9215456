/*
 * Keeps three kinds of ad state. The AdConfig ids are restored from GameConfig's saved strings by
 * init, so they can be used before the online config arrives. Whether each network's ids are set
 * gates every SDK call in AdManager. A synchronized map holds the request result of each AdType,
 * and checkUserTask queries the Tapjoy balance only once Tapjoy is recorded as a success.
 */
package com.dalvibex.voyage;

import android.app.Activity;

import com.tapjoy.Tapjoy;

import java.util.HashMap;
import java.util.Map;

/**
 * Which ad ids are set, which networks have answered, and the ids kept from the last run.
 */
public class AdSettings {
	/**
	 * Activity reference kept for the ad code; it is not read by the methods below.
	 */
	public static Activity mActivity = null;
	// 各广告请求是否成功
	private static Map<AdType, Boolean> mRequestSucceedMap = new HashMap<AdType, Boolean>();

	// 读取上次运行保存的广告ID(GameConfig.setAdData保存),在线参数到来前使用
	public static void init() {
		// A saved empty string counts as absent and keeps the in-memory id. setAdData saves only
		// non-empty ids, so it never stores an empty one here.
		AdConfig.id_InterstitialId = getSaved( "id_InterstitialId", AdConfig.id_InterstitialId );
		AdConfig.id_adColonyAppId = getSaved( "id_adColonyAppId", AdConfig.id_adColonyAppId );
		AdConfig.id_adColonyZoneId = getSaved( "id_adColonyZoneId", AdConfig.id_adColonyZoneId );
		AdConfig.id_chartBoostAppId = getSaved( "id_chartBoostAppId", AdConfig.id_chartBoostAppId );
		AdConfig.id_chartBoostAppSignature = getSaved( "id_chartBoostAppSignature", AdConfig.id_chartBoostAppSignature );
		AdConfig.id_facebookKey = getSaved( "id_facebookKey", AdConfig.id_facebookKey );
		AdConfig.id_tapjoyId = getSaved( "id_tapjoyId", AdConfig.id_tapjoyId );

		// The saved map replaces the current one whole rather than merging into it; an empty saved
		// string keeps the current map.
		String sMap = GameConfig.getStringForKey( "interstitialIdMap" );
		if ( !sMap.equals( "" ) ) {
			AdConfig.interstitialIdMap = JsonUtil.getMap4Json( sMap );
		}

		String sType = GameConfig.getStringForKey( "specialInterstitialType" );
		if ( !sType.equals( "" ) ) {
			// An unparsable saved value leaves the type as it was, 0 by default.
			try {
				AdConfig.specialInterstitialType = Integer.parseInt( sType );
			}
			catch ( Exception e ) {
				e.printStackTrace();
			}
		}
		AppUtils.log_v( "tao", "AdSettings.init id_InterstitialId:" + AdConfig.id_InterstitialId );
	}

	private static String getSaved(String key, String value) {
		String saved = GameConfig.getStringForKey( key );
		if ( saved.equals( "" ) ) {
			return value;
		}
		return saved;
	}

	// 该广告ID是否存在
	public static boolean getIsExistForAdIdType(AdType type) {
		// Chartboost and AdColony each need both of their ids; mobilecore has none, so it is never
		// reported as existing.
		switch ( type ) {
			case chartBoost:
				return !AdConfig.id_chartBoostAppId.equals( "" ) && !AdConfig.id_chartBoostAppSignature.equals( "" );
			case adColony:
				return !AdConfig.id_adColonyAppId.equals( "" ) && !AdConfig.id_adColonyZoneId.equals( "" );
			case fackbookKey:
				return !AdConfig.id_facebookKey.equals( "" );
			case tapjoy:
				return !AdConfig.id_tapjoyId.equals( "" );
			default:
				// mobilecore没有ID
				return false;
		}
	}

	/**
	 * Both accessors are synchronized so the HashMap is never read and written at the same time
	 * from different threads.
	 */
	public static synchronized void setIsRequestSucceed(AdType type, boolean isSucceed) {
		mRequestSucceedMap.put( type, isSucceed );
	}

	public static synchronized boolean getIsRequestSucceed(AdType type) {
		Boolean isSucceed = mRequestSucceedMap.get( type );
		// A type that never reported a result counts as not succeeded.
		return isSucceed != null && isSucceed;
	}

	// 是否使用特殊全屏广告动画
	public static boolean isSpecialInterstitial() {
		// Any positive type turns the special animation on; 0 and negative values keep the normal
		// one.
		return AdConfig.specialInterstitialType > 0;
	}

	// tapjoy连接成功后,查询积分,有积分则奖励
	public static void checkUserTask() {
		if ( getIsRequestSucceed( AdType.tapjoy ) ) {
			AppUtils.log_v( "tapjoy", "查询积分" );
			Tapjoy.getCurrencyBalance( new TapjoyBalanceListener() );
		}
	}
}
