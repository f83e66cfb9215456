/*
 * Facebook ad listener whose load, click and error callbacks are all empty, so none of them
 * changes any state.
 */
package com.dalvibex.voyage;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookAdListener implements AdListener {
	
	@Override
	public void onAdLoaded(Ad ad) {
	}
	
	@Override
	public void onAdClicked(Ad ad) {
	}
	
	@Override
	public void onError(Ad ad, AdError error) {
		
	}
}
