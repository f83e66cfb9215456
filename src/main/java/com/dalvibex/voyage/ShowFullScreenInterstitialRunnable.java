/*
 * Shows the default AdMob interstitial with a fade if it has loaded; otherwise it requests
 * position "0" again with 1 and shows nothing.
 */
package com.dalvibex.voyage;

class ShowFullScreenInterstitialRunnable implements Runnable {
	public void run() {
		if ( AdManager.interstitial.isLoaded() ) {
			AppUtils.log_v( "tao", "全屏2" );
			AdManager.interstitial.show();
			AdManager.activity.overridePendingTransition( android.R.anim.fade_in, android.R.anim.fade_out );
		}else {
			AdManager.interstitialRequest( "0", 1 );
		}
	}
}
