/*
 * Shows or hides AdManager.adView from AdManager.isSetAdViewShow; INVISIBLE, unlike GONE, keeps
 * the view's space in the layout.
 */
package com.dalvibex.voyage;

import android.view.View;

class AdViewVisibilityRunnable implements Runnable {
	public void run() {
		if( AdManager.isSetAdViewShow ){
			AdManager.adView.setVisibility( View.VISIBLE );
			
		}else{
			AdManager.adView.setVisibility( View.INVISIBLE );
		}
	}
}
