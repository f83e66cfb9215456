package com.dalvibex.voyage;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad ids from the online config (GameConfig.setAdData), kept from the last run by AdSettings.init.
 */
public class AdConfig {
	/**
	 * Empty until AdSettings.init or GameConfig.setAdData fills it. showDeployAd also uses it as
	 * the AdMob banner unit id.
	 */
	public static String id_InterstitialId = "";// admob全屏广告(及banner)
	public static String id_adColonyAppId = "";
	public static String id_adColonyZoneId = "";
	public static String id_chartBoostAppId = "";
	public static String id_chartBoostAppSignature = "";
	public static String id_facebookKey = "";
	public static String id_tapjoyId = "";
	// 位置 -> admob全屏广告ID
	public static Map<String, String> interstitialIdMap = new HashMap<String, String>();
	// 启动次数的key
	public static String key_launchNum = "launchNum";
	// 特殊全屏广告的动画类型,0为普通
	public static int specialInterstitialType = 0;
}
