/*
 * Sends ValueAnimator frames to one of three static update methods, chosen by type. The owner and
 * argument objects are held untyped and cast at each frame to the classes that type expects.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class ExpandCollapseAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    /**
     * The runtime classes of owner and argument must match the type value, or the casts in
     * onAnimationUpdate throw ClassCastException on the first frame rather than at construction.
     */
    public final Object owner;
    public final Object argument;

    public ExpandCollapseAnimListener(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 expects a CircularProgressDrawable with its Ring, and 1 expects an AppBarLayout
        // with a MaterialShapeDrawable. Any other value expects an ExpandCollapseAnimationHelper
        // with a Rect.
        switch (this.type) {
            case 0:
                CircularProgressDrawable.a((CircularProgressDrawable) this.owner, (CircularProgressDrawable.Ring) this.argument, valueAnimator);
                return;
            case 1:
                AppBarLayout.a((AppBarLayout) this.owner, (MaterialShapeDrawable) this.argument, valueAnimator);
                return;
            default:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) this.owner, (Rect) this.argument, valueAnimator);
                return;
        }
    }
}
