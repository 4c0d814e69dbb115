/*
 * Concrete binding for video_filter_layout that resolves its views once and keeps chipStorage's
 * visibility in step with showStorage. The constructor maps the view tree into an 11-slot array,
 * clears two tags and calls invalidateAll, which requests a rebind. setShowStorage sets a dirty
 * bit and requests another. executeBindings reads and clears mDirtyFlags under the instance lock;
 * if bit 0 or bit 1 was set, it applies VISIBLE or GONE to chipStorage. mDirtyFlags is the state
 * that setters, invalidateAll and the binding pass share.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class VideoFilterLayoutBindingImpl extends VideoFilterLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array used below. Slots 0 and 1, which
        // hold the root and chipStorage, are not listed here, and the constructor clears the tags
        // on those two views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hsv_filter, 2);
        sViewsWithIds.put(R.id.cg_filter, 3);
        sViewsWithIds.put(R.id.chipAllCamera, 4);
        sViewsWithIds.put(R.id.chipAllDetection, 5);
        sViewsWithIds.put(R.id.chipTimeSlot, 6);
        sViewsWithIds.put(R.id.chipDurationSort, 7);
        sViewsWithIds.put(R.id.chipSort, 8);
        sViewsWithIds.put(R.id.chipBookMark, 9);
        sViewsWithIds.put(R.id.fl_more_data, 10);
    }

    public VideoFilterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the array for slots 0 through 10, matching the highest index cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideoFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[2]
            );
        this.chipStorage.setTag(null);
        this.hsvChip.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass applies chipStorage's visibility
        // even if setShowStorage is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 (0x2) rather than OR-ing it. It falls inside executeBindings' 0x3
                // mask, so a full pass runs even when showStorage did not change.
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
        // Only BR.showStorage is recognised, and any other id returns false. A non-Boolean value
        // for showStorage makes the cast throw ClassCastException.
        if (BR.showStorage == variableId) {
            setShowStorage((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowStorage(@Nullable Boolean ShowStorage) {
        // Marks bit 0 dirty, notifies listeners of BR.showStorage and requests a rebind.
        // chipStorage only changes when executeBindings later runs.
        this.mShowStorage = ShowStorage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showStorage);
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
            // Copying and clearing under the lock means a setter running at the same time sets
            // fresh bits that trigger another pass rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showStorage = mShowStorage;
        int showStorageViewVISIBLEViewGONE = 0;
        boolean androidDatabindingSafeUnboxShowStorage = false;

        // safeUnbox turns a null showStorage into false. For example, after setShowStorage(TRUE)
        // the flags are 0x1, which matches 0x3, so the unboxed value is true, bit 0x8 is set and
        // the result is VISIBLE. A null or FALSE value takes the 0x4 branch and gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidDatabindingSafeUnboxShowStorage
                    androidDatabindingSafeUnboxShowStorage = androidx.databinding.ViewDataBinding.safeUnbox(showStorage);
                // Bits 0x4 and 0x8 only record which branch of the conditional applies; nothing
                // later in this method reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidDatabindingSafeUnboxShowStorage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read androidDatabindingSafeUnboxShowStorage ? View.VISIBLE : View.GONE
                    showStorageViewVISIBLEViewGONE = ((androidDatabindingSafeUnboxShowStorage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when bit 0 or 1 was dirty; otherwise chipStorage keeps whatever visibility
            // it already had.
            this.chipStorage.setVisibility(showStorageViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showStorage
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(showStorage) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(showStorage) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
