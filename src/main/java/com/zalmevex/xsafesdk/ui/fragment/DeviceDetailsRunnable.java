/*
 * When run, calls either the alarm-state or the playback-position handler of DeviceDetailsFragment
 * on the stored fragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public final class DeviceDetailsRunnable implements Runnable {
    public final int kind;
    public final DeviceDetailsFragment fragment;

    public DeviceDetailsRunnable(DeviceDetailsFragment deviceDetailsFragment, int i) {
        this.kind = i;
        this.fragment = deviceDetailsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only kind 0 reaches onAlarmStateUiChange; every other kind runs
        // onPlaybackPositionInstructions.
        switch (this.kind) {
            case 0:
                DeviceDetailsFragment.onAlarmStateUiChange$lambda$1(this.fragment);
                return;
            default:
                DeviceDetailsFragment.onPlaybackPositionInstructions$lambda$2(this.fragment);
                return;
        }
    }
}
