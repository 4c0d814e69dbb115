/*
 * Adapts one LoginMobileNumFragment to three callback interfaces: Play services task completion,
 * task cancellation and an activity result. Each event is forwarded to a static handler on that
 * fragment, with the stored fragment passed as the first argument.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LoginMobileNumCallback implements OnCanceledListener, OnCompleteListener, ActivityResultCallback {
    /**
     * Every callback forwards to this fragment. It is fixed at construction, so one instance
     * serves exactly one fragment.
     */
    public final LoginMobileNumFragment fragment;

    public LoginMobileNumCallback(LoginMobileNumFragment loginMobileNumFragment) {
        this.fragment = loginMobileNumFragment;
    }

    @Override
    public final void onComplete(Task task) {
        LoginMobileNumFragment.onNumberPickerTask(this.fragment, task);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast assumes a launcher registered for ActivityResult. Any other result type throws
        // ClassCastException here.
        LoginMobileNumFragment.onPhoneHintResult(this.fragment, (ActivityResult) obj);
    }

    @Override
    public final void onCanceled() {
        // A cancelled task goes to the keyboard handler instead of the completion handler.
        LoginMobileNumFragment.showKeyboardCallback(this.fragment);
    }
}
