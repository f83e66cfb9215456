/*
 * Calls AdManager.showDeployAd; InitAdsRunnable posts it 1 ms after ad setup.
 */
package com.dalvibex.voyage;

class ShowDeployAdRunnable implements Runnable {
	final InitAdsRunnable owner;

	ShowDeployAdRunnable(InitAdsRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdManager.showDeployAd();
	}
}
