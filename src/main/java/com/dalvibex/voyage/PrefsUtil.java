/*
 * Provides private SharedPreferences string storage, JSON readers that return empty or zero
 * defaults instead of throwing, and weighted random selection of an array index.
 */
package com.dalvibex.voyage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrefsUtil {

	public static String getStringForKey(Context context, String fileName, String key){
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences settings = context.getSharedPreferences(fileName, 0);
		// A missing key gives "".
		return settings.getString(key, "");
	}

	public static void putStringForKey(Context context, String fileName, String key, String value){
		SharedPreferences.Editor editor = context.getSharedPreferences(fileName, 0).edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is stored before the method returns.
		editor.commit();
	}

	//没有该key时返回空的JSONObject
	public static JSONObject getJSONObjectForJSONObject(JSONObject json, String key){
		JSONObject value = json.optJSONObject(key);
		if(value == null){
			value = new JSONObject();
		}
		return value;
	}

	public static JSONArray getJSONArrayForJSONObject(JSONObject json, String key){
		JSONArray value = json.optJSONArray(key);
		if(value == null){
			value = new JSONArray();
		}
		return value;
	}

	public static String getStringForJSONObject(JSONObject json, String key){
		// A missing key gives "".
		return json.optString(key, "");
	}

	//越界时返回0
	public static int getIntForJSONArray(JSONArray array, int index){
		return array.optInt(index, 0);
	}

	//越界时返回""
	public static String getStringForJSONArray(JSONArray array, int index){
		return array.optString(index, "");
	}

	//按权重随机选一个下标, 权重和为0时选0
	public static int getRandomForRateArray(int[] rateArray){
		// For example, {1, 3} sums to 4 and r falls in 0..3. r = 0 gives index 0, while 1, 2 or 3
		// gives index 1, so index 1 is chosen three times in four.
		int sum = 0;
		for (int rate : rateArray) {
			sum += rate;
		}
		// An empty array, or weights that sum to zero or less, give 0 without drawing a random
		// number.
		if(sum <= 0){
			return 0;
		}
		int r = new Random().nextInt(sum);
		for (int i = 0; i < rateArray.length; i++) {
			r -= rateArray[i];
			if(r < 0){
				return i;
			}
		}
		return 0;
	}
}
