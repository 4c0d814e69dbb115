/*
 * Lets one DeviceMemberFragment use a single object as both its activity-result callback and its
 * NestedScrollView scroll listener, passing each event unchanged to the fragment's static
 * handlers.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

public final class DeviceMemberCallbackAdapter implements ActivityResultCallback, NestedScrollView.OnScrollChangeListener {
    public final DeviceMemberFragment fragment;

    public DeviceMemberCallbackAdapter(DeviceMemberFragment deviceMemberFragment) {
        this.fragment = deviceMemberFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The raw result is cast to ActivityResult, so register this callback only with a launcher
        // whose contract yields ActivityResult.
        DeviceMemberFragment.handleActivityResult(this.fragment, (ActivityResult) obj);
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        DeviceMemberFragment.onScrollChanged(this.fragment, nestedScrollView, i, i2, i3, i4);
    }
}
