/*
 * Wraps one OTPFragment so a chosen action runs later: type 0 attaches the OTP text listener, and
 * any other type generates a token.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public final class OtpFragmentRunnable implements Runnable {
    public final int type;
    public final OTPFragment fragment;

    public OtpFragmentRunnable(OTPFragment oTPFragment, int type) {
        this.type = type;
        this.fragment = oTPFragment;
    }

    @Override
    public final void run() {
        // Only 0 selects the listener setup; every other value, not just 1, generates a token.
        switch (this.type) {
            case 0:
                OTPFragment.addOTPTextListenerTask(this.fragment);
                return;
            default:
                OTPFragment.generateToken(this.fragment);
                return;
        }
    }
}
