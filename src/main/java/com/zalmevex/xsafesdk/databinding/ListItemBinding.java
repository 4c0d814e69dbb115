/*
 * Declares the binding for the list_item layout, exposing its device image view and model number
 * text view as final fields. The static inflate methods build the view hierarchy from
 * R.layout.list_item and return its binding. bind attaches a binding to a view already inflated
 * from that layout. The shorter overloads fall back to DataBindingUtil's default component.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class ListItemBinding extends ViewDataBinding {

  @NonNull
  public final XsafeImageView imgDevice;

  @NonNull
  public final XsafeTextView tvModelNumber;

  /**
   * Subclasses pass in the two views located in the inflated layout; the base class keeps the root
   * and the field count.
   */
  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView imgDevice, XsafeTextView tvModelNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDevice = imgDevice;
    this.tvModelNumber = tvModelNumber;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use
   * {@link DataBindingUtil#inflate(LayoutInflater,int,ViewGroup,boolean,DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new root is not added to root, though root can still supply its
    // layout parameters.
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use
   * {@link DataBindingUtil#inflate(LayoutInflater,int,ViewGroup,boolean,DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.list_item, null, false, component);
  }

  public static ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use
   * {@link DataBindingUtil#bind(View,DataBindingComponent)}
   */
  @Deprecated
  public static ListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item.
    return (ListItemBinding)bind(component, view, R.layout.list_item);
  }
}
