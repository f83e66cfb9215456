// Stand-in for Umeng's push agent (com.umeng.message.PushAgent); the real SDK and push service are
// not available here. It keeps the key, secret and enabled state it is given. Called members only.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	private static PushAgent instance;

	public volatile String appKey;
	public volatile String appSecret;
	public volatile boolean enabled;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void setAppkeyAndSecret(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	/**
	 * Only sets a flag here; the real SDK registers for push.
	 */
	public void enable() {
		enabled = true;
	}

	public void setPushCheck(boolean check) {
	}

	public void onAppStart() {
	}
}
