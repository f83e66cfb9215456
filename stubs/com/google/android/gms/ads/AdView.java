/*
 * Stand-in for Google Mobile Ads' banner AdView: an empty view. A request loads when the ad unit
 * id is set and fails when it is empty, answered on the main looper to the listener, if any.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private final Handler handler = new Handler( Looper.getMainLooper() );
	private String adUnitId = "";
	private AdListener listener;

	public AdView(Context context) {
		super( context );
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
}
