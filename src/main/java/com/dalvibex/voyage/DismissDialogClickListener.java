/*
 * Button handler for the award dialog that only dismisses it; the owner task passed in is not
 * kept.
 */
package com.dalvibex.voyage;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
	DismissDialogClickListener(ShowAwardDialogTask owner) {
		super();
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
