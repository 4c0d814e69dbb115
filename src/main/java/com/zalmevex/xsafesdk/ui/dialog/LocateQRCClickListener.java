/*
 * Forwards clicks in a LocateQRCDialog, with the clicked view, to one of two static handlers on
 * that class, chosen by the kind stored at construction.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.view.View;

/** Click listener wrapper for locate QR code dialog actions. */
public final class LocateQRCClickListener implements View.OnClickListener {
    public final LocateQRCDialog dialog;
    public final int kind;

    public LocateQRCClickListener(LocateQRCDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 collapses the sheet. Any other value calls navigateToDetailDialog.
        if (kind == 0) {
            LocateQRCDialog.collapseBottomSheet(dialog, view);
        } else {
            LocateQRCDialog.navigateToDetailDialog(dialog, view);
        }
    }
}
