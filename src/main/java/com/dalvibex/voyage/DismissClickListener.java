/*
 * Dialog button listener that dismisses its dialog whichever button fired; MessageDialogTask
 * attaches it to the confirm button.
 */
package com.dalvibex.voyage;

import android.content.DialogInterface;

class  DismissClickListener implements DialogInterface.OnClickListener  {
	final AlertMessageRunnable owner;

	DismissClickListener(){
		this(null);
	}

	DismissClickListener(AlertMessageRunnable owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(DialogInterface dialog, int which ){
		dialog.dismiss();
    }
}
