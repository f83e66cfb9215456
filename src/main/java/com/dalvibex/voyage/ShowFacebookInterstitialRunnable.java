/*
 * Shows the Facebook interstitial if it has loaded and reports the show for position. Otherwise it
 * starts a new load and reports a "facebook" failure with isFill. interstitial_facebook must
 * exist, and InitAdsRunnable creates it only when the Facebook id type exists.
 */
package com.dalvibex.voyage;

class ShowFacebookInterstitialRunnable implements Runnable {
	private final String position;
	private final boolean isFill;

	ShowFacebookInterstitialRunnable(String position, boolean isFill) {
		this.position = position;
		this.isFill = isFill;
	}

	@Override
	public void run() {
		if ( AdManager.interstitial_facebook.isAdLoaded() ) {
			AppUtils.log_v( "showFacebook", "显示facebook" );
			AdManager.interstitial_facebook.show();
			if ( AdManager.mAdmobCloseListener != null ) {
				AdManager.mAdmobCloseListener.interstitialAdShow( position );
			}
		}
		else {
			AppUtils.log_v( "showFacebook", "没有facebook，请求facebook" );
			try {
				AdManager.interstitial_facebook.loadAd();
			}
			catch ( Exception e ) {
			}
			if ( AdManager.mAdmobCloseListener != null ) {
				AdManager.mAdmobCloseListener.interstitialAdFail( "facebook", position, isFill );
			}
		}
	}
}
