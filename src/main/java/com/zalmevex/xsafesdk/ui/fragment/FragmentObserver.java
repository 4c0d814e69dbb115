/*
 * Observes emitted values for four fragments and passes each value to the handler that kind
 * selects.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import androidx.lifecycle.Observer;

import app.events.ConsumableEvent;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        // Kinds 1 and 2 cast the value to ConsumableEvent, so their source must emit that type.
        // Kind 0 and the default, which any other value such as 3 reaches, pass the raw object to
        // onWifiInfoReceived and handleWifiInfoResult.
        switch (i) {
            case 0:
                ConnectWithNetworkFragment.onWifiInfoReceived((ConnectWithNetworkFragment) baseFragment, obj);
                return;
            case 1:
                DeviceSettingsFragment.onElevationChanged((DeviceSettingsFragment) baseFragment, (ConsumableEvent) obj);
                return;
            case 2:
                DevicesSharingFragment.handleElevationEvent((DevicesSharingFragment) baseFragment, (ConsumableEvent) obj);
                return;
            default:
                WifiConfigFragment.handleWifiInfoResult((WifiConfigFragment) baseFragment, obj);
                return;
        }
    }
}
