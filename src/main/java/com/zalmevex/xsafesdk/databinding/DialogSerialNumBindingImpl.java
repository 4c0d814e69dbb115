/*
 * Connects the views of layout dialog_serial_num to a click listener; the Boolean error value is
 * stored but updates nothing. After mapBindings locates the views, the constructor clears their
 * lookup tags and invalidates everything. setClickHandler sets bit 0x1 under the object lock and
 * requests a rebind. executeBindings consumes the bits and installs one reusable wrapper listener
 * on btnDone and cancel.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogSerialNumBindingImpl extends DialogSerialNumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 3 to 8. Slots 0 to 2 (the root, cancel and btnDone) are found
        // through layout tags.
        sViewsWithIds.put(R.id.img_section, 3);
        sViewsWithIds.put(R.id.header_ll, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.sub_title, 6);
        sViewsWithIds.put(R.id.til_lay, 7);
        sViewsWithIds.put(R.id.til_verification, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // listeners
    private DialogSerialNumBindingImpl.OnClickListenerImpl clickHandlerListener;

    public DialogSerialNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: one more than the highest index, 8, read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSerialNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.customViews.TilLayout) bindings[7]
            , (com.zalmevex.xsafesdk.utils.customViews.TilLayout) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            );
        this.btnDone.setTag(null);
        this.cancel.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets the listeners even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in the 0x5 mask checked by executeBindings, so a full refresh
                // redoes the listener update.
                mDirtyFlags = 0x4l;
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
            // Returns false for an id this layout does not declare. A value of the wrong type
            // fails the cast with ClassCastException.
            if (BR.error == variableId) {
                setError((Boolean) variable);
            }
            else if (BR.clickHandler == variableId) {
                setClickHandler((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setError(@Nullable Boolean Error) {
        // Only records the value: no dirty bit and no rebind follow, and executeBindings does not
        // read mError.
        this.mError = Error;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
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
            // Copies and resets the bits inside one lock, so a concurrent setter's bit stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        DialogSerialNumBindingImpl.OnClickListenerImpl clickHandlerOnClick = null;
        // Example: setClickHandler(h) sets 0x1, 0x1 & 0x5 is nonzero and h is non-null, so the
        // wrapper is made once and then holds h.
        if ((dirtyFlags & 0x5l) != 0 && clickHandler != null) {
            // reuse one wrapper listener around the click handler
            if (clickHandlerListener == null) {
                clickHandlerListener = new OnClickListenerImpl();
            }
            clickHandlerOnClick = clickHandlerListener.setValue(clickHandler);
        }
        // If clickHandler was null, clickHandlerOnClick is null here and both views lose their
        // listener.
        if ((dirtyFlags & 0x5l) != 0) {

            this.btnDone.setOnClickListener(clickHandlerOnClick);
            this.cancel.setOnClickListener(clickHandlerOnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): clickHandler
        flag 2 (0x4l): invalidateAll
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null handler yields null, so no empty wrapper is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the handler that setValue stored most recently.
            this.value.onClick(view);
        }
    }
}
