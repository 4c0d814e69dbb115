/*
 * Lets one listener class serve two buttons on a DevicesLogoutDialog by forwarding each click,
 * with the view, to a static handler chosen by the stored kind.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.view.View;

/** Click listener wrapper for devices logout actions. */
public final class DevicesLogoutClickListener implements View.OnClickListener {
    public final DevicesLogoutDialog dialog;
    public final int kind;

    public DevicesLogoutClickListener(DevicesLogoutDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches onDoneClicked. Every other value, including negatives, goes to
        // onCloseClicked.
        if (kind == 0) {
            DevicesLogoutDialog.onDoneClicked(dialog, view);
        } else {
            DevicesLogoutDialog.onCloseClicked(dialog, view);
        }
    }
}
