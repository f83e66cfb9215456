/*
 * Shows the AdMob interstitial for a position, falling back to AdManager.interstitial when
 * InterstitialAdMap has no entry for it. A loaded ad is shown with an entry transition, and the
 * close listener is told. Otherwise a new ad is requested and the failure is reported with isFill.
 */
package com.dalvibex.voyage;

import com.google.android.gms.ads.InterstitialAd;

class ShowAdmobInterstitialRunnable implements Runnable {
	private final String position;
	private final boolean isFill;

	ShowAdmobInterstitialRunnable(String position, boolean isFill) {
		this.position = position;
		this.isFill = isFill;
	}

	@Override
	public void run() {
		InterstitialAd admobAd = AdManager.InterstitialAdMap.get( position );
		if ( admobAd == null ) {
			admobAd = AdManager.interstitial;
		}
		if ( admobAd.isLoaded() ) {
			admobAd.show();
			boolean isSpecial = AdSettings.isSpecialInterstitial();
			if ( isSpecial ) {
				// The type is checked from the highest threshold down: 5 or more gives in5, 4
				// gives in4, 3 gives in3 and 2 gives in2. Anything lower, including 0 and
				// negatives, gives in1, and 7 gives in5.
				int interstitialAnim = TransitionIds.in1;
				if ( AdConfig.specialInterstitialType >= 5 ) {
					interstitialAnim = TransitionIds.in5;
					AppUtils.log_v( "tao", "showAdmob_Special_5" );
				}else if ( AdConfig.specialInterstitialType >= 4 ) {
					interstitialAnim = TransitionIds.in4;
					AppUtils.log_v( "tao", "showAdmob_Special_4" );
				}
				else if ( AdConfig.specialInterstitialType >= 3 ) {
					interstitialAnim = TransitionIds.in3;
					AppUtils.log_v( "tao", "showAdmob_Special_3" );
				}else if ( AdConfig.specialInterstitialType >= 2 ) {
					interstitialAnim = TransitionIds.in2;
					AppUtils.log_v( "tao", "showAdmob_Special_2" );
				}
				else {
					interstitialAnim = TransitionIds.in1;
					AppUtils.log_v( "tao", "showAdmob_Special_1" );
				}
				// Called right after show so the ad activity's opening transition uses these
				// animations.
				AdManager.activity.overridePendingTransition( interstitialAnim, TransitionIds.out );
			}else {
				AppUtils.log_v( "tao", "showAdmob_Sormal" );
				AdManager.activity.overridePendingTransition( android.R.anim.fade_in, android.R.anim.fade_out );
			}
			
			if ( AdManager.mAdmobCloseListener != null ) {
				AdManager.mAdmobCloseListener.interstitialAdShow( position );
			}
		}
		else {
			// Requests again with 1 as the second argument, unlike the 0 used at init and on
			// close.
			AdManager.interstitialRequest( position, 1 );
			if ( AdManager.mAdmobCloseListener != null ) {
				AdManager.mAdmobCloseListener.interstitialAdFail( "admob", position, isFill );
			}
		}
	}
}
