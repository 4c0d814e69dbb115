/*
 * Connects the camera-added screen's layout to code. The constructor maps the inflated view tree
 * into typed view fields. A bit mask then records what executeBindings still has to push to the
 * views. The only bindable variable is a click handler: setClickHandler or setVariable stores it,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. When the rebind runs,
 * executeBindings reads and clears the mask under the object lock. If either bit was set, it
 * installs one reused listener wrapper on both the done button and the close button.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentObCameraAddedBindingImpl extends FragmentObCameraAddedBinding {

    /**
     * There are no included sub-layouts, so null goes into the view mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0 is the root; slots 1
     * and 2 are absent here because those views are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.cl_top_bar, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.live_view, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.tv_select_camName, 10);
        sViewsWithIds.put(R.id.chip_group, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl clickHandlerListener;

    public FragmentObCameraAddedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the array size: slot 0 plus slots 1 through 11, matching the highest index
        // placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentObCameraAddedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields are tracked, so onFieldChange returns false.
        // Each slot is cast to the type the base constructor expects; for example slot 2 becomes
        // btnDone and slot 1 becomes ivClose.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (android.view.TextureView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
            );
        // Clears the tags on the two tag-located buttons and on the root layout now that their
        // views have been captured.
        this.btnDone.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every dirty bit. invalidateAll replaces that
        // mask with 0x2, so the first pass assigns the button listeners even if no handler was
        // ever set.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the mask, which drops a pending 0x1. executeBindings tests 0x1
     * and 0x2 together through the 0x3 mask, so the buttons are still refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setter or invalidateAll until the next executeBindings clears the mask.
     */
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
     * Only BR.clickHandler is accepted; any other id returns false and leaves state unchanged. A
     * value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the rebind this call triggers reads the new
     * handler.
     */
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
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
            // The mask is copied and zeroed under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener androidViewViewOnClickListenerClickHandler = null;

        // Trace: after setClickHandler(h) the mask is 0x1, and 0x1 & 0x3 is nonzero, so h is
        // wrapped and set on both buttons.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves the local null, so both buttons lose their click listener.
                // The wrapper is created once and reused, with setValue swapping its target.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    androidViewViewOnClickListenerClickHandler = (((clickHandlerListener == null) ? (clickHandlerListener = new OnClickListenerImpl()) : clickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnDone.setOnClickListener(androidViewViewOnClickListenerClickHandler);
            this.ivClose.setOnClickListener(androidViewViewOnClickListenerClickHandler);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null target, so a view gets no listener instead of a wrapper with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the stored handler, passing the clicked view along.
            this.value.onClick(arg0);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
