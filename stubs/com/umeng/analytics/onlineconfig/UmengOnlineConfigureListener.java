// Stand-in for Umeng's online-config callback interface (com.umeng.analytics.onlineconfig);
// the real SDK is not available here. Called members only.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
