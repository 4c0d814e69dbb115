/*
 * Binds the shop-options dialog layout to one click-handler variable. The constructor maps the
 * view tree into a slot array, hands the views to the parent binding and marks everything dirty.
 * setClickHandler stores the handler, sets a dirty bit and requests a rebind; executeBindings then
 * reads and clears the bits under the object's lock and installs one shared wrapper listener on
 * the postpaid, prepaid and close views.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogShopOptionsBindingImpl extends DialogShopOptionsBinding {

    /**
     * Null because the layout includes no child layouts whose bindings would need creating.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 4 to 11 of the bindings array; slots 0 to 3 hold the root and
     * the three views found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.sv_logo, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_subtitle, 7);
        sViewsWithIds.put(R.id.tv_prepaid, 8);
        sViewsWithIds.put(R.id.iv_prepaid_arrow, 9);
        sViewsWithIds.put(R.id.tv_postpaid, 10);
        sViewsWithIds.put(R.id.iv_postpaid_arrow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogShopOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 12 slots, which must cover the highest
        // slot index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogShopOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; each cast must match the view's real type
        // or it throws.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        // The tags only let mapBindings find these views, so they are reset to null.
        this.clPostpaid.setTag(null);
        this.clPrepaid.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-invalidation bit, and the 0x3 mask in
                // executeBindings includes it, so the next pass rebinds the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click handler is known here; any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during this pass sets fresh
            // bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers the handler bit and the full-invalidation bit; after construction the flags
        // are 0x2, and 0x2 & 0x3 = 2, so listeners are set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the local listener stays null, so the three views below get
                // their click listeners cleared.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    OnClickListenerImpl clickHandlerOnClickAndroidViewView = mClickHandlerOnClickAndroidViewViewOnClickListener;
                    if (clickHandlerOnClickAndroidViewView == null) {
                        clickHandlerOnClickAndroidViewView = new OnClickListenerImpl();
                        mClickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewView;
                    }
                    clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewView.setValue(clickHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one wrapper, which forwards every click to the most recently
            // set handler.
            this.clPostpaid.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.clPrepaid.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null handler so the views get no listener instead of a wrapper that
         * would forward to null.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
