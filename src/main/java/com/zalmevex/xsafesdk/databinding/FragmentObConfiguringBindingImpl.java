/*
 * Binds the configuring layout and drives one view from data: the progress image is shown or
 * hidden according to the in-progress flag. Construction maps the views into an 8-slot array and
 * calls invalidateAll, which sets bit 0x8. setIsInProgress sets bit 0x4 and requests a rebind.
 * executeBindings reads and clears the mask under the lock; if either bit under 0xc is set, it
 * unboxes the flag and sets imgProgress visibility. setClickHandler and setSuccess only assign
 * their fields, and executeBindings reads neither of them.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentObConfiguringBindingImpl extends FragmentObConfiguringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no sub-layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for views found by id. imgProgress is missing because it takes slot 1
        // through its binding tag.
        sViewsWithIds.put(R.id.cl_top_bar, 2);
        sViewsWithIds.put(R.id.iv_device, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.imageView_done, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentObConfiguringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is root slot 0 plus slots 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentObConfiguringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes imgProgress; the other slots follow sViewsWithIds. The leading zero means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        this.imgProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8, so the first pass sets imgProgress
        // visibility even if setIsInProgress was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Checks success, then clickHandler, then isInProgress. An unknown id returns false, and a
     * mistyped value fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.success == variableId) {
            setSuccess((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isInProgress == variableId) {
            setIsInProgress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
    }
    /**
     * Stores the flag before setting bit 0x4, so the rebind reads the new value. It also notifies
     * observers of BR.isInProgress.
     */
    @Override
    public void setIsInProgress(@Nullable Boolean IsInProgress) {
        this.mIsInProgress = IsInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isInProgress);
        super.requestRebind();
    }
    @Override
    public void setSuccess(@Nullable Boolean Success) {
        this.mSuccess = Success;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is read once into a local so the whole pass uses one consistent value.
        Boolean isInProgress = mIsInProgress;
        int isInProgressViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xcL) != 0) {


            boolean isInProgressInGetIsInProgress = false;
            // safeUnbox turns a null Boolean into false, so an unset flag hides the progress
            // image.
            isInProgressInGetIsInProgress = androidx.databinding.ViewDataBinding.safeUnbox(isInProgress);
            if((dirtyFlags & 0xcL) != 0) {
                if(isInProgressInGetIsInProgress) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isInProgress ? View.VISIBLE : View.GONE
                isInProgressViewVISIBLEViewGONE = ((isInProgressInGetIsInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bits 0x4 and 0x8 both pass the 0xc mask. Trace: setIsInProgress(TRUE) leaves the mask at
        // 0x4, 0x4 & 0xc is nonzero, and imgProgress becomes VISIBLE; setIsInProgress(null) makes
        // it GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            this.imgProgress.setVisibility(isInProgressViewVISIBLEViewGONE);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
