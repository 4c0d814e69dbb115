/*
 * Implements the check-member item binding with no variables and no binding expressions. The
 * constructor has mapBindings collect the root and the five id-tagged views into a six-slot array,
 * then hands them to the parent fields. It then sets the dirty flags and requests a rebind.
 * Because nothing is bound, executeBindings only clears the dirty flags, and hasPendingBindings
 * reports true until that has happened.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;

public class LayoutItemCheckMemberBindingImpl extends LayoutItemCheckMemberBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 5 because slot 0 is taken by the root view.
        sViewsWithIds.put(R.id.iv_prof, 1);
        sViewsWithIds.put(R.id.cl_mem_info, 2);
        sViewsWithIds.put(R.id.tv_title_txt, 3);
        sViewsWithIds.put(R.id.tv_sub_title_txt, 4);
        sViewsWithIds.put(R.id.iv_mem_more, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutItemCheckMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root in slot 0 plus the five ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemCheckMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds: 2 is cl_mem_info, 5 is iv_mem_more, 1 is
        // iv_prof, 4 is tv_sub_title_txt and 3 is tv_title_txt. A mismatch would bind the wrong
        // view or fail the cast. The 0 passed as the local field count means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (com.zalmevex.nameinitialscircleimageview.NameInitialsCircleImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once its view has been collected into the bindings array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only dirty flag, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observable fields there is never a change that needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initial value is replaced in the constructor, because the field initializer
     * runs before the constructor body that calls invalidateAll, which sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
