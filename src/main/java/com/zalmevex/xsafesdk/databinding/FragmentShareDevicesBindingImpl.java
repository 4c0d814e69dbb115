/*
 * Concrete binding for the share-devices layout: it maps the inflated tree into four slots and
 * wires the click handler onto the continue button only. Bit 0x1 in mDirtyFlags marks a handler
 * change and bit 0x2 a full invalidation. executeBindings consumes both and sets or clears the
 * button's listener through one reused OnClickListenerImpl.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentShareDevicesBindingImpl extends FragmentShareDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the button found by its binding tag, so only the title
        // and list need ids here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_devices, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private OnClickListenerImpl clickHandlerListener;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShareDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one past the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentShareDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here (1, 3, 2) follows the superclass parameters: btnContinue, rvDevices,
        // tvTitle.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            );
        // Only the button's tag is cleared, because it is the only view that a binding writes to.
        this.btnContinue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass, which sets the button's listener to null before any handler exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value. executeBindings tests mask 0x3, so this bit
                // alone is enough to rebind the button.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException in the
        // cast.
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
            // Bit 0x1 records a handler change, and the field itself is written outside the lock.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a concurrent setClickHandler from being lost; its bit
            // survives and triggers another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerAndroidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, after setClickHandler(null), the flags are 0x1, the mask test
                // passes, and the button gets a null listener, so taps do nothing.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerAndroidViewViewOnClickListenerNull = (((clickHandlerListener == null) ? (clickHandlerListener = new OnClickListenerImpl()) : clickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask as the check above, so the listener is written whenever it may have
            // changed.
            this.btnContinue.setOnClickListener(clickHandlerAndroidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value keeps the button from holding a wrapper with nothing
            // to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whichever handler the latest setValue stored, because the button keeps
            // the same wrapper instance.
            this.value.onClick(arg0);
        }
    }
}
