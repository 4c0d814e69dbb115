/*
 * Forwards compound-button changes, with the new checked state, to AccountNotificationsFragment,
 * DeviceTabFragment or FeedbackFormFragment according to kind.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

public final class FragmentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * For kind 1 this is a Kotlin Function2, not a fragment, and it is handed to
     * DeviceTabFragment.onCheckedChanged.
     */
    public final Object target;

    public FragmentCheckedChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        // Only kinds 0 and 1 are explicit; any other kind casts the target to
        // FeedbackFormFragment.
        switch (i) {
            case 0:
                AccountNotificationsFragment.onCheckedChanged((AccountNotificationsFragment) obj, compoundButton, z);
                break;
            case 1:
                DeviceTabFragment.onCheckedChanged((Function2) obj, compoundButton, z);
                break;
            default:
                FeedbackFormFragment.onCheckedChanged((FeedbackFormFragment) obj, compoundButton, z);
                break;
        }
    }
}
