/*
 * Handles the close button of the ad prompt by dismissing the dialog and then passing the key
 * CloseCurrentDayAd to GameConfig.updateNativeTime.
 */
package com.dalvibex.voyage;

import android.content.DialogInterface;

class CloseAdClickListener implements DialogInterface.OnClickListener {
    final AdPromptDialogTask outer;

    CloseAdClickListener(final AdPromptDialogTask outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        GameConfig.updateNativeTime("CloseCurrentDayAd");
    }
}
