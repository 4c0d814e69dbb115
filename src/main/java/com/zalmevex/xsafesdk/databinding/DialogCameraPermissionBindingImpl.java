/*
 * Concrete binding for the camera-permission dialog that maps its layout into the superclass view
 * fields and keeps the click handler in sync. setClickHandler records bit 0x1 and schedules a
 * rebind. executeBindings takes the flags under the lock and, if the handler changed or a full
 * invalidation is pending, sets one shared listener on the permission button and the close icon.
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

public class DialogCameraPermissionBindingImpl extends DialogCameraPermissionBinding  {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3-6 are located by id, slots 1 and 2 are the two clickable views, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Reused between rebinds, so changing the handler only swaps the wrapper's target.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogCameraPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCameraPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            );
        // Tags on the clickable views and the root are cleared once mapping is done.
        this.btnCamPermission.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so that later lookups of that view return it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass enters the 0x3 mask and
        // sets both listeners.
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
                // Returns true from the first setter or invalidateAll call until executeBindings
                // resets the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click handler is accepted, and other ids return false. A non-listener object
        // passed for this id fails the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the change now, but the views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since zero local fields were passed to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a setter that runs
            // during this pass leaves its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener androidViewViewOnClickListenerNull = null;

        // Example: setClickHandler(null) sets 0x1, and 0x1 & 0x3 is nonzero, so the local stays
        // null and both views lose their listeners. A non-null handler instead gives both views
        // the same cached wrapper.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickHandler != null) {
                // read (clickHandler == null) ? null : (new OnClickListenerImpl()).setValue(clickHandler)
                androidViewViewOnClickListenerNull = (((clickHandler) == null) ? (android.view.View.OnClickListener)null : ((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
            this.btnCamPermission.setOnClickListener(androidViewViewOnClickListenerNull);
            this.ivClose.setOnClickListener(androidViewViewOnClickListenerNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private android.view.View.OnClickListener value;
            public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
                this.value = value;
                // A null value yields null, so the caller sets no listener rather than a wrapper
                // with no target.
                return value == null ? null : this;
            }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
