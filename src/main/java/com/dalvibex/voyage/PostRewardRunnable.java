/*
 * Defers an AdColony reward by posting a RewardRunnable 1 ms later on a Handler of the UI thread
 * it runs on.
 */
package com.dalvibex.voyage;

import android.os.Handler;

class PostRewardRunnable implements Runnable {
	final AdColonyV4VCListenerImpl owner;
	private final int amount;

	PostRewardRunnable(AdColonyV4VCListenerImpl owner, int amount) {
		this.owner = owner;
		this.amount = amount;
	}

	@Override
	public void run() {
		new Handler().postDelayed( new RewardRunnable( this, amount ), 1 );
	}
}
