/*
 * Data binding class for adapter_footer, a layout with no id-bearing views and no variables, so it
 * carries no fields beyond ViewDataBinding. Every factory ends at ViewDataBinding.inflateInternal
 * or bind with R.layout.adapter_footer. Versions without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the concrete instance comes from the subclass the
 * library creates for that layout.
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

public abstract class AdapterFooterBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the local field count is whatever the subclass passes, which
   * is zero in AdapterFooterBindingImpl.
   */
  public AdapterFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFooterBinding>inflateInternal(inflater, R.layout.adapter_footer, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is returned detached, without parent layout
    // parameters.
    return ViewDataBinding.<AdapterFooterBinding>inflateInternal(inflater, R.layout.adapter_footer, null, false, component);
  }

  public static AdapterFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of adapter_footer for the cast to hold.
    return (AdapterFooterBinding)bind(component, view, R.layout.adapter_footer);
  }
}
