/*
 * Keeps the subscription-plan views in step with the plan type and click handler by tracking
 * pending changes as bits in mDirtyFlags. setPlanType ORs in 0x1 and setClickHandler ORs in 0x2;
 * both then request a rebind. invalidateAll sets 0x4, which means everything. executeBindings
 * takes the bits and clears them under the object lock, then updates only the views whose inputs
 * changed. Clicks go through one reusable OnClickListenerImpl that forwards to the current
 * handler.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentSubscriptionPlanBindingImpl extends FragmentSubscriptionPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots, 5 to 8, in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 5);
        sViewsWithIds.put(R.id.nsv, 6);
        sViewsWithIds.put(R.id.rv_plans, 7);
        sViewsWithIds.put(R.id.tv_term_con, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private com.zalmevex.xsafesdk.databinding.FragmentSubscriptionPlanBindingImpl.OnClickListenerImpl clickHandlerListener;

    public FragmentSubscriptionPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for nine slots: index 0 is the root, 1 to 4 are the views with
        // expressions, and 5 to 8 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views, which leaves those tag
        // slots empty.
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvChangePlan.setTag(null);
        this.tvPlanBenefits.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root to this binding so that DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Forces a full first pass. With no plan type set, that pass shows the benefits text and
        // the select_plan title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x4 alone already selects both
                // update groups: it is part of mask 0x5 and of mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means at least one change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids that this layout does not declare. A value of the wrong type fails
        // the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.planType == variableId) {
            setPlanType((java.lang.Integer) variable);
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
    public void setPlanType(@Nullable java.lang.Integer PlanType) {
        this.mPlanType = PlanType;
        synchronized(this) {
            // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
            // monitor.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a setter that runs while the views
            // are updating leaves fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer planType = mPlanType;
        int tvChangePlanVisibility = 0;
        java.lang.String tvTitilePlanString = null;
        int tvPlanBenefitsVisibility = 0;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.zalmevex.xsafesdk.databinding.FragmentSubscriptionPlanBindingImpl.OnClickListenerImpl clickHandlerListener = null;

        // Runs when the plan type changed (0x1) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // read planType.get()
                int planTypeValue = ViewDataBinding.safeUnbox(planType);
                // For 1, tvChangePlan is VISIBLE, the benefits text is GONE and the title uses
                // R.string.plan. For 0 or null, the benefits text shows, the change-plan text is
                // INVISIBLE and keeps its space, and the title uses select_plan. For 2, both texts
                // are hidden and the title uses select_plan.
                boolean planTypeIsZero = planTypeValue == 0;
                boolean planTypeIsOne = planTypeValue == 1;
            if(planTypeIsZero) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(planTypeIsOne) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }

                // read planType.get() == 0 ? View.VISIBLE : View.GONE
                tvPlanBenefitsVisibility = ((planTypeIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read planType.get() == 1 ? View.VISIBLE : View.INVISIBLE
                tvChangePlanVisibility = ((planTypeIsOne) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read planType.get() == 1 ? R.string.plan : R.string.select_plan
                tvTitilePlanString = tvTitle.getResources().getString(
                        planTypeIsOne ? R.string.plan : R.string.select_plan);
        }
        // The wrapper is set up only for a non-null handler. With a null handler, the local
        // clickHandlerListener stays null and the listeners below are cleared.
        if ((dirtyFlags & 0x6L) != 0 && clickHandler != null) {
                // reuse the stored listener wrapper, creating it on first use
                com.zalmevex.xsafesdk.databinding.FragmentSubscriptionPlanBindingImpl.OnClickListenerImpl listenerImpl = this.clickHandlerListener;
                // Creates the wrapper once per binding and reuses it on every later rebind.
                if (listenerImpl == null) {
                    listenerImpl = new OnClickListenerImpl();
                    this.clickHandlerListener = listenerImpl;
                }
                clickHandlerListener = listenerImpl.setValue(clickHandler);
        }

        // This also runs when the handler became null, so it removes the previous listener from
        // both views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivBack.setOnClickListener(clickHandlerListener);
            this.tvChangePlan.setOnClickListener(clickHandlerListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvChangePlan.setVisibility(tvChangePlanVisibility);
            this.tvPlanBenefits.setVisibility(tvPlanBenefitsVisibility);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitilePlanString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced whenever the bound click
         * handler changes.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight into
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and needs value to be non-null. executeBindings hands the wrapper
            // out only after giving it a non-null handler.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
