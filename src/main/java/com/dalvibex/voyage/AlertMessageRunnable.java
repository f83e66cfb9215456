/*
 * Shows an alert on AdManager.activity with the given message, the shared prompt title and a
 * confirm button handled by DismissClickListener; it builds a dialog, so it must run on the UI
 * thread.
 */
package com.dalvibex.voyage;

import android.app.AlertDialog;

class AlertMessageRunnable implements Runnable {
	private final String message;

	AlertMessageRunnable(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder( AdManager.activity );
		builder.setMessage( message );
		builder.setTitle( AdStrings.prompt );
		builder.setPositiveButton( AdStrings.confirm, new DismissClickListener( this ) );
		builder.create().show();
	}
}
