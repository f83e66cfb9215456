/*
 * Reapplies the bananaViewTop and bananaViewBottom margins to adViewLayout; they are LinearLayout
 * params, so its parent must be a LinearLayout.
 */
package com.dalvibex.voyage;

import android.widget.LinearLayout;

class BannerLayoutUpdateRunnable implements Runnable {
	public void run() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		params.setMargins( 0, AdManager.bananaViewTop, 0, AdManager.bananaViewBottom );
		AdManager.adViewLayout.setLayoutParams( params );
	}
}
