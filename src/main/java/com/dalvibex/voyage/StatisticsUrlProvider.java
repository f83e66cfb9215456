package com.dalvibex.voyage;

import org.json.JSONObject;

/**
 * Gateway URLs for the statistics reports; act and data are always encrypted.
 */
class StatisticsUrlProvider {

	/**
	 * act is sent as its decimal text before encryption, e.g. 107 becomes "107".
	 */
	static String getUrlFromParameter(int act, JSONObject parameter) {
		String sAct = AppUtils.getStringForEncrypt(String.valueOf(act));
		String sData = AppUtils.getStringForEncrypt(parameter.toString());
		return ServerVerifier.mUrlAddress + "?act=" + sAct + "&data=" + sData;
	}

	// Lua错误与其它统计走同一个网关
	static String getLuaErrorUrlFromParameter(int act, JSONObject parameter) {
		return getUrlFromParameter(act, parameter);
	}
}
