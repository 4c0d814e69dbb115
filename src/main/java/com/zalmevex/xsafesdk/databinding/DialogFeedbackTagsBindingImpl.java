/*
 * Implements the feedback-tags binding. The constructor maps the layout's views into a slot array,
 * stores them, clears the tags on the bound views and schedules a full rebind. setClickHandler
 * marks a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose inputs changed. Here that means
 * installing one shared click wrapper on cancel and tvClear; isScrolled is stored, but no view
 * reads it.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogFeedbackTagsBindingImpl extends DialogFeedbackTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 3 to 8; slots 0 to 2 belong to
        // the root, tvClear and cancel, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.spacer, 5);
        sViewsWithIds.put(R.id.divider_1, 6);
        sViewsWithIds.put(R.id.nsv, 7);
        sViewsWithIds.put(R.id.chipGroup, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogFeedbackTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: indices 0 to 8 cover the root and every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogFeedbackTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order: cancel comes from slot 2 and
        // tvClear from slot 1, so renumbering slots means changing these indices too.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (android.view.View) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.Space) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            );
        // Removes the tags that mapBindings used to locate these views.
        this.cancel.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvClear.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Makes the first executeBindings apply the listener step even though no setter has run
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; executeBindings tests it through the 0x6 mask
                // together with the clickHandler bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; this includes the all-ones
            // starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known BR id leads to its setter, which casts the value, so an argument of the wrong
        // type throws ClassCastException; an unknown id returns false.
        if (BR.isScrolled == variableId) {
            setIsScrolled((Boolean) variable);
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
    public void setIsScrolled(@Nullable Boolean IsScrolled) {
        // Only the field changes here: no dirty bit, no property notification and no rebind
        // follow, and executeBindings never reads this field.
        this.mIsScrolled = IsScrolled;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 marks clickHandler; OR-ing it in keeps any other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        // requestRebind defers the work, so several setter calls made before the next pass are
        // applied together in one executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the superclass was given 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;

        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // For example, after setClickHandler(h) the flags are 0x2, and 0x2 & 0x6 is nonzero, so h
        // is wrapped; after invalidateAll the flags are 0x4, and the same branch runs.
        if ((dirtyFlags & 0x6L) != 0) {

            // If the handler is null, the listener stays null, and the step below clears the
            // listeners on both views.
            if (clickHandler != null) {
                // read clickHandler::onClick()
                androidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views get the same wrapper instance, so a click on either one reaches the same
            // handler.
            this.cancel.setOnClickListener(androidViewViewOnClickListener);
            this.tvClear.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current delegate; the wrapper instance is reused across rebinds, so this field is
         * the only part that changes.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The delegate is read at click time, so a later setValue redirects clicks without
            // installing the listener again.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
