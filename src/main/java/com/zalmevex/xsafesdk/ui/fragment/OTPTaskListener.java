/*
 * Adapts Play services task callbacks for OTPFragment. Completion and failure are each forwarded,
 * with the task or the exception, to a static handler on the fragment class.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

/** Task listener wrapper for the OTP fragment. */
public final class OTPTaskListener implements OnCompleteListener, OnFailureListener {
    public final OTPFragment fragment;

    public OTPTaskListener(OTPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task task) {
        // A Task calls onComplete for every outcome, so handleTokenTask can receive a failed task
        // that onFailure also reports when both are registered.
        OTPFragment.handleTokenTask(fragment, task);
    }

    @Override
    public void onFailure(Exception e) {
        OTPFragment.handleTokenFailure(fragment, e);
    }
}
