/*
 * Declares the data-binding type for device_anim_layout, which exposes four views: two
 * XsafeImageViews, an XsafeTextView and a Space. The class is abstract. Each inflate and bind
 * overload passes the layout id to ViewDataBinding's static helpers, and the library supplies the
 * concrete instance. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DeviceAnimLayoutBinding extends ViewDataBinding {
  @NonNull
  public final XsafeImageView ivDevice;

  @NonNull
  public final XsafeImageView ivRouter;

  @NonNull
  public final XsafeTextView msg;

  @NonNull
  public final Space space;

  /**
   * Subclasses pass in views they have already resolved from _root. The fields are final, so they
   * stay fixed for the life of the binding.
   */
  public DeviceAnimLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView ivDevice, XsafeImageView ivRouter, XsafeTextView msg, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.ivRouter = ivRouter;
    this.msg = msg;
    this.space = space;
  }

  @NonNull
  public static DeviceAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachment is left to the library, which uses attachToRoot
    // as given.
    return ViewDataBinding.<DeviceAnimLayoutBinding>inflateInternal(inflater, R.layout.device_anim_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceAnimLayoutBinding>inflateInternal(inflater, R.layout.device_anim_layout, null, false, component);
  }

  public static DeviceAnimLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceAnimLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type. Note that the
    // library's bind takes the component first, then the view.
    return (DeviceAnimLayoutBinding)bind(component, view, R.layout.device_anim_layout);
  }
}
