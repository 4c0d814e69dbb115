/*
 * Exposes the message text view of the toast layout and a nullable marginTop value, and offers
 * static factories that inflate or bind that layout. The concrete subclass applies marginTop to
 * the message view when bindings run. Inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the forms that use layout_toast.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class LayoutToastBinding extends ViewDataBinding {
  @NonNull
  public final XsafeTextView tvMsg;

  /**
   * Holds the last value given to setMarginTop and stays null until then. The concrete binding
   * applies a null as 0.
   */
  @Bindable
  protected Integer mMarginTop;

  public LayoutToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeTextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  /**
   * Implementations store the value and request a rebind, so the view moves only when bindings
   * next execute.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, if given, supplies layout params; with attachToRoot true the inflated views are
    // also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toast, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toast, null, false, component);
  }

  public static LayoutToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_toast tree, since the result is cast to this binding
    // type.
    return (LayoutToastBinding)bind(component, view, R.layout.layout_toast);
  }
}
