/*
 * Adapts a Play services Task success callback to a Kotlin Function1, sending the result through a
 * static helper of the fragment that kind selects.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class TaskSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Function1 function;

    public TaskSuccessListener(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The result is passed on uncast. Kind 0 uses LoginMobileNumFragment, kinds 1 and 2 use
        // two OTPFragment helpers, and any other kind uses VerifyOtpRTNFragment.
        switch (this.kind) {
            case 0:
                LoginMobileNumFragment.invokeOnSuccess(this.function, obj);
                return;
            case 1:
                OTPFragment.invokeOnSuccess(this.function, obj);
                return;
            case 2:
                OTPFragment.invokeOnTaskSuccess(this.function, obj);
                return;
            default:
                VerifyOtpRTNFragment.invokeOnSuccess(this.function, obj);
                return;
        }
    }
}
