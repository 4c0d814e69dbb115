/*
 * Concrete binding for the cancel-process dialog that maps the layout into the superclass fields
 * and routes one click handler to the negative button, the positive button and the close icon.
 * setClickHandler records bit 0x1 and schedules a rebind, and invalidateAll sets 0x2.
 * executeBindings consumes the flags under the lock and resets the three listeners when either bit
 * is present. All three views receive the same wrapper, so a handler can tell which one was tapped
 * only from the View passed to onClick.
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

public class DialogCancelProcessBindingImpl extends DialogCancelProcessBinding  {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4-7 are found by id, slots 1-3 are the clickable views, and slot 0 is the root.
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.iv_error, 6);
        sViewsWithIds.put(R.id.tv_error, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Kept across rebinds, so a new handler only changes the wrapper's target.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogCancelProcessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCancelProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            );
        // Tags of the three clickable views and the root are cleared after mapping.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups of that view return it.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass reaches the 0x3 mask
        // and sets all three listeners.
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
                // Returns true from a setter or invalidateAll call until executeBindings zeroes
                // the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. For this id the object must be a View.OnClickListener, or
        // the cast throws.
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
        // Observers are told now, while the views update only in executeBindings.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing to observe, since the superclass was given zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags inside the same lock means a setter that runs during this pass
            // leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener androidViewViewOnClickListenerNull = null;

        // Example: with only 0x1 set, 0x1 & 0x3 is 1. A null handler leaves the local null and
        // clears all three listeners, while a non-null one gives all three views the same cached
        // wrapper.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickHandler != null) {
                // read (clickHandler == null) ? null : (new OnClickListenerImpl()).setValue(clickHandler)
                androidViewViewOnClickListenerNull = (((clickHandler) == null) ? (android.view.View.OnClickListener)null : ((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
            this.btnNegative.setOnClickListener(androidViewViewOnClickListenerNull);
            this.btnPositive.setOnClickListener(androidViewViewOnClickListenerNull);
            this.ivClose.setOnClickListener(androidViewViewOnClickListenerNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private android.view.View.OnClickListener value;
            public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
                this.value = value;
                // A null value returns null, so the caller sets no listener instead of a wrapper
                // without a target.
                return value == null ? null : this;
            }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the stored handler.
            this.value.onClick(arg0);
        }
    }
}
