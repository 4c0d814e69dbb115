/*
 * Sets a listener on btnContinue, the only view given one, from the handler passed to
 * setClickHandler. setClickHandler marks bit 0x1, and invalidateAll, called once from the
 * constructor, sets bit 0x2; each is followed by a rebind request. executeBindings copies and
 * clears the bits under the object lock. If either bit was set, it routes the handler through one
 * reused OnClickListenerImpl or installs null. Views such as nsv, tilLay and tvTerms are only
 * located for the parent's fields.
 */
package com.zalmevex.xsafesdk.databinding;

import com.zalmevex.xsafesdk.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoginMobileNumBindingImpl extends FragmentLoginMobileNumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-mapped views use slots 2 to 7, so mapBindings gets 8 slots. Slot 0 is the root and
        // slot 1 is btnContinue, the two views whose tags the constructor clears.
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.sub_title, 4);
        sViewsWithIds.put(R.id.til_lay, 5);
        sViewsWithIds.put(R.id.tv_terms, 6);
        sViewsWithIds.put(R.id.space, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.zalmevex.xsafesdk.databinding.FragmentLoginMobileNumBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    // no observable fields are bound, so a field change never triggers a rebind
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentLoginMobileNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    // initialise the binder
    private FragmentLoginMobileNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable java.lang.Object[] bindings) {
        // Slots go to the parent constructor by position: 1 btnContinue, 2 nsv, 7 space, 4
        // subTitle, 5 tilLay, 3 title, 6 tvTerms.
        super(bindingComponent, root, 0
              , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[1], (androidx.core.widget.NestedScrollView) bindings[2]
              , (android.widget.Space) bindings[7], (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
              , (com.zalmevex.xsafesdk.utils.customViews.TilLayout) bindings[5], (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
              , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees a first pass even with no handler, which leaves btnContinue with a null
        // listener.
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
            // True while any bit is set, from construction until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any other variable id leaves the binding untouched and reports false.
            if (com.zalmevex.xsafesdk.BR.clickHandler == variableId) {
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
            // OR preserves a pending 0x2, so the flags may be 0x3 when the pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.clickHandler);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing here, under the lock, lets a handler set during the pass mark 0x1 again and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.zalmevex.xsafesdk.databinding.FragmentLoginMobileNumBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Example: with flags 0x1, 0x1 & 0x3 = 1 and the block runs; with flags 0, nothing below
        // changes btnContinue.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler skips the wrapper and leaves the local null, so btnContinue loses
                // its listener.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new com.zalmevex.xsafesdk.databinding.FragmentLoginMobileNumBindingImpl.OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnContinue.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning this for a non-null handler lets the call sit inside the assignment above.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the handler receives btnContinue.
            this.value.onClick(arg0);
        }
    }
}
