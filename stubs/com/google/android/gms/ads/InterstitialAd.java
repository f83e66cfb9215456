/*
 * Stand-in for Google Mobile Ads' InterstitialAd. A request loads when the ad unit id is set and
 * fails when it is empty; the answer is posted to the main looper, and goes to the listener set at
 * that time. A shown ad opens at once and closes on the next turn of the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler handler = new Handler( Looper.getMainLooper() );
	private String adUnitId = "";
	private AdListener listener;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		// An unset id fails as no fill here; the SDK's loadAd throws IllegalStateException.
		final boolean fill = adUnitId != null && !adUnitId.equals( "" );
		handler.post( new Runnable() {
			public void run() {
				loaded = fill;
				if ( listener == null ) {
					return;
				}
				if ( fill ) {
					listener.onAdLoaded();
				}
				else {
					listener.onAdFailedToLoad( AdRequest.ERROR_CODE_NO_FILL );
				}
			}
		} );
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if ( !loaded ) {
			return;
		}
		loaded = false;
		if ( listener != null ) {
			listener.onAdOpened();
		}
		handler.post( new Runnable() {
			public void run() {
				if ( listener != null ) {
					listener.onAdClosed();
				}
			}
		} );
	}
}
