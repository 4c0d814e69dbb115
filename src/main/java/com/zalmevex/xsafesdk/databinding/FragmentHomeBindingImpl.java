/*
 * Concrete binding for the home layout that shows either the board or the empty-state view,
 * depending on the hasCamera variable. Construction maps sixteen views into a bindings array,
 * passes the typed ones to the superclass and requests a first bind. setHasCamera or invalidateAll
 * sets a bit in the shared dirty field under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and sets the visibility of three views in one
 * step. The board view and the secondary toolbar always share one visibility, and the empty-state
 * scroll view always gets the opposite.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 15 are located by id. Slots 0 to 3 (root, secondary toolbar, board view,
        // empty-state scroll view) carry bound expressions and are located through tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.iv_menu, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.add_device, 9);
        sViewsWithIds.put(R.id.iv_add_device, 10);
        sViewsWithIds.put(R.id.pullToRefresh, 11);
        sViewsWithIds.put(R.id.iv_empty, 12);
        sViewsWithIds.put(R.id.tv_empty, 13);
        sViewsWithIds.put(R.id.anyViewIndicator, 14);
        sViewsWithIds.put(R.id.sub_banner, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0 marks a hasCamera change and bit 1 a full rebind; any nonzero value means a bind is
     * pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasCamera
        flag 1 (0x2L): null
    flag mapping end*/


    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one more than the highest index in the id table, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (com.zalmevex.anyrviewindicator.AnyViewIndicator) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.zalmevex.swipedragdroprecycler.view.BoardView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.customViews.HomeToolBar) bindings[1]
            , (android.widget.Space) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[13]
            );
        // Only the four slots found by tag have their tags cleared here.
        this.boardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nsvEmpty.setTag(null);
        this.secondaryToolbar.setTag(null);
        setRootTag(root);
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
        // Any variable id other than BR.hasCamera returns false. A value that is not a Boolean
        // throws ClassCastException at the cast.
        if (BR.hasCamera == variableId) {
            setHasCamera((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasCamera(@Nullable java.lang.Boolean HasCamera) {
        // Stores the value, sets bit 0, tells property observers about BR.hasCamera, then
        // schedules executeBindings.
        this.mHasCamera = HasCamera;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasCamera);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind, and false
        // is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the flags are taken, so every view in this pass sees the
        // same value.
        java.lang.Boolean hasCamera = mHasCamera;
        int hasCameraViewVISIBLEViewGONE = 0;
        int hasCameraViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(hasCamera)
                boolean hasCamera_ = androidx.databinding.ViewDataBinding.safeUnbox(hasCamera);
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasCamera_) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read safeUnbox(hasCamera) ? View.VISIBLE : View.GONE
                hasCameraViewVISIBLEViewGONE = ((hasCamera_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(hasCamera) ? View.GONE : View.VISIBLE
                hasCameraViewGONEViewVISIBLE = ((hasCamera_) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Either dirty bit leads here, so a full invalidate reapplies all three visibilities even
        // when hasCamera is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.boardView.setVisibility(hasCameraViewVISIBLEViewGONE);
            this.nsvEmpty.setVisibility(hasCameraViewGONEViewVISIBLE);
            this.secondaryToolbar.setVisibility(hasCameraViewVISIBLEViewGONE);
        }
    }
}
