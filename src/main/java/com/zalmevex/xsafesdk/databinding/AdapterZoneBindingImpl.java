/*
 * Binds the zone item layout and tints the background of its icon text view from a color integer.
 * setTintColor sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits, then applies the tint when either bit is present.
 * The title and delete views are mapped by id but not changed here.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class AdapterZoneBindingImpl extends AdapterZoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 match the casts in the constructor; slot 1, the icon view, is not listed
     * because it carries the tint binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_zone_title, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the icon view and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIcon.setTag(null);
        setRootTag(root);
        // The initial full-refresh bit makes the first pass apply the tint even before any color
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tintColor == variableId) {
            // A non-Integer value throws ClassCastException; unknown ids return false.
            setTintColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTintColor(@Nullable java.lang.Integer TintColor) {
        this.mTintColor = TintColor;
        synchronized(this) {
            // Example: setTintColor(c) yields flags 0x1; 0x1 & 0x3 is non-zero, so the next pass
            // tints the icon with c.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tintColor);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared here even when the tint is skipped on older platforms, so no
            // later pass retries it.
            mDirtyFlags = 0;
        }
        java.lang.Integer tintColor = mTintColor;

        if ((dirtyFlags & 0x3L) != 0) {
            // background tint lists need API 21
            if (getBuildSdkInt() >= 21) {

                    // A null color is unboxed to 0 and still converted into a single-color state
                    // list.
                    this.tvIcon.setBackgroundTintList(Converters.convertColorToColorStateList(ViewDataBinding.safeUnbox(tintColor)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
