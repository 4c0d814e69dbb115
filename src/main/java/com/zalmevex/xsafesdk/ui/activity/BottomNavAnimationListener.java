/*
 * Forwards each frame of a value animation on a bottom navigation view to one of two static
 * HomeActivity handlers, chosen by an integer fixed at construction.
 */
package com.zalmevex.xsafesdk.ui.activity;

import android.animation.ValueAnimator;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final BottomNavigationView navigationView;

    public BottomNavAnimationListener(BottomNavigationView navigationView, int i) {
        this.action = i;
        this.navigationView = navigationView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Zero selects the handler named for hiding; any other value, such as 1, selects the one
        // named for showing.
        if (this.action != 0) {
            HomeActivity.onShowNavAnimationUpdate(this.navigationView, valueAnimator);
        } else {
            HomeActivity.onHideNavAnimationUpdate(this.navigationView, valueAnimator);
        }
    }
}
