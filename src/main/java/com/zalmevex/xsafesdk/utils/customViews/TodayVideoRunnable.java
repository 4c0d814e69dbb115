/*
 * Captures a TodayVideoLayoutView so one of two tasks can run later. Type 0 runs the fling task,
 * and any other type shows the snapshot.
 */
package com.zalmevex.xsafesdk.utils.customViews;

public final class TodayVideoRunnable implements Runnable {
    public final int type;
    public final TodayVideoLayoutView videoView;

    public TodayVideoRunnable(TodayVideoLayoutView todayVideoLayoutView, int type) {
        this.type = type;
        this.videoView = todayVideoLayoutView;
    }

    @Override
    public final void run() {
        // Only 0 selects the fling task. Every other value, not just 1, shows the snapshot.
        switch (this.type) {
            case 0:
                TodayVideoLayoutView.onFlingTask(this.videoView);
                return;
            default:
                TodayVideoLayoutView.showSnapShotTask(this.videoView);
                return;
        }
    }
}
