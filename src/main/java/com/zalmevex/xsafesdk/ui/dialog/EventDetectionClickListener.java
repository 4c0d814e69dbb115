/*
 * Serves both buttons of an EventDetectionDialog from one class, forwarding each click and its
 * view to a static handler picked by the stored kind.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.view.View;

/** Click listener wrapper for event detection actions. */
public final class EventDetectionClickListener implements View.OnClickListener {
    public final EventDetectionDialog dialog;
    public final int kind;

    public EventDetectionClickListener(EventDetectionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 closes here and any other value means done, the reverse of the order used by the
        // devices-logout listener.
        if (kind == 0) {
            EventDetectionDialog.onCloseClicked(dialog, view);
        } else {
            EventDetectionDialog.onDoneClicked(dialog, view);
        }
    }
}
