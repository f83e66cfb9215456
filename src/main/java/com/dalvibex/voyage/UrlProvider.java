package com.dalvibex.voyage;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Builds the gateway URLs of the cross-promotion: requests (act and data) and the promoted app's page.
 */
public class UrlProvider {
	/**
	 * Empty until setUrlHtml runs.
	 */
	private static String mUrlHtml = "";

	/**
	 * isEncrypt: act and data encoded with AppUtils.getStringForEncrypt; otherwise plain and
	 * URL-encoded (the gateway reads an all-digit act as plain).
	 */
	public static String getUrlFromParameter(int act, JSONObject parameter, boolean isEncrypt) {
		String sAct = "" + act;
		String sData = parameter.toString();
		if (isEncrypt) {
			sAct = AppUtils.getStringForEncrypt(sAct);
			sData = AppUtils.getStringForEncrypt(sData);
		} else {
			sAct = encode(sAct);
			sData = encode(sData);
		}
		return ServerVerifier.mUrlAddress + "?act=" + sAct + "&data=" + sData;
	}

	/**
	 * The page sits beside the gateway script: .../pushgame.php?packname=..&pushgameid=..
	 */
	public static void setUrlHtml(String packName, int adId, int lan, String direction) {
		// Keeps everything up to and including the last '/': ".../x/gate.php" gives ".../x/". With
		// no '/', lastIndexOf is -1 and the base is empty.
		String base = ServerVerifier.mUrlAddress.substring(0, ServerVerifier.mUrlAddress.lastIndexOf('/') + 1);
		mUrlHtml = base + "pushgame.php?packname=" + encode(packName) + "&pushgameid=" + adId
				+ "&lan=" + lan + "&direction=" + encode(direction);
	}

	public static String getUrlHtml() {
		return mUrlHtml;
	}

	private static String encode(String str) {
		try {
			return URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return str;
		}
	}
}
