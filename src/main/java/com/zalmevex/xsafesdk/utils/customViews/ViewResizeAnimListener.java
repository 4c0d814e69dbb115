/*
 * Sends ValueAnimator frames to one of four static resize or back animation handlers, chosen by
 * type. A single View field holds the animated view, which is cast to the class that type needs,
 * and each handler reads the animator's current value itself.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zalmevex.xsafesdk.utils.keyboardAnimation.KeyboardResize;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class ViewResizeAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    /**
     * The runtime class must match the type, since the cast happens on every frame. A wrong
     * pairing throws ClassCastException on the first animation update.
     */
    public final View view;

    public ViewResizeAnimListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 needs a MicViewEffect, 1 any ViewGroup, and 2 a ClippableRoundedCornerLayout. Any
        // other value needs a DrawerLayout, so an unexpected type is treated as a drawer
        // animation.
        switch (this.type) {
            case 0:
                MicViewEffect.onAnimationUpdate((MicViewEffect) this.view, valueAnimator);
                return;
            case 1:
                KeyboardResize.onResizeAnimationUpdate((ViewGroup) this.view, valueAnimator);
                return;
            case 2:
                MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout) this.view, valueAnimator);
                return;
            default:
                DrawerLayoutUtils.a((DrawerLayout) this.view, valueAnimator);
                return;
        }
    }
}
