/*
 * Bridges ValueAnimator frames to ViewAnimationUtils for a bitmap drawn over a
 * BottomNavigationViewWithIndicator. Each frame passes the stored drawable, the indicator and the
 * animator to the handler selected by type, and that handler reads the current animated value from
 * the animator.
 */
package com.zalmevex.xsafesdk.utils;

import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;

import com.zalmevex.xsafesdk.utils.customViews.BottomNavigationViewWithIndicator;

public final class BitmapAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    /**
     * The drawable and indicator are fixed for the listener's lifetime. Reusing the listener on
     * another animator still updates this same pair.
     */
    public final BitmapDrawable drawable;
    public final BottomNavigationViewWithIndicator indicator;

    public BitmapAnimatorListener(BitmapDrawable bitmapDrawable, BottomNavigationViewWithIndicator bottomNavigationViewWithIndicator, int type) {
        this.type = type;
        this.drawable = bitmapDrawable;
        this.indicator = bottomNavigationViewWithIndicator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 takes the explode animation path; any other value takes the general bitmap
        // update.
        switch (this.type) {
            case 0:
                ViewAnimationUtils.addAnimatedExplodeViewUpdate(this.drawable, this.indicator, valueAnimator);
                return;
            default:
                ViewAnimationUtils.onBitmapAnimationUpdate(this.drawable, this.indicator, valueAnimator);
                return;
        }
    }
}
