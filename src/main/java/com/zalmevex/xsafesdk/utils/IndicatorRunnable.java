/*
 * Captures a BottomNavigationViewWithIndicator so an indicator step can run later. Type 0 runs the
 * indicator action, and any other type completes it, both through ViewAnimationUtils.
 */
package com.zalmevex.xsafesdk.utils;

import com.zalmevex.xsafesdk.utils.customViews.BottomNavigationViewWithIndicator;

public final class IndicatorRunnable implements Runnable {
    public final int type;
    public final BottomNavigationViewWithIndicator indicator;

    public IndicatorRunnable(BottomNavigationViewWithIndicator bottomNavigationViewWithIndicator, int type) {
        this.type = type;
        this.indicator = bottomNavigationViewWithIndicator;
    }

    @Override
    public final void run() {
        // Only 0 runs the action; every other value calls the completion handler, so a value meant
        // for a third step would silently complete.
        switch (this.type) {
            case 0:
                ViewAnimationUtils.runIndicatorAction(this.indicator);
                return;
            default:
                ViewAnimationUtils.completeIndicatorAction(this.indicator);
                return;
        }
    }
}
