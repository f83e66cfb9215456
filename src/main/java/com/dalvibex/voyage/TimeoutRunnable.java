/*
 * Closes the given GifWebActivity through onBackPressed when its delayed load timeout fires.
 */
package com.dalvibex.voyage;

class TimeoutRunnable implements Runnable {
	final GifWebActivity activity;

	TimeoutRunnable(GifWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onBackPressed();
	}
};
