/*
 * Holds the single SubscriptionPlanLyt view of the adapter_subscription_plan layout, which is also
 * that layout's root. It declares no bindable variables, so the binding only gives typed access to
 * that view. Callers create it through inflate, which inflates the layout through the data binding
 * library, or through bind on an already inflated view.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.SubscriptionPlanLyt;

public abstract class AdapterSubscriptionPlanBinding extends ViewDataBinding {
  @NonNull
  public final SubscriptionPlanLyt clSubscription;

  public AdapterSubscriptionPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubscriptionPlanLyt clSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once. The concrete subclass passes in the root view itself, taken from slot 0.
    this.clSubscription = clSubscription;
  }

  @NonNull
  public static AdapterSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. With attachToRoot true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSubscriptionPlanBinding>inflateInternal(inflater, R.layout.adapter_subscription_plan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSubscriptionPlanBinding>inflateInternal(inflater, R.layout.adapter_subscription_plan, null, false, component);
  }

  public static AdapterSubscriptionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSubscriptionPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from adapter_subscription_plan.
    return (AdapterSubscriptionPlanBinding)bind(component, view, R.layout.adapter_subscription_plan);
  }
}
