/*
 * Concrete binding for the camera name dialog: it maps the layout's views into slots, passes them
 * to the base class, and wires the click handler onto the done button and the cancel icon.
 * setClickHandler sets bit 0x1 and requests a rebind. executeBindings clears the flags under the
 * lock and reapplies the listeners when bit 0x1 or the full-refresh bit 0x4 is set. setError only
 * stores its value.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogCameraNameBindingImpl extends DialogCameraNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_section, 3);
        sViewsWithIds.put(R.id.header_ll, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.til_lay, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Single forwarding listener shared by both clickable views and reused across rebinds.
     */
    private DialogCameraNameBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogCameraNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6. For example, til_lay maps to slot 6 and reaches the
        // base as tilLay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogCameraNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
                , (com.zalmevex.xsafesdk.utils.customViews.TilLayout) bindings[6]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
        );
        this.btnDone.setTag(null);
        this.cancel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues a full bind, so the listener state is applied the first time even if
        // setClickHandler is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in the 0x5 mask checked in executeBindings, so this alone forces the
            // listeners to be reapplied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (BR.error == variableId) {
            setError((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setError(@Nullable Boolean Error) {
        // Stores the value for getError. executeBindings reads no error state, so no dirty bit or
        // rebind follows.
        this.mError = Error;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field exists and false is the only answer.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock: a setter running concurrently sets a bit that the
            // next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogCameraNameBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null handler leaves the wrapper null, which clears both views' listeners below.
            if (clickHandler != null) {
                // reuse the cached wrapper listener
                clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener;
                if (clickHandlerOnClickAndroidViewViewOnClickListener == null) {
                    clickHandlerOnClickAndroidViewViewOnClickListener = new DialogCameraNameBindingImpl.OnClickListenerImpl();
                    mClickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener;
                }
                clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views get the same wrapper; the handler tells them apart by the View argument.
            this.btnDone.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.cancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler so the views get no listener rather than one that
            // would dereference null on click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the current handler; only reached when setValue returned this, so value
            // is non-null.
            this.value.onClick(arg0);
        }
    }
}
