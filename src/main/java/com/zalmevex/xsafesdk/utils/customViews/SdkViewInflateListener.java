/*
 * Relays ViewStub inflation events to the handler chosen by type, passing the stub and the view it
 * was replaced with. The layout is stored as a ConstraintLayout and narrowed to the concrete view
 * class only when the stub inflates.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SdkViewInflateListener implements ViewStub.OnInflateListener {
    public final int type;
    public final ConstraintLayout layout;

    public SdkViewInflateListener(ConstraintLayout constraintLayout, int type) {
        this.type = type;
        this.layout = constraintLayout;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        // Types 0 and 1 require an SdkCameraView and differ only in which inflation stage they
        // report. Any other value requires a TodayVideoLayoutView.
        switch (this.type) {
            case 0:
                SdkCameraView.onInitUiStubInflated((SdkCameraView) this.layout, viewStub, view);
                return;
            case 1:
                SdkCameraView.onBuildLayoutStubInflated((SdkCameraView) this.layout, viewStub, view);
                return;
            default:
                TodayVideoLayoutView.onStubInflated((TodayVideoLayoutView) this.layout, viewStub, view);
                return;
        }
    }
}
