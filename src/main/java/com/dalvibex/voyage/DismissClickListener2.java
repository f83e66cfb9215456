/*
 * Handles the positive button of AdPromptDialogTask's dialog. Unlike the close button, it only
 * dismisses the dialog and records nothing.
 */
package com.dalvibex.voyage;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
    final AdPromptDialogTask outer;

    DismissClickListener2(final AdPromptDialogTask outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
