/*
 * Abstract data-binding holder for lyt_account_subscription that exposes four views as final
 * fields and one bindable subscription type, whose setter a subclass implements. The
 * non-deprecated inflate and bind overloads supply DataBindingUtil's default component and
 * delegate to the deprecated versions. Those call ViewDataBinding.inflateInternal or bind with
 * this layout id to obtain the concrete instance.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class LytAccountSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSubscription;

  @NonNull
  public final XsafeImageView ivSubscription;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final XsafeTextView tvSubscription;

  /**
   * Last value passed to setSubscriptionType; protected so the implementing subclass can read it
   * when rebinding.
   */
  @Bindable
  protected Integer mSubscriptionType;

  /**
   * Public so the concrete subclass can pass in the views it mapped from the layout.
   */
  public LytAccountSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSubscription, XsafeImageView ivSubscription,
      RecyclerView rvAccount, XsafeTextView tvSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSubscription = clSubscription;
    this.ivSubscription = ivSubscription;
    this.rvAccount = rvAccount;
    this.tvSubscription = tvSubscription;
  }

  /**
   * Abstract so the subclass can mark the change and schedule a rebind; the getter returns the
   * stored value even before the views are updated.
   */
  public abstract void setSubscriptionType(@Nullable Integer subscriptionType);

  @Nullable
  public Integer getSubscriptionType() {
    return mSubscriptionType;
  }

  /**
   * Entry point for inflating lyt_account_subscription with the default component; when
   * attachToRoot is true, root receives the inflated view.
   */
  @NonNull
  public static LytAccountSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LytAccountSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated lyt_account_subscription view, using the default component.
   */
  public static LytAccountSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; inflateInternal inflates the layout and
   * creates the binding registered for it.
   */
  @Deprecated
  @NonNull
  public static LytAccountSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LytAccountSubscriptionBinding>inflateInternal(inflater, R.layout.lyt_account_subscription, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LytAccountSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LytAccountSubscriptionBinding>inflateInternal(inflater, R.layout.lyt_account_subscription, null, false, component);
  }

  /**
   * The cast relies on the binding looked up for R.layout.lyt_account_subscription being this
   * type.
   */
  @Deprecated
  public static LytAccountSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LytAccountSubscriptionBinding)bind(component, view, R.layout.lyt_account_subscription);
  }
}
