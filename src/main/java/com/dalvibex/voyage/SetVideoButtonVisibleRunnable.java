/*
 * Records the requested video button visibility in AdManager.isSetVideoShow and applies it at once
 * when the video is initialised and the button exists.
 */
package com.dalvibex.voyage;

import android.view.View;

class SetVideoButtonVisibleRunnable implements Runnable {
	private final boolean isShow;

	SetVideoButtonVisibleRunnable(boolean isShow) {
		this.isShow = isShow;
	}

	@Override
	public void run() {
		// Written first, even when the button cannot be updated yet.
		AdManager.isSetVideoShow = isShow;
		if ( AdManager.isInitVideo && AdManager.video_button != null ) {
			if ( AdManager.isSetVideoShow ) {
				AppUtils.log_v( "tao", "video_button显示" );
				AdManager.video_button.setVisibility( View.VISIBLE );
			}
			else {
				AppUtils.log_v( "tao", "video_button隐藏" );
				AdManager.video_button.setVisibility( View.INVISIBLE );
			}
		}
	}
}
