/*
 * Stand-in for the game engine's activity, which is not part of this project: an Activity whose
 * content is a GLSurfaceView. The real engine renders the game into that view; this one only
 * holds it, so that the SDK layer runs under the host.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public class GlViewHolder extends Activity {
	protected GLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new GLSurfaceView(this);
		setContentView(mGLSurfaceView);
	}

	public void setKeepScreenOn(boolean newValue) {
		runOnUiThread(new KeepScreenOnRunnable(this, newValue));
	}
}
