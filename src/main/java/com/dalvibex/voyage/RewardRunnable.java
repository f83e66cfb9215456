/*
 * Grants the amount through mAdmobListener.downloadFinished, then logs it; mAdmobListener must be
 * set.
 */
package com.dalvibex.voyage;

class RewardRunnable implements Runnable {
	final PostRewardRunnable owner;
	private final int amount;

	RewardRunnable(PostRewardRunnable owner, int amount) {
		this.owner = owner;
		this.amount = amount;
	}

	@Override
	public void run() {
		AdManager.mAdmobListener.downloadFinished( amount );
		AppUtils.log_v( "AdColony", "视频完成奖励:" + amount );
	}
}
