/*
 * Sleeps time seconds on the running thread, then calls AdManager.displayInterstitial; it must not
 * run on the UI thread.
 */
package com.dalvibex.voyage;

class DelayedInterstitialRunnable implements Runnable {
	private final float time;

	DelayedInterstitialRunnable(float time) {
		this.time = time;
	}

	@Override
	public void run() {
		try {
			// Seconds become truncated milliseconds: 1.5 gives 1500, 0.0005 gives 0.
			Thread.sleep( (long) (time * 1000) );
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
		AppUtils.log_v( "tao", "播放admob" );
		AdManager.displayInterstitial();
	}
}
