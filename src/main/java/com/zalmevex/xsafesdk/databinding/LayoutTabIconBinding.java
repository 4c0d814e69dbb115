/*
 * Exposes the date and day text views of the tab-icon layout and a nullable isSelected flag, and
 * offers static factories that inflate or bind that layout. Each inflate or bind overload without
 * a component fills in DataBindingUtil's default component and calls the form that takes one. That
 * form passes layout_tab_icon to ViewDataBinding. The concrete subclass decides how setIsSelected
 * reaches the views.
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

public abstract class LayoutTabIconBinding extends ViewDataBinding {
  @NonNull
  public final XsafeTextView tvDate;

  @NonNull
  public final XsafeTextView tvDay;

  /**
   * Holds the last value given to setIsSelected. It stays null until a setter call, and
   * getIsSelected returns it unchanged.
   */
  @Bindable
  protected Boolean mIsSelected;

  public LayoutTabIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeTextView tvDate, XsafeTextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  /**
   * Null is accepted here. Implementations store the value and schedule a rebind rather than
   * updating the views at once.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static LayoutTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, if given, supplies layout params; with attachToRoot true the inflated views are
    // also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tab_icon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tab_icon, null, false, component);
  }

  public static LayoutTabIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_tab_icon tree, since the result is cast to this
    // binding type.
    return (LayoutTabIconBinding)bind(component, view, R.layout.layout_tab_icon);
  }
}
