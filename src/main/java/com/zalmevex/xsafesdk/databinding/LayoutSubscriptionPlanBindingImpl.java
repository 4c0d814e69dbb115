/*
 * Computes the subscription plan card's state from planType, clickHandler and isEdit. Each setter
 * sets its own dirty bit (0x1, 0x2, 0x4) and schedules a rebind, and invalidateAll sets 0x8 to
 * rebind everything. executeBindings takes a snapshot of the bits and writes only the affected
 * views. planType chooses which of the two buttons shows, clickHandler is wrapped once in a
 * reusable OnClickListenerImpl for four views, and isEdit sets the devices list's enabled state,
 * end icon and clickability.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class LayoutSubscriptionPlanBindingImpl extends LayoutSubscriptionPlanBinding  {

    /**
     * No included layouts are mapped, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6–10 are found by view ID, while slots 0–5 are the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_plan_type, 6);
        sViewsWithIds.put(R.id.tv_final_price, 7);
        sViewsWithIds.put(R.id.tv_validity, 8);
        sViewsWithIds.put(R.id.cl_content, 9);
        sViewsWithIds.put(R.id.rv_offers, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.zalmevex.xsafesdk.databinding.LayoutSubscriptionPlanBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings fills an 11-slot array (indices 0–10) that the private constructor casts into
     * typed fields.
     */
    public LayoutSubscriptionPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSubscriptionPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slot 5 is btnContinue and slot 4 is btnNegative, matching the
        // parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            );
        // Clears the binding tags from the six views found by tag.
        this.btnContinue.setTag(null);
        this.btnNegative.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevicesList.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPriceBreakup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 lies in every mask used below (0x9, 0xe, 0xc, 0xa, 0x8), so a full rebind rewrites every
     * view. It is also the only bit that reaches setStrike.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for an undeclared ID; a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.planType == variableId) {
            setPlanType((java.lang.Integer) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isEdit == variableId) {
            setIsEdit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the shared lock, notifies observers and schedules a
     * rebind. clickHandler and isEdit follow the same steps with 0x2 and 0x4.
     */
    @Override
    public void setPlanType(@Nullable java.lang.Integer PlanType) {
        this.mPlanType = PlanType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.planType);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsEdit(@Nullable java.lang.Boolean IsEdit) {
        this.mIsEdit = IsEdit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEdit);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // marks the next pass instead.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer planType = mPlanType;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean planTypeInt0 = false;
        int btnContinueViewGONEViewVISIBLEViewVISIBLEViewGONE = 0;
        int btnNegativeViewVISIBLEViewGONEViewGONEViewVISIBLE = 0;
        java.lang.Boolean isEdit = mIsEdit;
        com.zalmevex.xsafesdk.databinding.LayoutSubscriptionPlanBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerOrNull = null;
        android.graphics.drawable.Drawable androidValueIsEditAndroidXAppcompatAppCompatResourcesTvDevicesListIsEditIcIconEditNull = null;
        boolean isEditBooleanSafeUnboxIsEdit = false;

        // 0x9 covers planType and the full-rebind bit. A null planType unboxes to 0. Example: 0
        // hides btnContinue and shows btnNegative; 3 shows btnContinue and hides btnNegative.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read planType == 0
                planTypeInt0 = androidx.databinding.ViewDataBinding.safeUnbox(planType) == 0;
                if((dirtyFlags & 0x9L) != 0) {
                    if(planTypeInt0) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }
                if(planTypeInt0) {
                        btnContinueViewGONEViewVISIBLEViewVISIBLEViewGONE = View.GONE;
                }
                else {
                        btnContinueViewGONEViewVISIBLEViewVISIBLEViewGONE = View.VISIBLE;
                }
                if(planTypeInt0) {
                        btnNegativeViewVISIBLEViewGONEViewGONEViewVISIBLE = View.VISIBLE;
                }
                else {
                        btnNegativeViewVISIBLEViewGONEViewGONEViewVISIBLE = View.GONE;
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                    // A single OnClickListenerImpl is created lazily and reused across passes.
                    // With a null handler the local stays null, so the views below have their
                    // listeners cleared.
                    if (clickHandler != null) {
                        // read clickHandler::onClick
                        androidViewViewOnClickListenerOrNull = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new com.zalmevex.xsafesdk.databinding.LayoutSubscriptionPlanBindingImpl.OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                    }

                // isEdit is unboxed across the whole 0xe mask, so the setOnClick step below gets
                // the current clickability even when only clickHandler changed.
                isEditBooleanSafeUnboxIsEdit = androidx.databinding.ViewDataBinding.safeUnbox(isEdit);
                if((dirtyFlags & 0xcL) != 0) {
                    if(isEditBooleanSafeUnboxIsEdit) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The icon is loaded only when isEdit itself or a full rebind is pending; false
                // gives a null drawable.
                if((dirtyFlags & 0xcL) != 0) {
                    if(isEditBooleanSafeUnboxIsEdit) {
                        // read isEdit ? ic_icon_edit : null
                        androidValueIsEditAndroidXAppcompatAppCompatResourcesTvDevicesListIsEditIcIconEditNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDevicesList.getContext(), R.drawable.ic_icon_edit);
                    }
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                this.btnContinue.setVisibility(btnContinueViewGONEViewVISIBLEViewVISIBLEViewGONE);
                this.btnNegative.setVisibility(btnNegativeViewVISIBLEViewGONEViewGONEViewVISIBLE);
        }
        // The same wrapped handler goes to three views, so they share one listener.
        if ((dirtyFlags & 0xaL) != 0) {

                this.btnContinue.setOnClickListener(androidViewViewOnClickListenerOrNull);
                this.btnNegative.setOnClickListener(androidViewViewOnClickListenerOrNull);
                this.tvPriceBreakup.setOnClickListener(androidViewViewOnClickListenerOrNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Enabled state and end icon both follow isEdit; with isEdit false the icon passed
                // is null.
                com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvDevicesList, isEditBooleanSafeUnboxIsEdit);
                com.zalmevex.xsafesdk.utils.BindingUtilKt.setImageDrawableEnd(this.tvDevicesList, androidValueIsEditAndroidXAppcompatAppCompatResourcesTvDevicesListIsEditIcIconEditNull);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // ViewBindingAdapter.setOnClick installs the listener and sets clickable to
                // isEdit, so the devices list responds to taps only in edit mode.
                ViewBindingAdapter.setOnClick(this.tvDevicesList, androidViewViewOnClickListenerOrNull, isEditBooleanSafeUnboxIsEdit);
        }
        // The strike is constant, so it is applied only on a full rebind and never repeated for
        // variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

                com.zalmevex.xsafesdk.utils.BindingUtilKt.setStrike(this.tvOriginalPrice, true);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that receives forwarded clicks; replaced on each rebind that carries a
         * handler.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so a caller using the result installs no listener at all.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click. The instance is installed only when setValue returned it, which
         * requires a non-null value.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
