/*
 * Relays ViewStub inflation to one of three DeviceDetailsFragment handlers, passing the fragment,
 * the stub and its newly inflated view.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.view.View;
import android.view.ViewStub;

public final class DeviceDetailsInflateListener implements ViewStub.OnInflateListener {
    public final int kind;
    public final DeviceDetailsFragment fragment;

    public DeviceDetailsInflateListener(DeviceDetailsFragment deviceDetailsFragment, int i) {
        this.kind = i;
        this.fragment = deviceDetailsFragment;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        // Kind 0 selects onPtzStubInflated and kind 1 onSubBannerInflated; any other kind, such as
        // 2, reaches onNoVideosBannerInflated.
        switch (this.kind) {
            case 0:
                DeviceDetailsFragment.onPtzStubInflated$lambda$1(this.fragment, viewStub, view);
                return;
            case 1:
                DeviceDetailsFragment.onSubBannerInflated$lambda$0(this.fragment, viewStub, view);
                return;
            default:
                DeviceDetailsFragment.onNoVideosBannerInflated$lambda$1(this.fragment, viewStub, view);
                return;
        }
    }
}
