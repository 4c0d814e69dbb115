/*
 * Forwards the two button clicks of a PaymentStatusFragment to its static handlers, choosing
 * between them by the kind set at construction.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.view.View;

/** Click listener wrapper for payment status actions. */
public final class PaymentStatusClickListener implements View.OnClickListener {
    public final PaymentStatusFragment fragment;
    public final int kind;

    public PaymentStatusClickListener(PaymentStatusFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onTryLaterClick. Any other value, not only 1, calls onDoneClick.
        if (kind == 0) {
            PaymentStatusFragment.onTryLaterClick(fragment, view);
        } else {
            PaymentStatusFragment.onDoneClick(fragment, view);
        }
    }
}
