/*
 * Handles AdColony V4VC reward callbacks: a successful reward's amount goes to the UI thread in a
 * PostRewardRunnable, and an unsuccessful reward is only logged.
 */
package com.dalvibex.voyage;

import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

class AdColonyV4VCListenerImpl implements AdColonyV4VCListener {
	final InitAdsRunnable owner;

	AdColonyV4VCListenerImpl(InitAdsRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
		AppUtils.log_v( "AdColony", "视频完成回调" );
		if ( reward.success() ) {
			final int amount = reward.amount();
			AdManager.activity.runOnUiThread( new PostRewardRunnable( this, amount ) );
		}
	}
}
