/*
 * Captures a ZoneView and its ZoneViewGroup so a zone callback can run later. Type 0 runs the
 * event handler, and any other type runs the update handler, both static on ZoneViewGroup.
 */
package com.zalmevex.xsafesdk.utils.customViews;

public final class ZoneRunnable implements Runnable {
    public final int type;
    public final ZoneView zoneView;
    public final ZoneViewGroup zoneViewGroup;

    public ZoneRunnable(ZoneView zoneView, ZoneViewGroup zoneViewGroup, int type) {
        this.type = type;
        this.zoneView = zoneView;
        this.zoneViewGroup = zoneViewGroup;
    }

    @Override
    public final void run() {
        // Only 0 selects the event handler. Every other value falls to the update path, with the
        // view and group passed in the same order.
        switch (this.type) {
            case 0:
                ZoneViewGroup.onZoneEvent(this.zoneView, this.zoneViewGroup);
                return;
            default:
                ZoneViewGroup.onZoneUpdate(this.zoneView, this.zoneViewGroup);
                return;
        }
    }
}
