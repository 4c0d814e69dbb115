/*
 * Holds typed references to the toolbar, tab layout, pager, back icon and title of the
 * fragment_device_settings layout, together with two bindable flags, postStop and isOffline. The
 * subclass combines both flags to decide whether the tab layout is shown. Instances come from the
 * static inflate overloads, or from bind on an already inflated view. Both flags are set through
 * abstract setters, and their getters return the last value set, or null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ViewPager2 fragmentViewSettings;

  @NonNull
  public final XsafeImageView ivSettingsBack;

  @NonNull
  public final TabLayout settingsTabLayout;

  @NonNull
  public final XsafeTextView tvSettingTabTitle;

  /**
   * Null is read as false when the binding combines the flags.
   */
  @Bindable
  protected Boolean mPostStop;

  @Bindable
  protected Boolean mIsOffline;

  /**
   * The views arrive already resolved from the inflated layout and are kept in final fields.
   */
  public FragmentDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clToolbar, ViewPager2 fragmentViewSettings,
      XsafeImageView ivSettingsBack, TabLayout settingsTabLayout, XsafeTextView tvSettingTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.fragmentViewSettings = fragmentViewSettings;
    this.ivSettingsBack = ivSettingsBack;
    this.settingsTabLayout = settingsTabLayout;
    this.tvSettingTabTitle = tvSettingTabTitle;
  }

  /**
   * The subclass marks this change dirty and schedules a rebind, so the tab visibility updates on
   * the next binding pass.
   */
  public abstract void setPostStop(@Nullable Boolean postStop);

  @Nullable
  public Boolean getPostStop() {
    return mPostStop;
  }

  public abstract void setIsOffline(@Nullable Boolean isOffline);

  @Nullable
  public Boolean getIsOffline() {
    return mIsOffline;
  }

  /**
   * Default-component variant; root supplies layout parameters, and attachToRoot decides whether
   * the view is added to it.
   */
  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is supplied, so the root view comes back detached.
   */
  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingsBinding>inflateInternal(inflater, R.layout.fragment_device_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingsBinding>inflateInternal(inflater, R.layout.fragment_device_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_device_settings instead of inflating a new one.
   */
  public static FragmentDeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceSettingsBinding)bind(component, view, R.layout.fragment_device_settings);
  }
}
