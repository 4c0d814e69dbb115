/*
 * Maps the views of progress_track_view into its binding, with no variables or expressions to
 * apply. The constructor collects the root LinearLayout and three children that have ids into a
 * four-slot array, passes the children up to the parent class, and marks the binding dirty.
 * executeBindings only clears that flag, so hasPendingBindings reports false once the first pass
 * has run.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;

public class ProgressTrackViewBindingImpl extends ProgressTrackViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three views with ids take slots 1 to 3; slot 0 is the root, found by its binding
        // tag.
        sViewsWithIds.put(R.id.fl_view, 1);
        sViewsWithIds.put(R.id.tvThumb, 2);
        sViewsWithIds.put(R.id.sbProgress, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ProgressTrackViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressTrackViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.customViews.ThumbFrameView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (com.zalmevex.xsafesdk.utils.customViews.ThumbImageView) bindings[2]
            );
        // The root's mapping tag is cleared, and setRootTag then links the root view back to this
        // binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single catch-all bit is used, since there are no variables to track one by
                // one.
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
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only clears the dirty bit, which ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
