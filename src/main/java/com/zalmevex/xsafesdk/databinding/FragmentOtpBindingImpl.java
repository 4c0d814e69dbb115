/*
 * Wires one click handler to five views of the OTP screen and tracks pending work in a bit mask.
 * Setters record a value, set a dirty bit and call requestRebind; the data binding runtime later
 * runs executeBindings. executeBindings copies and clears the mask under the lock, then updates
 * only the views whose inputs changed. Bit 0x1 marks a new click handler and 0x4 marks a full
 * refresh from invalidateAll. executeBindings reads only the click handler.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentOtpBindingImpl extends FragmentOtpBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 6 to 15 of the bindings array; slots 0 to 5 are for views the
        // runtime finds by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 6);
        sViewsWithIds.put(R.id.tv_detectingOtp, 7);
        sViewsWithIds.put(R.id.cl_otp_error, 8);
        sViewsWithIds.put(R.id.cl_title, 9);
        sViewsWithIds.put(R.id.iv_error, 10);
        sViewsWithIds.put(R.id.sub_title_error, 11);
        sViewsWithIds.put(R.id.tv_error, 12);
        sViewsWithIds.put(R.id.nsv, 13);
        sViewsWithIds.put(R.id.til_lay, 14);
        sViewsWithIds.put(R.id.cl_btns, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 16-slot array, one slot per tracked view, before the
     * private constructor casts each entry to its field type.
     */
    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing observable is watched; bindings[0] is the root
     * ConstraintLayout, kept privately as mboundView0.
     */
    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.customViews.TilLayout) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[12]
            );
        // Clears the tags that let mapBindings find these views, now that the references are
        // stored.
        this.btnContinue.setTag(null);
        this.btnOk.setTag(null);
        this.btnResendOtp.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Runs last so the first executeBindings applies the initial state to every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the initial -1L with only the full-refresh
                // bit.
                mDirtyFlags = 0x4L;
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
        // Dispatches on generated BR ids; an unknown id returns false so the caller can tell this
        // layout has no such variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.error == variableId) {
            setError((java.lang.Boolean) variable);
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
            // Setting the bit under the lock keeps it from racing with executeBindings, which
            // reads and clears the mask inside the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, then schedules the rebind that attaches the new
        // handler.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable java.lang.Boolean Error) {
        this.mError = Error;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields there are no observables whose changes could dirty
        // this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a setter that fires mid-update sets a fresh bit
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is the click-handler bit 0x1 or the full-refresh bit 0x4; right after construction
        // the mask is 0x4, so the listeners are applied on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null handler the local stays null, and the views below get a null
                // listener, which removes any earlier one.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All five views share one wrapper, so the handler is called with the clicked view as
            // its argument.
            this.btnContinue.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnOk.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnResendOtp.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.subTitle.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the current handler; one instance is cached in the binding, and only its
     * target is replaced on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the caller attaches no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
