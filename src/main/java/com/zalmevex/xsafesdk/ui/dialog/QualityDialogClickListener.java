/*
 * Dispatches clicks from a QualityDialogFragment to one of three static handlers, so a single
 * listener class can be built once per button with a different kind.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.view.View;

/** Click listener wrapper for quality dialog actions. */
public final class QualityDialogClickListener implements View.OnClickListener {
    public final QualityDialogFragment fragment;
    public final int kind;

    public QualityDialogClickListener(QualityDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 closes and kind 1 applies the default quality. The default branch catches 2 and
        // every unlisted value, so a wrong kind still triggers onRenewClick.
        switch (kind) {
            case 0:
                QualityDialogFragment.onCloseClick(fragment, view);
                break;
            case 1:
                QualityDialogFragment.onDefaultQualityClick(fragment, view);
                break;
            default:
                QualityDialogFragment.onRenewClick(fragment, view);
                break;
        }
    }
}
