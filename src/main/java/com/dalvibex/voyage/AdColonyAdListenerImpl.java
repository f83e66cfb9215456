/*
 * Receives start and attempt-finished callbacks for an AdColony video shown by ShowVideoAdRunnable
 * and does nothing but log each one.
 */
package com.dalvibex.voyage;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;

class AdColonyAdListenerImpl implements AdColonyAdListener {
	final ShowVideoAdRunnable owner;

	AdColonyAdListenerImpl(ShowVideoAdRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
		AppUtils.log_v( "adColony", "视频开始" );

	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		AppUtils.log_v( "adColony", "视频结束" );
	}
}
