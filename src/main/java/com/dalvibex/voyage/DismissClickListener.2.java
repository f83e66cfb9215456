package com.dalvibex.voyage;

import android.content.DialogInterface;

/**
 * OK only dismisses; owner is kept but never read.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
	final AlertMessageRunnable owner;

	DismissClickListener(AlertMessageRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
