/*
 * Defers one of two OTPFragment handlers until run is called, with the fragment and ApiData
 * captured at construction. Type 0 validates the OTP with the data; any other type handles the
 * data as received.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import com.zalmevex.network.model.ApiData;

public final class OtpApiDataRunnable implements Runnable {
    public final int type;
    public final OTPFragment fragment;
    public final ApiData apiData;

    public OtpApiDataRunnable(OTPFragment oTPFragment, ApiData apiData, int type) {
        this.type = type;
        this.fragment = oTPFragment;
        this.apiData = apiData;
    }

    @Override
    public final void run() {
        // Only 0 selects validation; 1 and every other value take the data received path.
        switch (this.type) {
            case 0:
                OTPFragment.validateOTPTask(this.fragment, this.apiData);
                return;
            default:
                OTPFragment.onApiDataReceived(this.fragment, this.apiData);
                return;
        }
    }
}
