/*
 * Stand-in for Facebook Audience Network's InterstitialAd. A load succeeds when the placement id is
 * set and fails when it is empty, answered on the main looper to the listener set at that time; a
 * shown ad is used up.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final Handler handler = new Handler( Looper.getMainLooper() );
	private final String placementId;
	private AdListener listener;
	private boolean loaded = false;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd() {
		final boolean fill = placementId != null && !placementId.equals( "" );
		handler.post( new Runnable() {
			public void run() {
				loaded = fill;
				if ( listener == null ) {
					return;
				}
				if ( fill ) {
					listener.onAdLoaded( InterstitialAd.this );
				}
				else {
					listener.onError( InterstitialAd.this, new AdError( "No fill" ) );
				}
			}
		} );
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	/**
	 * No ad is drawn here, unlike the SDK, which opens it full screen.
	 */
	public boolean show() {
		boolean shown = loaded;
		loaded = false;
		return shown;
	}
}
