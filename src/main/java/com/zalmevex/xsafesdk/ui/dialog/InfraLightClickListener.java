/*
 * Forwards clicks from an InfraLightDialog to one of its two static handlers, using the kind set
 * at construction to pick which.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.view.View;

/** Click listener wrapper for infra-light dialog actions. */
public final class InfraLightClickListener implements View.OnClickListener {
    public final InfraLightDialog dialog;
    public final int kind;

    public InfraLightClickListener(InfraLightDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onCloseClick. Any other value, not just 1, calls onDoneClick.
        if (kind == 0) {
            InfraLightDialog.onCloseClick(dialog, view);
        } else {
            InfraLightDialog.onDoneClick(dialog, view);
        }
    }
}
