/*
 * Declares the binding type for the account fragment layout and gives typed final references to
 * its subscription block, shop button, devices, notification-status and payment rows, toolbar,
 * scroll view, pull-to-refresh container and text views. A bindable click handler is exposed
 * through getClickHandler and set through an abstract setClickHandler that a subclass implements.
 * The static inflate and bind overloads create instances from fragment_account through
 * ViewDataBinding. The short forms fill in the default binding component.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.AccountItemLayout;
import com.zalmevex.xsafesdk.utils.customViews.AccountSubscriptionLyt;
import com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView;

public abstract class FragmentAccountBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mClickHandler;

    @NonNull
    public final AccountSubscriptionLyt accountLyt;
    @NonNull
    public final XsafeImageView btnShop;
    @NonNull
    public final ConstraintLayout clDevices;
    @NonNull
    public final ConstraintLayout clNotificationStatus;
    @NonNull
    public final ConstraintLayout clPayment;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final PullToRefreshView pullToRefresh;
    @NonNull
    public final AccountItemLayout siDevices;
    @NonNull
    public final AccountItemLayout siNotificationStatus;
    @NonNull
    public final AccountItemLayout siPayment;
    @NonNull
    public final XsafeTextView title;
    @NonNull
    public final XsafeTextView tvProfile;

    public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AccountSubscriptionLyt accountLyt
        , XsafeImageView btnShop
        , ConstraintLayout clDevices
        , ConstraintLayout clNotificationStatus
        , ConstraintLayout clPayment
        , ConstraintLayout clToolbar
        , NestedScrollView nsv
        , PullToRefreshView pullToRefresh
        , AccountItemLayout siDevices
        , AccountItemLayout siNotificationStatus
        , AccountItemLayout siPayment
        , XsafeTextView title
        , XsafeTextView tvProfile
    ) {
        // The parent receives the binding component, the root and the local field count, and each
        // view field is then assigned once and stays final.
        super(_bindingComponent, _root, _localFieldCount );
        this.accountLyt = accountLyt;
        this.btnShop = btnShop;
        this.clDevices = clDevices;
        this.clNotificationStatus = clNotificationStatus;
        this.clPayment = clPayment;
        this.clToolbar = clToolbar;
        this.nsv = nsv;
        this.pullToRefresh = pullToRefresh;
        this.siDevices = siDevices;
        this.siNotificationStatus = siNotificationStatus;
        this.siPayment = siPayment;
        this.title = title;
        this.tvProfile = tvProfile;
    }

    /**
     * Only the getter is defined here; a subclass supplies how a new handler is stored and applied
     * to the views.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) ;
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach flag through unchanged and adds only the default component.
        return inflate(inflater,  root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and with attachToRoot false, so the returned root is not yet in
        // any view hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on the component resolving fragment_account to a subtype of this
        // binding.
        return (FragmentAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the caller's parent and attach flag, so with attachToRoot true the inflated root is
        // added to that parent.
        return (FragmentAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
    }
    public static FragmentAccountBinding bind(@NonNull View view) {
        // Uses the default component to bind a view that was already inflated from
        // fragment_account.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the fragment_account layout id and casts the
        // result to this type.
        return (FragmentAccountBinding)ViewDataBinding.bind(component, view, R.layout.fragment_account);
    }
}
