/*
 * Implements the switch item binding: one viewEnable flag drives the enabled state of both text
 * views and the visibility of viewLayer. Setting the flag marks a dirty bit and requests a rebind;
 * executeBindings later snapshots and clears the bits under the object's lock, then writes the
 * views. invalidateAll, called from the constructor, uses a separate bit so the first pass writes
 * every view even if no variable was ever set.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class LayoutItemSwitchBindingImpl extends LayoutItemSwitchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only btn_cb is located by id, at array index 4. Indices 0 to 3 are the root and the
        // three views with expressions, which mapBindings finds through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_cb, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutItemSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates five slots, one per bound view, filled by walking the inflated hierarchy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate the bound views once mapping is done; btn_cb was matched
        // by id, so it is left alone.
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.viewLayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 alone still falls inside the 0x3 mask that
                // executeBindings tests, so the next pass rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value set before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable is not part of this
        // layout. A non-Boolean value throws ClassCastException on the cast.
        if (BR.viewEnable == variableId) {
            setViewEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewEnable(@Nullable Boolean ViewEnable) {
        this.mViewEnable = ViewEnable;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the pass that follows finds 0x1
            // and refreshes the views.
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
            // Takes and clears the bits under the lock. A setter that runs during this pass sets
            // fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewEnable = mViewEnable;
        int viewEnableViewGONEViewVISIBLE = 0;
        boolean viewEnableBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps null to false, so a null viewEnable behaves the same as false.
                viewEnableBoolean = safeUnbox(viewEnable);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewEnableBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewEnable ? View.GONE : View.VISIBLE
                viewEnableViewGONEViewVISIBLE = ((viewEnableBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With viewEnable true, both texts are enabled and viewLayer becomes GONE. With false
            // or null, both texts are disabled and viewLayer is VISIBLE.
            this.tvSubTitle.setEnabled(viewEnableBoolean);
            this.tvTitle.setEnabled(viewEnableBoolean);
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
