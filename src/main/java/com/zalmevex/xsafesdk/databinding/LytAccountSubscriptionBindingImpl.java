/*
 * Concrete binding for lyt_account_subscription that turns the subscription type into the
 * subscription row's visibility, icon, text and text colour. setSubscriptionType stores the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * lock. If the type bit or the full-rebind bit 0x2 is set, it resolves all four values and applies
 * them together. The constructor calls invalidateAll, which sets 0x2, so the first pass binds
 * everything.
 */
package com.zalmevex.xsafesdk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.BindingUtilKt;

public class LytAccountSubscriptionBindingImpl extends LytAccountSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_account, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public LytAccountSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LytAccountSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate these views once they are mapped.
        this.clSubscription.setTag(null);
        this.ivSubscription.setTag(null);
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.tvSubscription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask tested in executeBindings, so a full rebind reapplies every
     * value.
     */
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

    /**
     * Accepts only BR.subscriptionType and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.subscriptionType == variableId) {
            setSubscriptionType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionType(@Nullable java.lang.Integer SubscriptionType) {
        this.mSubscriptionType = SubscriptionType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subscriptionType);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so this never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock keeps a concurrent setter's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer subscriptionType = mSubscriptionType;
        java.lang.String subscriptionText = null;
        Drawable subscriptionDrawable = null;
        int subscriptionTextColor = 0;
        int clSubscriptionVisibility = 0;

        // safeUnbox maps null to 0. Null or 0 makes the row GONE, yet it still gets the active
        // text, check icon and color_progress_green colour. Type 2 shows it with the expired text,
        // warning icon and error colour. Any other value, such as 1 or 3, shows the active state.
        if ((dirtyFlags & 0x3L) != 0) {
            int subscriptionTypeValue = ViewDataBinding.safeUnbox(subscriptionType);
            boolean subscriptionTypeIntValue2 = subscriptionTypeValue == 2;
            boolean subscriptionTypeIntValue0 = subscriptionTypeValue == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(subscriptionTypeIntValue2) {
                        dirtyFlags |= 0x2a0L;
                }
                else {
                        dirtyFlags |= 0x150L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(subscriptionTypeIntValue0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Resources come from the target views' own context, so the text, drawable and colour
            // follow that context's configuration.
            subscriptionText = tvSubscription.getResources().getString(subscriptionTypeIntValue2 ? R.string.subscription_expired_text : R.string.subscription_active);
            subscriptionDrawable = AppCompatResources.getDrawable(ivSubscription.getContext(), subscriptionTypeIntValue2 ? R.drawable.ic_warning_subscription : R.drawable.ic_check);
            subscriptionTextColor = getColorFromResource(tvSubscription, subscriptionTypeIntValue2 ? R.color.color_subscription_error : R.color.color_progress_green);
            clSubscriptionVisibility = subscriptionTypeIntValue0 ? View.GONE : View.VISIBLE;
        }
        // All four values are applied together under the same mask, so the row never mixes state
        // from two different subscription types.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clSubscription.setVisibility(clSubscriptionVisibility);
            BindingUtilKt.setSrcDrawable(this.ivSubscription, subscriptionDrawable);
            TextViewBindingAdapter.setText(this.tvSubscription, subscriptionText);
            BindingUtilKt.setTextColorBind(this.tvSubscription, subscriptionTextColor);
        }
    }
    // Dirty bits: 0x1 subscriptionType, 0x2 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
