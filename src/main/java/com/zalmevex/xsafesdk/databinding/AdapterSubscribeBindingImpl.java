/*
 * Turns the subscription type, post-paid flag and click handler into view visibility, button text
 * and click listeners for the adapter_subscribe layout. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under a
 * lock and updates only the views whose inputs changed. Bit 0x1 marks the subscription type, 0x2
 * the click handler, 0x4 the post-paid flag and 0x8 a full refresh. A mask such as 0xd therefore
 * means "type, post-paid or everything".
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class AdapterSubscribeBindingImpl extends AdapterSubscribeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by plain id go into slots 8 to 12 of the bindings array. Slots 0 to 7 hold
        // the views that receive bound values; their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_s_plan, 8);
        sViewsWithIds.put(R.id.cl_title, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.rv_sub_devices, 11);
        sViewsWithIds.put(R.id.tv_other_info, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One wrapper is reused across rebinds, so changing the click handler does not allocate a new
     * listener each time.
     */
    private OnClickListenerImpl mClickHandlerOnClickListener;
    /**
     * Starts with every bit set. The constructor immediately replaces this with the full-refresh
     * bit 0x8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void setSubscriptionType(@Nullable Integer SubscriptionType) {
        // The field is written before the dirty bit, so executeBindings, which reads the fields
        // after taking the bits, sees the new value.
        this.mSubscriptionType = SubscriptionType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks, then schedules executeBindings instead of
        // running it at once. Several setter calls in a row can therefore be handled in one pass.
        notifyPropertyChanged(BR.subscriptionType);

        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);

        super.requestRebind();
    }
    @Override
    public void setIsPostPaid(@Nullable Boolean IsPostPaid) {
        this.mIsPostPaid = IsPostPaid;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPostPaid);

        super.requestRebind();
    }

    public AdapterSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of slots, indices 0 to 12, that the private constructor reads
        // back from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
            );
        // Clears the tags on the views found by tag during mapping, leaving them untagged once
        // their slot is filled. The root gets its own tag through setRootTag.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.btnRenew.setTag(null);
        this.clInfoOther.setTag(null);
        this.clInfoSubscribed.setTag(null);
        this.ivMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvUnSubDevices.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to update every bound view even though no setter has
        // been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping per-variable bits, because 0x8 alone already
            // matches every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter call until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id returns false and changes nothing; a value of the
        // wrong type fails its cast with ClassCastException.
        if (BR.subscriptionType == variableId) {
            setSubscriptionType((Integer) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.isPostPaid == variableId) {
            setIsPostPaid((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step. A setter that runs during this pass
            // then sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer subscriptionType = mSubscriptionType;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isPostPaid = mIsPostPaid;
        int clInfoOtherVisibleGone = 0;
        int clInfoSubscribedVisibleGone = 0;
        int rvUnSubDevicesVisibleGone = 0;
        boolean isSubscriptionTypeOne = false;
        OnClickListenerImpl clickHandlerAndroidViewViewOnClickListener = null;
        java.lang.String btnRenewText = null;
        int btnPositiveVisibleGone = 0;
        boolean isNotPostPaid = false;
        int ivMoreVisibleGone = 0;

        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null type into 0, so a null subscription type behaves like any
            // type other than 1 or 2.
            int subscriptionTypeValue = ViewDataBinding.safeUnbox(subscriptionType);
            if ((dirtyFlags & 0x9L) != 0) {
                // Example: type 2 makes rvUnSubDevices VISIBLE (0), while types 0 and 1 make it
                // GONE (8).
                boolean isSubscriptionTypeTwo = subscriptionTypeValue == 2;
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= isSubscriptionTypeTwo ? 0x8000L : 0x4000L;
                }
                rvUnSubDevicesVisibleGone = isSubscriptionTypeTwo ? 0 : 8;
            }
            isSubscriptionTypeOne = subscriptionTypeValue == 1;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= isSubscriptionTypeOne ? 0x20080L : 0x10040L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // Bit 0x2000 is set only when the type is 1, and it gates the post-paid check
                // below. For other types isNotPostPaid stays false, which has no effect because
                // ivMore needs type 1 anyway.
                dirtyFlags |= isSubscriptionTypeOne ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Type 1 shows clInfoSubscribed and hides clInfoOther. Any other type, including
                // null, does the reverse.
                clInfoOtherVisibleGone = isSubscriptionTypeOne ? 8 : 0;
                clInfoSubscribedVisibleGone = isSubscriptionTypeOne ? 0 : 8;
            }
        }
        // With a null handler the listener stays null, so the four clickable views end up with no
        // click listener.
        if ((dirtyFlags & 0xaL) != 0 && clickHandler != null) {
            clickHandlerAndroidViewViewOnClickListener = (((mClickHandlerOnClickListener == null) ? (mClickHandlerOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickListener).setValue(clickHandler));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            boolean isPostPaidValue = ViewDataBinding.safeUnbox(isPostPaid);
            if ((dirtyFlags & 0xcL) != 0) {
                if (isPostPaidValue) {
                    dirtyFlags |= 0x820L;
                }
                else {
                    dirtyFlags |= 0x410L;
                }
            }
            // Post-paid puts the pay_bill text on btnRenew and hides btnPositive. False or null
            // puts renew_in_advance there and keeps btnPositive VISIBLE.
            btnRenewText = btnRenew.getResources().getString(isPostPaidValue ? R.string.pay_bill : R.string.renew_in_advance);
            btnPositiveVisibleGone = isPostPaidValue ? 8 : 0;
        }
        // Reached only when the type is 1, whichever input changed.
        if ((dirtyFlags & 0x2000L) != 0) {
            boolean isPostPaidValue = ViewDataBinding.safeUnbox(isPostPaid);
            if ((dirtyFlags & 0xcL) != 0) {
                if (isPostPaidValue) {
                    dirtyFlags |= 0x820L;
                }
                else {
                    dirtyFlags |= 0x410L;
                }
            }
            isNotPostPaid = !isPostPaidValue;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // ivMore is shown only for subscription type 1 when not post-paid
            boolean showIvMore = isSubscriptionTypeOne && isNotPostPaid;
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= showIvMore ? 0x200L : 0x100L;
            }
            // Example: type 1 with isPostPaid false gives VISIBLE (0). Type 1 with true, or type 2
            // with false, gives GONE (8).
            ivMoreVisibleGone = showIvMore ? 0 : 8;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All four views share one listener, so the handler has to tell them apart by the view
            // it receives.
            this.btnNegative.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.btnPositive.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.btnRenew.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.ivMore.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnPositive.setVisibility(btnPositiveVisibleGone);
            TextViewBindingAdapter.setText(this.btnRenew, btnRenewText);
        }
        // Each view is touched only when its own inputs changed. For example, setting only the
        // click handler (bit 0x2) leaves every visibility as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            this.clInfoOther.setVisibility(clInfoOtherVisibleGone);
            this.clInfoSubscribed.setVisibility(clInfoSubscribedVisibleGone);
            this.rvUnSubDevices.setVisibility(rvUnSubDevicesVisibleGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.ivMore.setVisibility(ivMoreVisibleGone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener rather than a
            // wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click unchanged to the handler last passed to setValue.
            this.value.onClick(arg0); 
        }
    }
}
