/*
 * Declares the data-binding contract for the account notification row: typed references to the
 * title container and notification item, plus three nullable bindable values (icon tint,
 * person-detected flag, upload status) that subclasses store. Getters read the protected fields
 * directly, while setters are abstract so the concrete binding decides how a change is recorded.
 * Every inflate and bind overload funnels into the ViewDataBinding helpers with the
 * adapter_account_notifications layout, using the default component unless one is passed.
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
import com.zalmevex.xsafesdk.utils.customViews.NotificationItemLayout;

public abstract class AdapterAccountNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final NotificationItemLayout siTitle;

  @Bindable
  protected Integer mIconTint;

  @Bindable
  protected Boolean mIsPersonDetected;

  @Bindable
  protected Integer mUploadStatus;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and tells it how many observable fields to
   * track.
   */
  public AdapterAccountNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, NotificationItemLayout siTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.siTitle = siTitle;
  }

  public abstract void setIconTint(@Nullable Integer iconTint);

  @Nullable
  public Integer getIconTint() {
    return mIconTint;
  }

  public abstract void setIsPersonDetected(@Nullable Boolean isPersonDetected);

  @Nullable
  public Boolean getIsPersonDetected() {
    return mIsPersonDetected;
  }

  public abstract void setUploadStatus(@Nullable Integer uploadStatus);

  @Nullable
  public Integer getUploadStatus() {
    return mUploadStatus;
  }

  @NonNull
  public static AdapterAccountNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterAccountNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAccountNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterAccountNotificationsBinding>inflateInternal(inflater, R.layout.adapter_account_notifications, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterAccountNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAccountNotificationsBinding>inflateInternal(inflater, R.layout.adapter_account_notifications, root, attachToRoot, component);
  }

  public static AdapterAccountNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAccountNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class for this layout id; the cast assumes the view
    // was inflated from adapter_account_notifications.
    return (AdapterAccountNotificationsBinding)bind(component, view, R.layout.adapter_account_notifications);
  }
}
