/*
 * Abstract data-binding holder for the subscription-expired layout. It exposes two buttons, a
 * message container, an error image, a title and an error text, plus a bindable click listener
 * whose setter a subclass implements. Each inflate overload passes fragment_subscription_exp to
 * ViewDataBinding.inflateInternal, and each bind overload calls ViewDataBinding.bind. When no
 * component is given, both fall back to DataBindingUtil's default component. The library then
 * creates the concrete binding that maps the views and installs the listener.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentSubscriptionExpBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnNegative;

  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final XsafeImageView ivError;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final XsafeTextView tvError;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The base class uses _localFieldCount to size its observable-field tracking. The six views come
   * in already resolved and are only stored here.
   */
  public FragmentSubscriptionExpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnNegative, XsafeButton btnPositive, ConstraintLayout clMsg,
      XsafeImageView ivError, XsafeTextView title, XsafeTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clMsg = clMsg;
    this.ivError = ivError;
    this.title = title;
    this.tvError = tvError;
  }

  /**
   * Implementations must store the listener and request a rebind; the buttons pick it up only when
   * executeBindings runs.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentSubscriptionExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscriptionExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent so its layout params apply; attachToRoot controls whether the root is
    // added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_exp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionExpBinding>inflateInternal(inflater, R.layout.fragment_subscription_exp, null, false, component);
  }

  public static FragmentSubscriptionExpBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionExpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the base class looks up the binding by the
    // fragment_subscription_exp layout id.
    return (FragmentSubscriptionExpBinding)bind(component, view, R.layout.fragment_subscription_exp);
  }
}
