/*
 * Implements the settings binding: postStop and isOffline each set a dirty bit and request a
 * rebind. executeBindings recomputes the tab layout's visibility whenever either flag or the
 * invalidate bit is dirty. The tabs are hidden when isOffline or postStop is true and shown
 * otherwise, with null flags counted as false. The tab layout's visibility is the only view state
 * these variables drive.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentDeviceSettingsBindingImpl extends FragmentDeviceSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2–5 are found by id; slots 0 and 1, the root and the tab layout, are tag-bound,
        // which matches the two setTag(null) calls in the constructor.
        sViewsWithIds.put(R.id.cl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_settings_back, 3);
        sViewsWithIds.put(R.id.tv_setting_tab_title, 4);
        sViewsWithIds.put(R.id.fragment_view_settings, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsTabLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass while both flags are still null; both read as false, so the tabs
        // start visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies the 0x7 mask that guards every block in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids this layout does not declare; a non-Boolean value fails the cast.
        if (BR.postStop == variableId) {
            setPostStop((java.lang.Boolean) variable);
        }
        else if (BR.isOffline == variableId) {
            setIsOffline((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostStop(@Nullable java.lang.Boolean PostStop) {
        this.mPostStop = PostStop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.postStop);
        super.requestRebind();
    }
    @Override
    public void setIsOffline(@Nullable java.lang.Boolean IsOffline) {
        this.mIsOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isOffline);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean postStop = mPostStop;
        java.lang.Boolean isOffline = mIsOffline;
        // Both default to false, so a skipped read counts as false in the combination below.
        boolean isOfflineValue = false;
        boolean postStopValue = false;
        int settingsTabLayoutVisibility = 0;

        // Both flags are re-evaluated even when only one changed, because the result depends on
        // both.
        if ((dirtyFlags & 0x7L) != 0) {

                isOfflineValue = ViewDataBinding.safeUnbox(isOffline);
                if (isOfflineValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        // postStop is only read when isOffline is false
        if ((dirtyFlags & 0x8L) != 0) {
                postStopValue = ViewDataBinding.safeUnbox(postStop);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read isOffline ? true : postStop
                boolean hideTabs = isOfflineValue ? true : postStopValue;
                if (hideTabs) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // Visibility stays 0, which is View.VISIBLE, when hideTabs is false. Example:
                // isOffline false and postStop true gives GONE; isOffline true skips reading
                // postStop and also gives GONE.
                if (hideTabs) {
                        settingsTabLayoutVisibility = View.GONE;
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                    // Written on every pass that hits the mask, so setting both flags back to
                    // false shows the tabs again.
                    this.settingsTabLayout.setVisibility(settingsTabLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postStop
        flag 1 (0x2L): isOffline
        flag 2 (0x4L): null (invalidate all)
        flag 3 (0x8L): isOffline is false
        flag 4 (0x10L): isOffline is true
        flag 5 (0x20L): isOffline ? true : postStop is false
        flag 6 (0x40L): isOffline ? true : postStop is true
    flag mapping end*/
}
