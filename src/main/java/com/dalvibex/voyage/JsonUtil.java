/*
 * Flattens the top level of a JSON object into a map from key to string value.
 */
package com.dalvibex.voyage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	//把json字符串转换为map
	public static Map<String, String> getMap4Json(String jsonString){
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONObject json = new JSONObject(jsonString);
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// getString turns non-string values such as numbers into their string form.
				map.put(key, json.getString(key));
			}
		} catch (JSONException e) {
			// On bad input the entries read so far are returned, which is an empty map if the text
			// does not parse at all.
			e.printStackTrace();
		}
		return map;
	}
}
