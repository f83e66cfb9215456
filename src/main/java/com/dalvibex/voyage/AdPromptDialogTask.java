/*
 * Builds and shows a modal alert about ads, using the activity from SdkFacade and the title,
 * message and button text from LocalizedStrings.
 */
package com.dalvibex.voyage;

import android.app.AlertDialog;

class AdPromptDialogTask implements Runnable {
    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SdkFacade.mActivity);
        builder.setMessage(LocalizedStrings.promptContent);
        builder.setTitle(LocalizedStrings.prompt);
        builder.setPositiveButton(LocalizedStrings.helpUs, new DismissClickListener2(this));
        builder.setNegativeButton(LocalizedStrings.closeAd, new CloseAdClickListener(this));
        // With cancelling turned off, back presses and outside taps do nothing, so the dialog
        // closes only through one of its two buttons.
        builder.setCancelable(false);
        AlertDialog show = builder.create();
        show.show();
    }
}
