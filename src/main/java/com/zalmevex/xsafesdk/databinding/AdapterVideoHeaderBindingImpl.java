/*
 * Binds the video header layout by mapping the two title views and the root container, then runs
 * update passes that read no variables. Dirty bit 0x2 marks a full refresh. executeBindings only
 * clears the flags, so the views keep whatever the layout or outside code gave them.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class AdapterVideoHeaderBindingImpl extends AdapterVideoHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers must agree with the casts in the private constructor: slot 1 is the title
     * view and slot 2 the count view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_today_title, 1);
        sViewsWithIds.put(R.id.tv_today_no, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterVideoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 holds the root container, plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterVideoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the count view before the title view, hence slot 2 before slot 1.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to the full-refresh bit rather than adding to them, so
                // hasPendingBindings reports true until the next pass.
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
        if (BR.isPinned == variableId) {
            setIsPinned((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPinned(@Nullable java.lang.Boolean IsPinned) {
        this.mIsPinned = IsPinned;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state even though no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
