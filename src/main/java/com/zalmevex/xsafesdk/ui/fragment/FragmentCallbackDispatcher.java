/*
 * Implements five unrelated callback interfaces, so one object can act as a scroll listener,
 * chip-group listener, tab configurator, activity-result callback or fragment-result listener for
 * many fragments. Each method forwards to a static handler. The scroll, tab and fragment-result
 * methods choose the handler by kind and cast target to that handler's class, while the chip and
 * activity-result methods ignore kind. Callers must match kind, target type and the interface the
 * object is registered under, or the cast throws ClassCastException.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class FragmentCallbackDispatcher implements NestedScrollView.OnScrollChangeListener, ChipGroup.OnCheckedStateChangeListener, TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback, FragmentResultListener {
    public final int kind;
    /**
     * Typed as Object because its class depends on kind: usually a fragment, but a List in the
     * FaqFragment tab case.
     */
    public final Object target;

    public FragmentCallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Kinds 0, 3, 5, 8 and 10 map to named fragments; any other kind, such as 1 or 11, is cast
        // to SubscriptionPlanFragment.
        switch (this.kind) {
            case 0:
                AccountFragment.onScrollChanged((AccountFragment) this.target, view, scrollX, scrollY, oldScrollX, oldScrollY);
                break;
            case 3:
                DeviceTabFragment.onScrollChanged((DeviceTabFragment) this.target, view, scrollX, scrollY, oldScrollX, oldScrollY);
                break;
            case 5:
                EventTabFragment.onScrollChanged((EventTabFragment) this.target, view, scrollX, scrollY, oldScrollX, oldScrollY);
                break;
            case 8:
                ManageSubscriptionFragment.onScrollChanged((ManageSubscriptionFragment) this.target, view, scrollX, scrollY, oldScrollX, oldScrollY);
                break;
            case 10:
                NotificationTabFragment.onScrollChanged((NotificationTabFragment) this.target, view, scrollX, scrollY, oldScrollX, oldScrollY);
                break;
            default:
                SubscriptionPlanFragment.onScrollChanged((SubscriptionPlanFragment) this.target, view, scrollX, scrollY, oldScrollX, oldScrollY);
                break;
        }
    }

    @Override // com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener
    public final void onCheckedChanged(ChipGroup chipGroup, List list) {
        // Kind is not checked here, so target must be a CameraAddedFragment whenever this object
        // serves as a chip-group listener.
        CameraAddedFragment.onChipCheckedChanged((CameraAddedFragment) this.target, chipGroup, list);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Kinds 2 and 4 configure settings and sharing tabs; any other kind passes target as a
        // List to FaqFragment.configureTab.
        switch (this.kind) {
            case 2:
                DeviceSettingsFragment.configureTab((DeviceSettingsFragment) this.target, tab, i);
                break;
            case 4:
                DevicesSharingFragment.configureTab((DevicesSharingFragment) this.target, tab, i);
                break;
            default:
                FaqFragment.configureTab((List) this.target, tab, i);
                break;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Ignores kind and always casts target to FeedbackFormFragment and the result to
        // ActivityResult.
        FeedbackFormFragment.handleActivityResult((FeedbackFormFragment) this.target, (ActivityResult) obj);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Kinds 9 and 12 go to MyDevicesFragment and TodayVideosFragment; any other kind, for
        // example 13, reaches VideoFragment.
        switch (this.kind) {
            case 9:
                MyDevicesFragment.handleFragmentResult((MyDevicesFragment) this.target, str, bundle);
                break;
            case 12:
                TodayVideosFragment.handleFragmentResult((TodayVideosFragment) this.target, str, bundle);
                break;
            default:
                VideoFragment.handleFragmentResult((VideoFragment) this.target, str, bundle);
                break;
        }
    }
}
