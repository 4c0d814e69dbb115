/*
 * Lets one listener type serve the two buttons of a LightStatesDialog by forwarding each click to
 * a static handler picked by kind.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.view.View;

/** Click listener wrapper for light state actions. */
public final class LightStatesClickListener implements View.OnClickListener {
    public final LightStatesDialog dialog;
    public final int kind;

    public LightStatesClickListener(LightStatesDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 confirms through onOkClicked. Every other value cancels through onCancelClicked.
        if (kind == 0) {
            LightStatesDialog.onOkClicked(dialog, view);
        } else {
            LightStatesDialog.onCancelClicked(dialog, view);
        }
    }
}
