package com.dalvibex.voyage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The URL list that LevelDataSender posts level data (request 107) to.
 */
class SdkUrlBuilder {

	static String[] getLevelDataUrlListFromParameter(String packname, String lvData) throws JSONException {
		JSONObject parameter = new JSONObject();
		parameter.put("packname", packname);
		parameter.put("data", lvData);
		// This always returns exactly one URL. lvData travels as a string field inside the JSON
		// object.
		String url = StatisticsUrlProvider.getUrlFromParameter(107, parameter);
		return new String[] { url };
	}
}
