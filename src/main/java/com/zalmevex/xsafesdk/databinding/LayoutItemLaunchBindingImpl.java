/*
 * Drives the launch item's one binding expression: when viewEnable is true the viewLayer overlay
 * is hidden, and otherwise it is shown. setViewEnable stores the value, sets dirty bit 0x1,
 * notifies observers and schedules a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the dirty word under the object lock, then applies the visibility only when
 * either bit was set. mapBindings fills slots 0 and 1 from tagged views and slots 2 to 6 from the
 * ID table.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class LayoutItemLaunchBindingImpl extends LayoutItemLaunchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are absent here because the root and viewLayer are found by tag, not by
        // ID. Every slot must stay below the count of 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_type_icon, 2);
        sViewsWithIds.put(R.id.cl_info, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_sub_title, 5);
        sViewsWithIds.put(R.id.btn_cb, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // standard methods
    public LayoutItemLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutItemLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: btnCb 6, clInfo 3, ivTypeIcon 2,
        // tvSubTitle 5, tvTitle 4, viewLayer 1.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that located the root and viewLayer during mapping.
        this.mboundView0.setTag(null);
        this.viewLayer.setTag(null);
        setRootTag(root);
        // Forces a first pass so viewLayer's visibility is set even if setViewEnable is never
        // called.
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
        // A value of any other type fails this cast with ClassCastException.
        if (BR.viewEnable == variableId) {
            setViewEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewEnable(@Nullable java.lang.Boolean ViewEnable) {
        this.mViewEnable = ViewEnable;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not narrowed to one
            // variable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewEnable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setter that runs after this
            // point leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewEnable = mViewEnable;
        int viewEnableViewGONEViewVISIBLE = 0;
        boolean viewEnableJavaLangBooleanFalse = false;

        // 0x3 covers bit 0x1 (viewEnable changed) and bit 0x2 (full rebind). With neither set,
        // nothing is recomputed and viewLayer is not touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewEnable
                viewEnableJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewEnable);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewEnableJavaLangBooleanFalse) {
                        // Bits 0x4 and 0x8 record which branch was chosen. They live in the local
                        // copy only, so mDirtyFlags stays cleared.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewEnable ? View.GONE : View.VISIBLE
                viewEnableViewGONEViewVISIBLE = ((viewEnableJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.viewLayer.setVisibility(viewEnableViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEnable
        flag 1 (0x2L): null
        flag 2 (0x4L): viewEnable ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewEnable ? View.GONE : View.VISIBLE
    flag mapping end*/
}
