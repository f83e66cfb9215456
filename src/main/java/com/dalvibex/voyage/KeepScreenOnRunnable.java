/*
 * Runnable that, when run, sets the holder's GL surface view keep-screen-on flag to the value
 * captured at construction.
 */
package com.dalvibex.voyage;

class KeepScreenOnRunnable implements Runnable {
	final GlViewHolder glViewHolder;
	KeepScreenOnRunnable(GlViewHolder glViewHolder, boolean newValue) {
		this.glViewHolder = glViewHolder;
		this.newValue = newValue;
	}
	private final boolean newValue;
	@Override
	public void run() {
		glViewHolder.mGLSurfaceView.setKeepScreenOn(this.newValue);
	}
}
