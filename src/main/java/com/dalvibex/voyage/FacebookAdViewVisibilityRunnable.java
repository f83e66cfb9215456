/*
 * Shows or hides AdManager.adView_facebook from the same isSetAdViewShow flag used for adView;
 * INVISIBLE keeps its layout space.
 */
package com.dalvibex.voyage;

import android.view.View;

class FacebookAdViewVisibilityRunnable implements Runnable {
	public void run() {
		if( AdManager.isSetAdViewShow ){
			AdManager.adView_facebook.setVisibility( View.VISIBLE );
			
		}else{
			AdManager.adView_facebook.setVisibility( View.INVISIBLE );
		}
	}
}
