/*
 * Routes view clicks to one of three FeedbackFormFragment handlers, picked by kind, and passes the
 * clicked view through.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackFormFragment fragment;

    public FeedbackClickListener(FeedbackFormFragment feedbackFormFragment, int i) {
        this.kind = i;
        this.fragment = feedbackFormFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 handles a default tag chip click and kind 1 the back click; any other kind, for
        // example 2, submits.
        switch (this.kind) {
            case 0:
                FeedbackFormFragment.onDefaultTagChipClick(this.fragment, view);
                break;
            case 1:
                FeedbackFormFragment.onBackClick(this.fragment, view);
                break;
            default:
                FeedbackFormFragment.onSubmitClick(this.fragment, view);
                break;
        }
    }
}
