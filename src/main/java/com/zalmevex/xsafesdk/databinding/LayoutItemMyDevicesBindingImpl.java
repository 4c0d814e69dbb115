/*
 * Binds the my-devices item and evaluates its one expression: tvSubscribed is VISIBLE when
 * unSubscribed is true and GONE otherwise, null included. setUnSubscribed stores the value, sets
 * dirty bit 0x1, notifies observers and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flag word under the object lock, and touches tvSubscribed
 * only when one of those two bits was set. The root and tvSubscribed are found by tag in slots 0
 * and 1, and the other six views by ID in slots 2 to 7.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class LayoutItemMyDevicesBindingImpl extends LayoutItemMyDevicesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every slot must stay below the count of 8 passed to mapBindings. Slots 0 and 1 are
        // filled by tag, so they have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_type_icon, 2);
        sViewsWithIds.put(R.id.cl_info, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_sub_title, 5);
        sViewsWithIds.put(R.id.tv_shared, 6);
        sViewsWithIds.put(R.id.btn_cb, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // standard methods
    public LayoutItemMyDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutItemMyDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order: btnCb 7, clInfo 3,
        // ivTypeIcon 2, tvShared 6, tvSubTitle 5, tvSubscribed 1, tvTitle 4.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the tag that was used to find tvSubscribed during mapping.
        this.tvSubscribed.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass set tvSubscribed's visibility, which is GONE while
        // unSubscribed is still null.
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
        if (BR.unSubscribed == variableId) {
            // Any non-Boolean value fails this cast with ClassCastException. Other IDs fall
            // through and return false.
            setUnSubscribed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnSubscribed(@Nullable java.lang.Boolean UnSubscribed) {
        this.mUnSubscribed = UnSubscribed;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not narrowed to this
            // one variable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unSubscribed);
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
            // Copying and clearing under the lock means a setter running after this point leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean unSubscribed = mUnSubscribed;
        boolean unSubscribedJavaLangBooleanTrue = false;
        int unSubscribedViewVISIBLEViewGONE = 0;

        // 0x3 covers bit 0x1 (unSubscribed changed) and bit 0x2 (full rebind). With neither set,
        // tvSubscribed is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // read unSubscribed
                unSubscribedJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(unSubscribed);
            if((dirtyFlags & 0x3L) != 0) {
                if(unSubscribedJavaLangBooleanTrue) {
                        // Bits 0x4 and 0x8 record which branch was chosen. They live in the local
                        // copy only, so mDirtyFlags stays cleared.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read unSubscribed ? View.VISIBLE : View.GONE
                unSubscribedViewVISIBLEViewGONE = ((unSubscribedJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvSubscribed.setVisibility(unSubscribedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unSubscribed
        flag 1 (0x2L): null
        flag 2 (0x4L): unSubscribed ? View.VISIBLE : View.GONE
        flag 3 (0x8L): unSubscribed ? View.VISIBLE : View.GONE
    flag mapping end*/
}
