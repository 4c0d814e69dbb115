/*
 * Dispatches clicks from a QualityLightDialogFragment to one of three static handlers, picked by
 * the kind given at construction, so one listener class can back each of its buttons.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.view.View;

/** Click listener wrapper for quality-light dialog actions. */
public final class QualityLightDialogClickListener implements View.OnClickListener {
    public final QualityLightDialogFragment fragment;
    public final int kind;

    public QualityLightDialogClickListener(QualityLightDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 closes and kind 1 resets. Kind 2, and any value outside 0 to 1, falls to the
        // default branch and calls onRenewClick.
        switch (kind) {
            case 0:
                QualityLightDialogFragment.onCloseClick(fragment, view);
                break;
            case 1:
                QualityLightDialogFragment.onResetClick(fragment, view);
                break;
            default:
                QualityLightDialogFragment.onRenewClick(fragment, view);
                break;
        }
    }
}
