/*
 * Declares the data-binding contract for the adapter_notification_status row: six view references
 * fixed at construction and two nullable Boolean variables, isOn and viewEnable. Their setters are
 * abstract, so a concrete subclass pairs storing each value with change tracking. The static
 * inflate and bind methods go through ViewDataBinding, which resolves the binding for this layout
 * id. The overloads without a component argument pass DataBindingUtil's default component.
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

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView;

public abstract class AdapterNotificationStatusBinding extends ViewDataBinding {
  @NonNull
  public final CheckBoxImageView btnCb;

  @NonNull
  public final ConstraintLayout clDeletedCameraInfo;

  @NonNull
  public final XsafeImageView ivCamera;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  @NonNull
  public final View viewLayer;

  /**
   * Holds the last value given to setIsOn. It stays null until a setter runs, and getIsOn returns
   * it unchanged.
   */
  @Bindable
  protected Boolean mIsOn;

  @Bindable
  protected Boolean mViewEnable;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The views arrive
   * already located, so this constructor only stores them.
   */
  public AdapterNotificationStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBoxImageView btnCb, ConstraintLayout clDeletedCameraInfo,
      XsafeImageView ivCamera, XsafeTextView tvSubTitle, XsafeTextView tvTitle, View viewLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCb = btnCb;
    this.clDeletedCameraInfo = clDeletedCameraInfo;
    this.ivCamera = ivCamera;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewLayer = viewLayer;
  }

  /**
   * Abstract so the concrete binding can combine storing the value with marking it dirty and
   * scheduling a rebind. A null value is accepted.
   */
  public abstract void setIsOn(@Nullable Boolean isOn);

  @Nullable
  public Boolean getIsOn() {
    return mIsOn;
  }

  public abstract void setViewEnable(@Nullable Boolean viewEnable);

  @Nullable
  public Boolean getViewEnable() {
    return mViewEnable;
  }

  @NonNull
  public static AdapterNotificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterNotificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNotificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; the result is cast to this
    // abstract type.
    return ViewDataBinding.<AdapterNotificationStatusBinding>inflateInternal(inflater, R.layout.adapter_notification_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterNotificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterNotificationStatusBinding>inflateInternal(inflater, R.layout.adapter_notification_status, null, false, component);
  }

  public static AdapterNotificationStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNotificationStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding from this layout id. The cast assumes the view was
    // inflated from adapter_notification_status.
    return (AdapterNotificationStatusBinding)bind(component, view, R.layout.adapter_notification_status);
  }
}
