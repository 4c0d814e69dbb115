/*
 * Runs work for a fixed position in DeviceTabFragment: either runForPosition or the quality-change
 * handler, with the position captured at construction.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public final class DeviceTabQualityRunnable implements Runnable {
    public final int kind;
    public final DeviceTabFragment fragment;
    public final int position;

    /**
     * The second parameter is the position and the third is the kind, the reverse of the field
     * order above.
     */
    public DeviceTabQualityRunnable(DeviceTabFragment deviceTabFragment, int i, int i2) {
        this.kind = i2;
        this.fragment = deviceTabFragment;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeviceTabFragment.runForPosition(this.fragment, this.position);
                return;
            default:
                DeviceTabFragment$normalQualityDialog$1.onQualityChanged$lambda$0(this.fragment, this.position);
                return;
        }
    }
}
