/*
 * Builds the award message from the configured award number and unit and shows it in a one-button
 * dialog kept in the shared AdManager.dialog.
 */
package com.dalvibex.voyage;

import android.app.AlertDialog;

class AwardDialogRunnable implements Runnable {
	private final boolean isHas;

	AwardDialogRunnable(boolean isHas) {
		this.isHas = isHas;
	}

	@Override
	public void run() {
		String message = "";
		// Both messages are prefix, number and unit joined by spaces; without an offer,
		// cbNoHasSuffix is appended directly after the unit.
		if ( isHas ) {
			message = AdStrings.cbHasPrefix + " " + AdManager.getAdAwardNum() + " " + AdManager.getAdAwardUnit();
		}
		else {
			message = AdStrings.cbHasPrefix + " " + AdManager.getAdAwardNum() + " " + AdManager.getAdAwardUnit() + AdStrings.cbNoHasSuffix;
		}

		// No new dialog is made while one is still showing, so repeated runs do not stack dialogs.
		if ( AdManager.dialog == null || !AdManager.dialog.isShowing() ) {
			AlertDialog.Builder builder = new AlertDialog.Builder( AdManager.activity );
			builder.setMessage( message );
			builder.setTitle( AdStrings.prompt );
			builder.setPositiveButton( AdStrings.confirm, new AwardDialogClickListener( this, isHas ) );
			AdManager.dialog = builder.create();

			AdManager.dialog.show();
		}
	}
}
