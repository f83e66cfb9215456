/*
 * Carries an AdColony availability flag onto the UI thread, logs it and passes it to
 * mAdmobListener. That listener is not null-checked here, so it must already be set.
 */
package com.dalvibex.voyage;

class AvailabilityRunnable implements Runnable {
	final AdColonyAvailabilityListenerImpl owner;
	private final boolean available;

	AvailabilityRunnable(AdColonyAvailabilityListenerImpl owner, boolean available) {
		this.owner = owner;
		this.available = available;
	}

	@Override
	public void run() {
		AppUtils.log_v( "AdColony", "视频按钮:" + available );
		AdManager.mAdmobListener.onAdColonyAdAvailabilityChange( available );
	}
}
