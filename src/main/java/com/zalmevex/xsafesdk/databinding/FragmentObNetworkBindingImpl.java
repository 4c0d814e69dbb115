/*
 * Binds the fragment_ob_network views and keeps btnDone's click listener in step with the
 * clickHandler variable. The constructor collects 13 views into an array, places each in its typed
 * field and schedules a first full binding. Dirty-flag bits record what changed: bit 0 (0x1) is
 * clickHandler and bit 1 (0x2) is a full invalidation. Setters and invalidateAll set bits under
 * the object lock and request a rebind. executeBindings then takes and clears the bits and applies
 * the listener to btnDone through a reusable forwarding wrapper.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentObNetworkBindingImpl extends FragmentObNetworkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array, from 2 to 12. Slots 0 (the root)
        // and 1 (btnDone) are not listed here, which is why the constructor later clears the tags
        // on exactly those two views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nsv, 3);
        sViewsWithIds.put(R.id.scan_device, 4);
        sViewsWithIds.put(R.id.cl_top_bar, 5);
        sViewsWithIds.put(R.id.iv_device, 6);
        sViewsWithIds.put(R.id.cl_progress, 7);
        sViewsWithIds.put(R.id.iv_progress, 8);
        sViewsWithIds.put(R.id.iv_router, 9);
        sViewsWithIds.put(R.id.tv_msg, 10);
        sViewsWithIds.put(R.id.iv_icon, 11);
        sViewsWithIds.put(R.id.tv_wifi, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first non-null handler and reused afterwards, so rebinding does not allocate
     * a new wrapper each time.
     */
    private FragmentObNetworkBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentObNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array length and must stay above the highest slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentObNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.customViews.DotAnimation) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find these two views, freeing each view's tag
        // for other use.
        this.btnDone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-invalidation bit. Since 0x2 falls
                // inside the 0x3 mask, btnDone is refreshed even when clickHandler is null.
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
        // Only BR.clickHandler is accepted; any other ID returns false. A value that is not an
        // OnClickListener fails the cast.
        boolean variableSet = true;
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
        synchronized(this) {
            // ORs so that a pending full invalidation (0x2) is kept; after invalidateAll plus this
            // call the flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
            // Takes and zeroes the flags under the lock, so a setter that runs during this pass
            // marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both bits. For example, flags 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2,
        // and either result applies the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local listener stays null, so setOnClickListener(null)
                // below clears btnDone's listener.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new FragmentObNetworkBindingImpl.OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnDone.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the wrapped listener. setValue returns null for a null value, so a
     * wrapper without a target is never attached.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
