/*
 * Concrete binding for adapter_payment_item that finds its views by index and drives the
 * visibility of three of them from the three Boolean variables. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object lock, notifies property observers and requests a rebind.
 * executeBindings later snapshots and clears those flags, then updates only the views whose bit,
 * or the catch-all bit 0x8, is set. A null variable is unboxed to false, so its view becomes GONE.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class AdapterPaymentItemBindingImpl extends AdapterPaymentItemBinding  {

    /**
     * No included layouts are registered for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 (root, clOrderType,
        // tvSerialNo, tvExpireAt) carry binding expressions and are located through their tags, so
        // they are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_history_cam, 4);
        sViewsWithIds.put(R.id.tv_product_name, 5);
        sViewsWithIds.put(R.id.iv_order_type, 6);
        sViewsWithIds.put(R.id.tv_order_type, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    /**
     * Root ConstraintLayout from slot 0; kept so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public AdapterPaymentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 9 slots, indices 0 to 8, matching the
        // indices used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast in the order of the superclass parameters, for example bindings[4] becomes
     * ivHistoryCam as mapped above; a mismatch here would hand the wrong view to a field.
     */
    private AdapterPaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Tags that marked bound views during lookup are cleared, and setRootTag stores this
        // binding on the root view so later lookups by view return this instance.
        this.clOrderType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExpireAt.setTag(null);
        this.tvSerialNo.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to apply all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit included in every mask (0x9, 0xa, 0xc), so assigning it
                // rather than OR-ing loses nothing: all three views update.
                mDirtyFlags = 0x8L;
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
        if (BR.showOrderType == variableId) {
            setShowOrderType((java.lang.Boolean) variable);
        }
        else if (BR.isExpireAtAvailable == variableId) {
            setIsExpireAtAvailable((java.lang.Boolean) variable);
        }
        else if (BR.isSerialAvailable == variableId) {
            setIsSerialAvailable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowOrderType(@Nullable Boolean ShowOrderType) {
        this.mShowOrderType = ShowOrderType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.showOrderType);
        super.requestRebind();
    }
    @Override
    public void setIsExpireAtAvailable(@Nullable Boolean IsExpireAtAvailable) {
        this.mIsExpireAtAvailable = IsExpireAtAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.isExpireAtAvailable);
        super.requestRebind();
    }
    @Override
    public void setIsSerialAvailable(@Nullable Boolean IsSerialAvailable) {
        this.mIsSerialAvailable = IsSerialAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.isSerialAvailable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called while views update
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showOrderType = mShowOrderType;
        java.lang.Boolean isExpireAtAvailable = mIsExpireAtAvailable;
        java.lang.Boolean isSerialAvailable = mIsSerialAvailable;
        int androidxDatabindingViewDataBindingSafeUnboxShowOrderType = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsExpireAtAvailableViewVisibleViewGone = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsSerialAvailableViewVisibleViewGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowOrderType1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsExpireAtAvailable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSerialAvailable = false;

        // Mask 0x9 is showOrderType (0x1) or catch-all (0x8). Example: after
        // setShowOrderType(null) the flags are 0x1, and 0x1 & 0x9 is nonzero, so safeUnbox gives
        // false and clOrderType becomes GONE; 0x1 & 0xa is 0, so tvExpireAt is left untouched.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(showOrderType)
                    androidxDatabindingViewDataBindingSafeUnboxShowOrderType1 = androidx.databinding.ViewDataBinding.safeUnbox(showOrderType);
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowOrderType1) {
                            // The branch bits 0x40 to 0x200 only record which case was taken and
                            // are not read later in this method.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(showOrderType) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxShowOrderType = ((androidxDatabindingViewDataBindingSafeUnboxShowOrderType1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa is isExpireAtAvailable (0x2) or catch-all (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isExpireAtAvailable)
                    androidxDatabindingViewDataBindingSafeUnboxIsExpireAtAvailable = androidx.databinding.ViewDataBinding.safeUnbox(isExpireAtAvailable);
                if((dirtyFlags & 0xaL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsExpireAtAvailable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isExpireAtAvailable) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsExpireAtAvailableViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxIsExpireAtAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc is isSerialAvailable (0x4) or catch-all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSerialAvailable)
                    androidxDatabindingViewDataBindingSafeUnboxIsSerialAvailable = androidx.databinding.ViewDataBinding.safeUnbox(isSerialAvailable);
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsSerialAvailable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSerialAvailable) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsSerialAvailableViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxIsSerialAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only after all values are computed, and only for the groups whose bits
        // were set.
        if ((dirtyFlags & 0x9L) != 0) {

            this.clOrderType.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowOrderType);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvExpireAt.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsExpireAtAvailableViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvSerialNo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSerialAvailableViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showOrderType
        flag 1 (0x2L): isExpireAtAvailable
        flag 2 (0x4L): isSerialAvailable
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(isSerialAvailable) false
        flag 5 (0x20L): safeUnbox(isSerialAvailable) true
        flag 6 (0x40L): safeUnbox(showOrderType) false
        flag 7 (0x80L): safeUnbox(showOrderType) true
        flag 8 (0x100L): safeUnbox(isExpireAtAvailable) false
        flag 9 (0x200L): safeUnbox(isExpireAtAvailable) true
    flag mapping end*/
}
