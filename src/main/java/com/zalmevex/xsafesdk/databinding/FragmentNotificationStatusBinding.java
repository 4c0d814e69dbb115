/*
 * Declares the typed view fields and bindable variables of the notification-status layout, plus
 * static factories that create a binding for it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_notification_status, supplying the
 * default binding component when none is passed, while bind attaches to a view tree that already
 * exists. The three variables are assigned by the implementations of the abstract setters, which
 * also schedule the rebind; the getters here return the last stored value, which may be null.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentNotificationStatusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDevices;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CardView cvDevices;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final NestedScrollView nsvDevices;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final XsafeTextView tvPush;

  @NonNull
  public final XsafeTextView tvPushMsg;

  @NonNull
  public final XsafeTextView tvSettings;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * May be null; the implementing binding unboxes null as false when choosing visibility.
   */
  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Also nullable; the implementing binding reads null as false.
   */
  @Bindable
  protected Boolean mIsDevices0;

  /**
   * Receives the views in a fixed order from the concrete class, so every view must be resolved
   * before this constructor runs because the fields are final.
   */
  public FragmentNotificationStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDevices, ConstraintLayout clSettings, ConstraintLayout clToolbar,
      CardView cvDevices, XsafeImageView ivBack, NestedScrollView nsvDevices,
      RecyclerView rvDevices, XsafeTextView tvPush, XsafeTextView tvPushMsg,
      XsafeTextView tvSettings, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevices = clDevices;
    this.clSettings = clSettings;
    this.clToolbar = clToolbar;
    this.cvDevices = cvDevices;
    this.ivBack = ivBack;
    this.nsvDevices = nsvDevices;
    this.rvDevices = rvDevices;
    this.tvPush = tvPush;
    this.tvPushMsg = tvPushMsg;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
  }

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsDevices0(@Nullable Boolean isDevices0);

  @Nullable
  public Boolean getIsDevices0() {
    return mIsDevices0;
  }

  @NonNull
  public static FragmentNotificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new root gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationStatusBinding>inflateInternal(inflater, R.layout.fragment_notification_status, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationStatusBinding>inflateInternal(inflater, R.layout.fragment_notification_status, root, attachToRoot, component);
  }

  public static FragmentNotificationStatusBinding bind(@NonNull View view) {
    // Binds to an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_notification_status.
    return (FragmentNotificationStatusBinding)bind(component, view, R.layout.fragment_notification_status);
  }
}
