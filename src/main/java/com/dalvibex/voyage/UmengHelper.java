/*
 * Routes the game's analytics and push calls to the Umeng game agent and push service through one
 * static Activity. init must run first: it stores the activity, has setUmId settle the app key and
 * secret, then starts analytics and push with that pair. setUmId reuses a pair saved in the
 * preferences file and, only when the stored key is empty, picks one from a string resource by
 * country or by weighted choice and saves it, so later launches keep the same pair.
 */
package com.dalvibex.voyage;

import android.app.Activity;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.message.example.UMPush;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UmengHelper {
	private static String mAppKey = "";
	private static String mAppSecret = "";
	private static String settingName = "Cocos2dxPrefsFiles"; 	// 设置文件名
	private static Activity m_activity = null;
    /**
     * Set only by the onResume overloads and never reset; onPause leaves it true.
     */
    private static boolean isInit = false;

    /*
     * 加载 1. 获取友盟 appKey 和 appSecret 2. 初始化统计 3. 初始化推送
     */
    public static void init(Activity activity) {
        // Must be set before setUmId, which reads preferences and string resources through this
        // activity.
        m_activity = activity;
    	setUmId();
        UMGameAgent.init(m_activity);
        // Receives whatever setUmId left: the stored pair, a newly chosen pair, or the empty
        // defaults if no mode matched or a lookup failed.
        UMPush.init(m_activity, mAppKey, mAppSecret);
    }

    public static boolean getIsInitFinished() {
        return isInit;
    }

    public static void onResume(String appId, String appKey) {
        UMGameAgent.onResume(m_activity, appId, appKey);
        isInit = true;
    }

    public static void onResume(String appId) {
        // Sends the package name as the second argument; m_activity must be non-null here, so init
        // comes first.
        UMGameAgent.onResume(m_activity, appId, m_activity.getPackageName());
        isInit = true;
    }

    public static void onResume() {
        UMGameAgent.onResume(m_activity);
        isInit = true;
    }
    
    public static void onResume_country() {
    	onResume(mAppKey);
        isInit = true;
    }

    public static void onPause() {
        UMGameAgent.onPause(m_activity);
    }

    public static void onEvent(String key) {
        UMGameAgent.onEvent(m_activity, key);
    }

    public static void onEvent(String key, Map<String, String> param, int number) {
        UMGameAgent.onEventValue(m_activity, key, param, number);
    }

    public static void startLevel(String param) {
        UMGameAgent.startLevel(param);
    }

    public static void failLevel(String param) {
        UMGameAgent.failLevel(param);
    }

    public static void finishLevel(String param) {
        UMGameAgent.finishLevel(param);
    }

    public static void updateOnlineConfig() {
        UMGameAgent.updateOnlineConfig(m_activity);
    }

    public static String getConfigParams(String key) {
    	return UMGameAgent.getConfigParams(m_activity, key);
    }
    
    /**
     * Every payment goes out with the same fixed third argument, 2; m and c pass through
     * unchanged.
     */
    public static void pay(double m, double c) {
        UMGameAgent.pay(m, c, 2);
    }

    public static void buy(String item, int number, double price) {
        UMGameAgent.buy(item, number, price);
    }

    public static void use(String item, int number, double price) {
        UMGameAgent.use(item, number, price);
    }

    public static void bonus(double coin, int source) {
        UMGameAgent.bonus(coin, source);
    }

    public static void bonus(String item, int number, double price, int source) {
        UMGameAgent.bonus(item, number, price, source);
    }
    
    /********************************************************************************************************/
    /*****************************************    Country    ******************************************/
    /********************************************************************************************************/
    public static void setUmId() {
    	// A non-empty stored key skips the resource lookup, so a pair saved once by
    	// setUmId_country or setUmId_weight is reused on every later launch.
    	mAppKey      = PrefsUtil.getStringForKey(m_activity, settingName, "um_appKey(new)");
    	mAppSecret   = PrefsUtil.getStringForKey(m_activity, settingName, "um_appSecret(new)");
    	boolean isKeyEmpty = mAppKey.equals("");
    	// Any exception here, such as a missing resource, is swallowed, leaving the fields as read
    	// from preferences so init still starts both services.
    	try {
    		if (isKeyEmpty) {
        		String um_type = m_activity.getString(StringIds.omit);
        		if (um_type.equals("country")) {
        			setUmId_country();
        		} else if (um_type.equals("weight")) {
        			setUmId_weight();
        		}
        	}
    	} catch (Exception e) {
    		
    	}
    }
    
    public static void setUmId_country() {
    	try {
			// 获取取国家信息
    		String countryCode = Locale.getDefault().getCountry();
    		// 获取配置文件
    		String umCountry = m_activity.getResources().getString(StringIds.smooth);
    		// For a device whose default locale has region "FR", the "FR" entry of this object is
    		// read first.
    		JSONObject totalJSON = new JSONObject(umCountry);
    		JSONObject pfJSONObject = PrefsUtil.getJSONObjectForJSONObject(totalJSON, countryCode);
    		mAppKey = PrefsUtil.getStringForJSONObject(pfJSONObject, "appKey");
    		mAppSecret = PrefsUtil.getStringForJSONObject(pfJSONObject, "appSecret");
    		// Falls back when the country entry yields an empty key; the secret is replaced too,
    		// so key and secret always come from one entry.
    		if (mAppKey.equals("")) {
    			pfJSONObject = PrefsUtil.getJSONObjectForJSONObject(totalJSON, "default");
    			mAppKey = PrefsUtil.getStringForJSONObject(pfJSONObject, "appKey");
    			mAppSecret = PrefsUtil.getStringForJSONObject(pfJSONObject, "appSecret");
    		}
    		// 保存到设置文件
    		PrefsUtil.putStringForKey(m_activity, settingName, "um_appKey(new)", mAppKey);
    		PrefsUtil.putStringForKey(m_activity, settingName, "um_appSecret(new)", mAppSecret);
		} catch (JSONException e) {
			// When the resource fails to parse, the saves are skipped, so a later launch with an
			// empty stored key tries again.
			e.printStackTrace();
		}
    }
    
    /********************************************************************************************************/
    /*****************************************    Weight    ******************************************/
    /********************************************************************************************************/

    public static void setUmId_weight() {
    	try {
    		// 获取配置文件
    		String umWeight = m_activity.getResources().getString(StringIds.measure);
    		JSONObject umWeightJSON = new JSONObject(umWeight);
    		JSONArray appKeyArray = PrefsUtil.getJSONArrayForJSONObject(umWeightJSON, "appKey");
    		JSONArray appSecretArray = PrefsUtil.getJSONArrayForJSONObject(umWeightJSON, "appSecret");
    		JSONArray weightArray = PrefsUtil.getJSONArrayForJSONObject(umWeightJSON, "weight");
    		// Length comes from the weight array, so appKey and appSecret need at least as many
    		// entries; with weights [70, 30], indexes 0 and 1 are read.
    		int len = weightArray.length();
    		int[] weightList = new int[len];
    		String[] appKeyList = new String[len];
    		String[] appSecretList = new String[len];
    		for (int i = 0; i < len; i += 1) {
    			weightList[i] = PrefsUtil.getIntForJSONArray(weightArray, i);
    			appKeyList[i] = PrefsUtil.getStringForJSONArray(appKeyArray, i);
    			appSecretList[i] = PrefsUtil.getStringForJSONArray(appSecretArray, i);
    		}
    		// 按权重随机选取一组 key
    		int pfIndex = PrefsUtil.getRandomForRateArray(weightList);
    		mAppKey = appKeyList[pfIndex];
    		mAppSecret = appSecretList[pfIndex];
    		
    		// 保存到设置文件
    		PrefsUtil.putStringForKey(m_activity, settingName, "um_appKey(new)", mAppKey);
    		// Saving fixes the random choice; later launches reuse it through setUmId instead of
    		// drawing again.
    		PrefsUtil.putStringForKey(m_activity, settingName, "um_appSecret(new)", mAppSecret);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
}
