/*
 * Shows an AdColony V4VC video with confirmation and results dialogs, and attaches a listener that
 * logs its start and end.
 */
package com.dalvibex.voyage;

import com.jirbo.adcolony.AdColonyV4VCAd;

class ShowVideoAdRunnable implements Runnable {
	@Override
	public void run() {
		AdColonyV4VCAd ad = new AdColonyV4VCAd().withConfirmationDialog().withResultsDialog().withListener( new AdColonyAdListenerImpl( this ) );

		ad.show();
		AppUtils.log_v( "adColony", "显示视频" );
	}
}
