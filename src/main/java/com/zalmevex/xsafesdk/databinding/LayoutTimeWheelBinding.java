/*
 * Exposes five NumberPicker wheels of the time-wheel layout and static factories that inflate or
 * bind that layout: hour, minute, period, temp1 and temp2. It declares no bindable variables, so
 * callers configure the pickers directly through these fields. Inflate overloads without a
 * component pass DataBindingUtil's default component to the forms that call
 * ViewDataBinding.inflateInternal with layout_time_wheel. Bind does the same on a view that is
 * already inflated.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;

public abstract class LayoutTimeWheelBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  @NonNull
  public final NumberPicker period;

  @NonNull
  public final NumberPicker temp1;

  @NonNull
  public final NumberPicker temp2;

  /**
   * Stores the pickers exactly as given. The concrete class passes zero for _localFieldCount, so
   * no observable fields are tracked.
   */
  public LayoutTimeWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker hour, NumberPicker minute, NumberPicker period, NumberPicker temp1,
      NumberPicker temp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hour = hour;
    this.minute = minute;
    this.period = period;
    this.temp1 = temp1;
    this.temp2 = temp2;
  }

  @NonNull
  public static LayoutTimeWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimeWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTimeWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, if given, supplies layout params; with attachToRoot true the inflated views are
    // also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_time_wheel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTimeWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached until the caller adds
    // it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_time_wheel, null, false, component);
  }

  public static LayoutTimeWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimeWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_time_wheel tree, since the result is cast to this
    // binding type.
    return (LayoutTimeWheelBinding)bind(component, view, R.layout.layout_time_wheel);
  }
}
