/*
 * Installs one click listener on btnOk and ivBack from the handler given to setClickHandler. The
 * setter sets dirty bit 0x1 and requests a rebind. invalidateAll, which the constructor calls
 * once, sets bit 0x2 and also requests a rebind. executeBindings then takes and clears those bits
 * under the object lock; if any bit was set, it wraps the handler in a reused OnClickListenerImpl
 * and sets that on both views. The other mapped views are only passed to the parent's fields.
 */
package com.zalmevex.xsafesdk.databinding;

import com.zalmevex.xsafesdk.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoginInvalidBindingImpl extends FragmentLoginInvalidBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 3 to 8 of the array mapBindings fills, so 9 slots are requested. Slots
        // 0 to 2 are not listed here; they hold the root, ivBack and btnOk, the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.cl_toolbar, 3);
        sViewsWithIds.put(R.id.cl_body, 4);
        sViewsWithIds.put(R.id.iv_error, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
        sViewsWithIds.put(R.id.cl_btns, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    // no observable fields are bound, so a field change never triggers a rebind
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentLoginInvalidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                           @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    // initialise the binder
    private FragmentLoginInvalidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1], (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
              , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7], (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        this.btnOk.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so a first pass runs even if no handler is ever set; that pass gives both
        // views a null listener.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only clickHandler is recognised; any other id changes nothing and returns false.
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
            // OR keeps a pending 0x2 from invalidateAll, so after both calls the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.clickHandler);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a handler set during this pass sets 0x1
            // again. That causes another pass instead of the change being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs;
        // with no handler set, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                // The wrapper is built for the first non-null handler and then reused, so later
                // passes only change the handler it forwards to.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidBindingImpl.OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        // Uses the same condition as above, so the views receive exactly the listener just
        // computed; a null one clears the earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnOk.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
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
            // Null comes back for a null handler, which leaves the views with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
