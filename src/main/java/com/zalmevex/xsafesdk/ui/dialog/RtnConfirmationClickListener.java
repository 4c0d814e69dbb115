/*
 * Routes the two button clicks of an RtnConfirmationDialog to its static confirm or cancel
 * handler, chosen by the kind set when the listener is built.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.view.View;

/** Click listener wrapper for RTN confirmation dialog actions. */
public final class RtnConfirmationClickListener implements View.OnClickListener {
    public final RtnConfirmationDialog dialog;
    public final int kind;

    public RtnConfirmationClickListener(RtnConfirmationDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 confirms. Every other value cancels, so a wrong kind can never confirm by
        // accident.
        if (kind == 0) {
            RtnConfirmationDialog.onConfirmClick(dialog, view);
        } else {
            RtnConfirmationDialog.onCancelClick(dialog, view);
        }
    }
}
