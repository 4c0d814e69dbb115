/*
 * Implements the general dialog binding using three dirty bits: 0x1 for clickHandler, 0x2 for
 * error, and 0x4 for invalidate-all. The setters set their bit under the object lock, notify the
 * change and request a rebind. executeBindings snapshots and clears the bits, then updates only
 * what changed. The error bit (or a full invalidate) sets the visibility of ivError; the click bit
 * (or a full invalidate) installs one shared wrapper on btnNegative, btnPositive and ivClose.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogGeneralBindingImpl extends DialogGeneralBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 hold views that have ids but no expressions; slots 0 to 4 go to the root,
        // ivError, ivClose, btnNegative and btnPositive, the views whose tags are cleared below.
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.sub_title, 8);
        sViewsWithIds.put(R.id.tv_error, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogGeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 to 9, cover the root and every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogGeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; for example, btnNegative is slot 3 and
        // ivError is slot 1, so any renumbering must change these indices.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            );
        // Removes the tags that mapBindings used to find these views.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.ivClose.setTag(null);
        this.ivError.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Records this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        // Makes the first pass set both the error visibility and the listeners before any setter
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks used in executeBindings (0x6 and 0x5), so a full
                // invalidate refreshes visibility and listeners alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones starting value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown BR id returns false; the setters cast the value, so an argument of the wrong
        // type throws ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.error == variableId) {
            setError((Boolean) variable);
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
            // 0x1 selects only the listener step, because 0x1 & 0x6 is zero and 0x1 & 0x5 is not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable Boolean Error) {
        this.mError = Error;
        synchronized(this) {
            // 0x2 selects only the visibility step: 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.error);
        // Deferred, so setting both variables before the next pass costs a single executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the superclass was given 0), so no field change is
        // ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so a setter running at the same time
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean error = mError;

        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        int errorIvErrorAndroidVisibilityVISIBLEIvErrorAndroidVisibilityGONE = 0;
        boolean errorBoolean = false;
        // Runs when the error bit or the full-invalidate bit is set.
        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns a null Boolean into false, so a null error hides ivError instead of
            // throwing.
            errorBoolean = ViewDataBinding.safeUnbox(error);
            if ((dirtyFlags & 0x6L) != 0) {
                if (errorBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read error ? View.VISIBLE : View.GONE
                errorIvErrorAndroidVisibilityVISIBLEIvErrorAndroidVisibilityGONE = ((errorBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: flags 0x3 from both setters give 0x3 & 0x5 = 0x1 here, so the handler is
        // wrapped, and 0x3 & 0x6 = 0x2 above, so the visibility is set as well.
        if ((dirtyFlags & 0x5L) != 0) {

            if (clickHandler != null) {
                // read clickHandler::onClick()
                androidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE, not INVISIBLE, so a hidden ivError takes no space in the layout.
            this.ivError.setVisibility(errorIvErrorAndroidVisibilityVISIBLEIvErrorAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All three views share one wrapper; a null handler sets a null listener on each of
            // them.
            this.btnNegative.setOnClickListener(androidViewViewOnClickListener);
            this.btnPositive.setOnClickListener(androidViewViewOnClickListener);
            this.ivClose.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            // The wrapper is reused across rebinds, so only this delegate changes.
            this.value = value;
            // Returning null for a null value lets executeBindings hand the result directly to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The delegate is read at click time, so a later setValue takes effect without
            // installing the listener again.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
