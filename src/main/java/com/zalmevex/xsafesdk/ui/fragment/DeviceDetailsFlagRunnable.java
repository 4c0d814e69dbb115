/*
 * Runs one of four DeviceDetailsFragment UI-update handlers with the stored fragment and the
 * boolean captured at construction, so the flag is fixed when the task is created, not read when
 * it runs.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public final class DeviceDetailsFlagRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final DeviceDetailsFragment fragment;

    public DeviceDetailsFlagRunnable(DeviceDetailsFragment deviceDetailsFragment, boolean z, int i) {
        this.kind = i;
        this.fragment = deviceDetailsFragment;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0, 1 and 2 pick onTodayVideosClickStateUiChange, onEnablePrivacyModeUiChange and
        // onDisablePrivacyModeUiChange; any other kind falls to onTemporarilyDisabledUiChange.
        switch (this.kind) {
            case 0:
                DeviceDetailsFragment.onTodayVideosClickStateUiChange$lambda$8(this.fragment, this.flag);
                return;
            case 1:
                DeviceDetailsFragment.onEnablePrivacyModeUiChange$lambda$6(this.fragment, this.flag);
                return;
            case 2:
                DeviceDetailsFragment.onDisablePrivacyModeUiChange$lambda$7(this.fragment, this.flag);
                return;
            default:
                DeviceDetailsFragment.onTemporarilyDisabledUiChange$lambda$5(this.fragment, this.flag);
                return;
        }
    }
}
