/*
 * Stand-in for Google Mobile Ads' AdListener (the AdMob SDK is not part of this project):
 * the callbacks an AdMob ad sends, each empty unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
