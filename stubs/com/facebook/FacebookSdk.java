/*
 * Stand-in for the Facebook SDK's FacebookSdk (not part of this project): there is nothing to
 * set up.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {
	/**
	 * Empty here; the real call loads the SDK's settings, such as the app id, from the manifest.
	 */
	public static void sdkInitialize(Context context) {
	}
}
