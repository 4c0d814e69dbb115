/*
 * Binds the info item layout by mapping the root ConstraintLayout and three ID-located child views
 * into the fields of LayoutItemInfoBinding. Pending work is tracked in one dirty-flag word. The
 * layout has no binding expressions, so executeBindings only clears that word, and setVariable
 * accepts only the click-handler variable.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class LayoutItemInfoBindingImpl extends LayoutItemInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so
        // these slots start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_section, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
    }

    // standard methods
    public LayoutItemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots (the root plus three IDs) and passes the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: image 1,
        // root 0, subtitle 3, title 2.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            );
        // Clears the tag that let mapping find the root ConstraintLayout.
        this.rootCl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame still runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. It replaces the all-ones start value, so
                // hasPendingBindings stays true until executeBindings runs.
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
        // Returns false for any other variable ID, so the caller can tell the variable was not
        // consumed.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
