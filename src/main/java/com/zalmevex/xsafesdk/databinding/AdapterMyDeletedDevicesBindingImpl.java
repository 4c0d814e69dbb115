/*
 * Drives three views from two nullable Booleans. vcShown switches between showing btnArrow and
 * showing checkbox. isError colors tvVerificationCode grey or red. setVcShown sets bit 0x1 and
 * setIsError sets bit 0x2, while invalidateAll sets 0x4, which lies in both masks 0x5 and 0x6.
 * executeBindings snapshots and clears the bits under the object's lock, then updates only the
 * group whose input changed.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class AdapterMyDeletedDevicesBindingImpl extends AdapterMyDeletedDevicesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4, 5 and 6 hold views with no expressions, found by id; slots 1 to 3 are tagged
        // views with expressions.
        sViewsWithIds.put(R.id.iv_camera, 4);
        sViewsWithIds.put(R.id.tv_camera_name, 5);
        sViewsWithIds.put(R.id.tv_serial_number, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterMyDeletedDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, tvVerificationCode at 1, checkbox at 2, btnArrow at 3, and
        // the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterMyDeletedDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
        );
        // Clears the tags that mapping used to find the views with expressions, now that those
        // views are held in fields.
        this.btnArrow.setTag(null);
        this.checkbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVerificationCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x4, so the next pass refreshes both the visibility
            // group and the color group.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, meaning executeBindings has not run since the last
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // vcShown is checked before isError; an unknown id returns false, and a non-Boolean value
        // throws ClassCastException.
        if (BR.vcShown == variableId) {
            setVcShown((Boolean) variable);
        } else if (BR.isError == variableId) {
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
            // Bit 0x2 falls only in mask 0x6, so changing isError leaves the visibility of
            // btnArrow and checkbox untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }

    @Override
    public void setVcShown(@Nullable Boolean VcShown) {
        this.mVcShown = VcShown;
        synchronized (this) {
            // Bit 0x1 falls only in mask 0x5, so changing vcShown does not recompute the text
            // color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vcShown);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter racing with this pass sets its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vcShown = mVcShown;
        java.lang.Boolean isError = mIsError;
        int checkboxVisibility = 0;
        boolean notIsError = false;
        boolean booleanValueVcShown = false;
        int btnArrowVisibility = 0;
        int tvVerificationCodeTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // read vcShown.booleanValue(), a missing value counting as false
            booleanValueVcShown = ViewDataBinding.safeUnbox(vcShown);
            // Example: vcShown true gives btnArrow 0 (View.VISIBLE) and checkbox 8 (View.GONE);
            // false or null gives the reverse, so exactly one of the two is shown.
            if ((dirtyFlags & 0x5L) != 0) {
                if (booleanValueVcShown) {
                    dirtyFlags |= 0x110L;
                } else {
                    dirtyFlags |= 0x88L;
                }
            }

            // read vcShown.booleanValue() ? 0 : 8
            btnArrowVisibility = ((booleanValueVcShown) ? 0 : 8);

            // read vcShown.booleanValue() ? 8 : 0
            checkboxVisibility = ((booleanValueVcShown) ? 8 : 0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read !isError, a missing value counting as false
            notIsError = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(isError)));
            // Example: isError null or false makes notIsError true and picks color_brownish_grey;
            // only Boolean.TRUE picks color_btn_red.
            if ((dirtyFlags & 0x6L) != 0) {
                if (notIsError) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read !isError ? @color/color_brownish_grey : @color/color_btn_red
            tvVerificationCodeTextColor = ((notIsError) ? (getColorFromResource(tvVerificationCode, R.color.color_brownish_grey)) : (getColorFromResource(tvVerificationCode, R.color.color_btn_red)));
        }
        // Visibility is written only when bit 0x1 or 0x4 was set, so the views keep their last
        // values otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnArrow.setVisibility(btnArrowVisibility);
            this.checkbox.setVisibility(checkboxVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The color was resolved through tvVerificationCode's context, so it follows the
            // current theme and configuration.
            this.tvVerificationCode.setTextColor(tvVerificationCodeTextColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vcShown
        flag 1 (0x2L): isError
        flag 2 (0x4L): null
    flag mapping end*/
}
