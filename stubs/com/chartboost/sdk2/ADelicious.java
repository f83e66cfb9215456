// Stand-in for ADelicious (com.chartboost.sdk2), a native device check that cannot run here:
// nativeIsDelicious2 throws, so SdkFacade's own default applies. Called members only.
package com.chartboost.sdk2;

import android.app.Activity;

public class ADelicious {
	public static void init(Activity activity) {
	}

	public static boolean nativeIsDelicious2() {
		throw new UnsupportedOperationException("native check not available");
	}
}
