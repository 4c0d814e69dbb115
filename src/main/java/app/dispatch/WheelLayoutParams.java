/*
 * These are the layout params that ViewRecycler's cast expects; each constructor only forwards to
 * the matching ViewGroup.LayoutParams constructor and adds no fields.
 */
package app.dispatch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WheelLayoutParams extends ViewGroup.LayoutParams {
    public WheelLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WheelLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public WheelLayoutParams(int i, int i2) {
        super(i, i2);
    }
}
