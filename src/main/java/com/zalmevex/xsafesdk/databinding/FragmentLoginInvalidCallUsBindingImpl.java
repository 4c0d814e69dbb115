/*
 * Installs one shared click listener on btnCallUs, btnTryLater and ivBack from the handler passed
 * to setClickHandler. The setter marks dirty bit 0x1, and invalidateAll, called once by the
 * constructor, sets bit 0x2; both request a rebind. executeBindings copies and clears the bits
 * under the object lock. When either bit is set, it wraps the handler in a single reused
 * OnClickListenerImpl and sets that wrapper, or null, on the three views. The remaining views are
 * only located and handed to the parent's fields.
 */
package com.zalmevex.xsafesdk.databinding;

import com.zalmevex.xsafesdk.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoginInvalidCallUsBindingImpl extends FragmentLoginInvalidCallUsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-mapped views take slots 4 to 9. Slots 0 to 3 are not listed here; they hold the root,
        // ivBack, btnCallUs and btnTryLater, the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.cl_toolbar, 4);
        sViewsWithIds.put(R.id.cl_body, 5);
        sViewsWithIds.put(R.id.iv_error, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.sub_title, 8);
        sViewsWithIds.put(R.id.cl_btns, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidCallUsBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    // no observable fields are bound, so a field change never triggers a rebind
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentLoginInvalidCallUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                 @NonNull android.view.View root) {
        // Ten slots cover indices 0 to 9, the highest being clBtns at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    // initialise the binder
    private FragmentLoginInvalidCallUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable java.lang.Object[] bindings) {
        // The 0 is the count of observed local fields, consistent with onFieldChange always
        // returning false. Each cast slot lands in the parent field at the same parameter
        // position; for example, slot 9 becomes clBtns and slot 1 becomes ivBack.
        super(bindingComponent, root, 0
              , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2], (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
              , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6], (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
              , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            );
        this.btnCallUs.setTag(null);
        this.btnTryLater.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs, which sets a null listener on the three views if no handler
        // has been set yet.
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
            // OR keeps any pending 0x2, so after the constructor and one setter call the flags are
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.clickHandler);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-clear happens under one lock, so a handler set mid-pass re-marks 0x1
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidCallUsBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Example: setClickHandler(h) after a finished pass leaves the flags at 0x1, and 0x1 & 0x3
        // = 1, so the wrapper is updated to forward to h.
        if ((dirtyFlags & 0x3L) != 0) {



                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidCallUsBindingImpl.OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCallUs.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnTryLater.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            // All three views get the same instance, so the handler tells them apart only by the
            // View argument of onClick.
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
            // A null handler yields null, so the views end with no listener rather than a wrapper
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
