/*
 * Shows a modal award dialog on the UI thread with the stored description, a localized title and a
 * confirm button that only dismisses it. Cancelling is disabled right after the dialog is shown.
 */
package com.dalvibex.voyage;

import android.app.AlertDialog;

class ShowAwardDialogTask implements Runnable {
	ShowAwardDialogTask(String describe) {
		super();
		this.describe = describe;
	}

	private final String describe;

	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Popularizer.mActivity);
		builder.setMessage(describe);
		builder.setTitle(Localization.sPrompt);
		builder.setPositiveButton(Localization.confirm,
				new DismissDialogClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
		alert.setCancelable(false);
	}
}
