/*
 * Listens to one of the per-position AdMob interstitials that InitAdsRunnable builds, and holds
 * that position key as name. It works like AdmobInterstitialListener, but on close it requests a
 * new ad for its own position instead of "0".
 */
package com.dalvibex.voyage;

import com.google.android.gms.ads.AdListener;

class AdmobNamedInterstitialListener extends AdListener {

	final InitAdsRunnable owner;

	public String name;

	AdmobNamedInterstitialListener(InitAdsRunnable owner, String name){
		super();
		this.owner = owner;

		this.name = name;
	}

	@Override
	public void onAdClosed() {
		AppUtils.log_v( "tao", "onAdClosed" );
		AppUtils.log_v( "tao", "请求位置:" + name + "全屏广告");
		AdManager.interstitialRequest(name, 0);
		// The shared click flag set in onAdLeftApplication decides whether mAdmobCloseListener
		// hears of the close, and it is reset here. mAdmobListener is told about every close.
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

	@Override
	public void onAdLoaded() {
		AppUtils.log_v("tao", "onAdLoaded");
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
		AppUtils.log_v("tao", "onAdFailedToLoad");
	}
}
