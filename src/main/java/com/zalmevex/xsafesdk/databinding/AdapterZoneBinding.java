/*
 * Declares the binding for the zone item layout, with a delete icon, an icon text view and a title
 * text view as final fields, plus a nullable tint color. The static inflate and bind factories all
 * resolve through R.layout.adapter_zone. They use DataBindingUtil's default component when none is
 * given, and the concrete subclass applies the tint.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class AdapterZoneBinding extends ViewDataBinding {

  @NonNull
  public final XsafeImageView ivDelete;

  @NonNull
  public final XsafeTextView tvIcon;

  @NonNull
  public final XsafeTextView tvZoneTitle;

  @Bindable
  protected Integer mTintColor;

  /**
   * The views come in already cast from the subclass's bindings array, in delete icon, icon, title
   * order.
   */
  public AdapterZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView ivDelete, XsafeTextView tvIcon, XsafeTextView tvZoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvIcon = tvIcon;
    this.tvZoneTitle = tvZoneTitle;
  }

  /**
   * The subclass records the color as dirty and schedules a rebind.
   */
  public abstract void setTintColor(@Nullable Integer tintColor);

  @Nullable
  public Integer getTintColor() {
    // Returns null until a color has been set.
    return mTintColor;
  }

  @NonNull
  public static AdapterZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component via the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterZoneBinding>inflateInternal(inflater, R.layout.adapter_zone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller places the root view.
    return ViewDataBinding.<AdapterZoneBinding>inflateInternal(inflater, R.layout.adapter_zone, null, false, component);
  }

  public static AdapterZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (AdapterZoneBinding)bind(component, view, R.layout.adapter_zone);
  }
}
