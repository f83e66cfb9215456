/*
 * Confirm handler for the award dialog that always dismisses it. When the offer exists, it tells
 * mAdmobListener (if set) the current ad position and shows the Chartboost "Leaderboard"
 * interstitial.
 */
package com.dalvibex.voyage;

import android.content.DialogInterface;

import com.chartboost.sdk.Chartboost;

class AwardDialogClickListener implements DialogInterface.OnClickListener {
	final AwardDialogRunnable owner;
	private final boolean isHas;

	AwardDialogClickListener(AwardDialogRunnable owner, boolean isHas) {
		this.owner = owner;
		this.isHas = isHas;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
		if ( isHas ) {
			if ( AdManager.mAdmobListener != null ) {
				AdManager.mAdmobListener.clickChartboostButton( AdManager.getAdPosition() );
			}
			Chartboost.showInterstitial( "Leaderboard" );
		}
	}
}
