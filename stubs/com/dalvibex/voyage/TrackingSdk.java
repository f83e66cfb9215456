// Stand-in for the install-tracking SDK (AppsFlyer-style); the real SDK and its servers are not
// available here. It keeps the key and records each install it is asked to send. Called members only.
package com.dalvibex.voyage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackingSdk {
	public static volatile String appsFlyerKey;
	/** Each install sent, as "package key". */
	public static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

	public static void setAppsFlyerKey(String key) {
		appsFlyerKey = key;
	}

	public static void sendTracking(Context context) {
		sent.add(context.getPackageName() + " " + appsFlyerKey);
	}
}
