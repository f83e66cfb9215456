/*
 * Listens to the default AdMob interstitial. Load events are logged, and a tap that leaves the app
 * sets a shared click flag. On close, a new ad is requested under position "0", the key
 * InitAdsRunnable uses for the default ad, and the listeners are notified.
 */
package com.dalvibex.voyage;

import com.google.android.gms.ads.AdListener;

class AdmobInterstitialListener extends AdListener {
	@Override
	public void onAdLoaded() {
		AppUtils.log_v( "tao", "onAdLoaded" );
	}
	
	@Override
    public void onAdFailedToLoad(int errorCode) {
		AppUtils.log_v( "tao", "onAdFailedToLoad" );
		AppUtils.log_v( "tao", "errorCode:" + errorCode );
	}
	
	@Override
	public void onAdClosed() {
		AppUtils.log_v( "tao", "onAdClosed" );
		AdManager.interstitialRequest( "0", 0 );
		// The close listener hears of a close only after a click-through, and the flag is cleared
		// so the next close is not counted as a click.
		if ( AdManager.mIsClickInterstitial ) {
			AdManager.mIsClickInterstitial = false;
			if ( AdManager.mAdmobCloseListener != null ) {
				AdManager.mAdmobCloseListener.interstitialAdClose();
			}
		}
		if ( AdManager.mAdmobListener != null ) {
			AdManager.mAdmobListener.onInterstitialAdClose();
		}
	}
	
	@Override
	public void onAdOpened() {
		AppUtils.log_v( "tao", "onAdOpened" );
	}
	
	@Override
	public void onAdLeftApplication() {
		AppUtils.log_v( "tao", "onAdLeftApplication" );

		AdManager.mIsClickInterstitial = true;
	}
}
