/*
 * Builds a default AdMob request and loads it into AdManager.adView; each run issues a new
 * request.
 */
package com.dalvibex.voyage;

import com.google.android.gms.ads.AdRequest;

class LoadBannerRunnable implements Runnable {
	@Override
	public void run() {
		AdRequest adRequest = new AdRequest.Builder().build();
		AdManager.adView.loadAd( adRequest );
	}
}
