/*
 * Colors the tvType text by isError: grey when isError is false or null, and red only when it is
 * true. setIsError sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits under the object's lock. It recomputes and applies
 * the color whenever either bit is set.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class AdapterLockedDevicesBindingImpl extends AdapterLockedDevicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 hold views with no binding expression, found by id; slot 1 is tvType, found
        // by its tag.
        sViewsWithIds.put(R.id.iv_camera, 2);
        sViewsWithIds.put(R.id.tv_camera_name, 3);
        sViewsWithIds.put(R.id.tv_model_name, 4);
        sViewsWithIds.put(R.id.tv_subscription_type, 5);
        sViewsWithIds.put(R.id.checkbox, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterLockedDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, tvType at 1, and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterLockedDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the mask 0x3, so a forced refresh recolors tvType even if
            // isError was never set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false; a value that is not a Boolean makes the cast throw.
        if (BR.isError == variableId) {
            setIsError((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsError(@Nullable Boolean IsError) {
        this.mIsError = IsError;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps a concurrent setIsError from being lost; its bit lands in
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isError = mIsError;
        int tvTypeTextColor = 0;
        boolean notIsError = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // read !isError, a missing value counting as false
            notIsError = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(isError)));
            // Example: isError null unboxes to false, so notIsError is true and tvType gets
            // color_brownish_grey; only Boolean.TRUE leads to color_btn_red.
            if ((dirtyFlags & 0x3L) != 0) {
                if (notIsError) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read !isError ? @color/color_brownish_grey : @color/color_btn_red
            tvTypeTextColor = ((notIsError) ? (getColorFromResource(tvType, R.color.color_brownish_grey)) : (getColorFromResource(tvType, R.color.color_btn_red)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The color was resolved from resources through tvType's context, so it follows the
            // current theme and configuration.
            this.tvType.setTextColor(tvTypeTextColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isError
        flag 1 (0x2L): null
    flag mapping end*/
}
