/*
 * Gives typed access to the views of the fragment_tab_device layout as final fields, together with
 * ten bindable variables: a DeviceGroup, eight Boolean flags and a click handler. Each variable
 * has an abstract setter, which a concrete subclass implements to store the value and schedule a
 * rebind, and a getter that returns only the stored field. Instances come from the inflate or bind
 * factories, which resolve this layout id through the data binding library. Variables are then set
 * on the returned object.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.network.model.sdk.DeviceGroup;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout;
import com.zalmevex.xsafesdk.utils.customViews.SwitchLayout;

/**
 * The  device tab.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentTabDeviceBinding extends ViewDataBinding {

  /**
   * Like every view field here, it is marked non-null, set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final ConstraintLayout clDBody;

  @NonNull
  public final ConstraintLayout clDFooter;

  @NonNull
  public final ConstraintLayout clDHeader;

  @NonNull
  public final ConstraintLayout clTitleInfo;

  @NonNull
  public final XsafeImageView ivDArw;

  @NonNull
  public final XsafeImageView ivDCamera;

  @NonNull
  public final XsafeImageView ivDImg;

  @NonNull
  public final NestedScrollView nsvDevice;

  @NonNull
  public final SettingItemLayout siDFlip;

  @NonNull
  public final SettingItemLayout siDInfraLight;

  @NonNull
  public final SettingItemLayout siDQuality;

  @NonNull
  public final SettingItemLayout siDReset;

  @NonNull
  public final SettingItemLayout siDRestart;

  @NonNull
  public final SettingItemLayout siDSdcard;

  @NonNull
  public final SwitchLayout swDInfraLight;

  @NonNull
  public final SwitchLayout swDStatus;

  /**
   * This is a checkbox, so unlike the text and image fields it also holds a checked state.
   */
  @NonNull
  public final AppCompatCheckBox tgbDPower;

  @NonNull
  public final XsafeTextView tvDCamMsg;

  @NonNull
  public final XsafeTextView tvDCamTitle;

  @NonNull
  public final XsafeTextView tvDCameraName;

  @NonNull
  public final XsafeTextView tvDPower;

  @NonNull
  public final XsafeTextView tvOffline;

  /**
   * Starts as null and can hold null; getCamGroup returns it as stored.
   */
  @Bindable
  protected DeviceGroup mCamGroup;

  /**
   * This flag and the Boolean flags below are boxed, so each can be true, false or null, and each
   * starts as null until its setter runs.
   */
  @Bindable
  protected Boolean mIsFlipOn;

  @Bindable
  protected Boolean mIsInfraLightOn;

  @Bindable
  protected Boolean mIsOffline;

  @Bindable
  protected Boolean mIsPowerOn;

  @Bindable
  protected Boolean mIsSpotLightOn;

  @Bindable
  protected Boolean mIsStatusLightOn;

  @Bindable
  protected Boolean mIsSubscribed;

  @Bindable
  protected Boolean mPostStop;

  /**
   * May be null; getClickHandler returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Views arrive in the alphabetical order of their field names. Callers must keep that order,
   * because many neighbours share a type and a swap would still compile but put the wrong view in
   * a field.
   */
  public FragmentTabDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDBody, ConstraintLayout clDFooter, ConstraintLayout clDHeader,
      ConstraintLayout clTitleInfo, XsafeImageView ivDArw, XsafeImageView ivDCamera,
      XsafeImageView ivDImg, NestedScrollView nsvDevice, SettingItemLayout siDFlip,
      SettingItemLayout siDInfraLight, SettingItemLayout siDQuality, SettingItemLayout siDReset,
      SettingItemLayout siDRestart, SettingItemLayout siDSdcard, SwitchLayout swDInfraLight,
      SwitchLayout swDStatus, AppCompatCheckBox tgbDPower, XsafeTextView tvDCamMsg,
      XsafeTextView tvDCamTitle, XsafeTextView tvDCameraName, XsafeTextView tvDPower,
      XsafeTextView tvOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDBody = clDBody;
    this.clDFooter = clDFooter;
    this.clDHeader = clDHeader;
    this.clTitleInfo = clTitleInfo;
    this.ivDArw = ivDArw;
    this.ivDCamera = ivDCamera;
    this.ivDImg = ivDImg;
    this.nsvDevice = nsvDevice;
    this.siDFlip = siDFlip;
    this.siDInfraLight = siDInfraLight;
    this.siDQuality = siDQuality;
    this.siDReset = siDReset;
    this.siDRestart = siDRestart;
    this.siDSdcard = siDSdcard;
    this.swDInfraLight = swDInfraLight;
    this.swDStatus = swDStatus;
    this.tgbDPower = tgbDPower;
    this.tvDCamMsg = tvDCamMsg;
    this.tvDCamTitle = tvDCamTitle;
    this.tvDCameraName = tvDCameraName;
    this.tvDPower = tvDPower;
    this.tvOffline = tvOffline;
  }

  /**
   * An implementation must write mCamGroup, because getCamGroup reads only that field.
   */
  public abstract void setCamGroup(@Nullable DeviceGroup camGroup);

  @Nullable
  public DeviceGroup getCamGroup() {
    return mCamGroup;
  }

  /**
   * The same rule holds for each flag setter below: it must write the matching m-prefixed field
   * that its getter returns.
   */
  public abstract void setIsFlipOn(@Nullable Boolean isFlipOn);

  @Nullable
  public Boolean getIsFlipOn() {
    return mIsFlipOn;
  }

  public abstract void setIsInfraLightOn(@Nullable Boolean isInfraLightOn);

  @Nullable
  public Boolean getIsInfraLightOn() {
    return mIsInfraLightOn;
  }

  public abstract void setIsOffline(@Nullable Boolean isOffline);

  @Nullable
  public Boolean getIsOffline() {
    return mIsOffline;
  }

  public abstract void setIsPowerOn(@Nullable Boolean isPowerOn);

  @Nullable
  public Boolean getIsPowerOn() {
    return mIsPowerOn;
  }

  public abstract void setIsSpotLightOn(@Nullable Boolean isSpotLightOn);

  @Nullable
  public Boolean getIsSpotLightOn() {
    return mIsSpotLightOn;
  }

  public abstract void setIsStatusLightOn(@Nullable Boolean isStatusLightOn);

  @Nullable
  public Boolean getIsStatusLightOn() {
    return mIsStatusLightOn;
  }

  public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

  @Nullable
  public Boolean getIsSubscribed() {
    return mIsSubscribed;
  }

  public abstract void setPostStop(@Nullable Boolean postStop);

  @Nullable
  public Boolean getPostStop() {
    return mPostStop;
  }

  /**
   * The setter for mClickHandler; getClickHandler reads back only that field.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Passes DataBindingUtil's default component. With attachToRoot true, the inflated root is added
   * to root.
   */
  @NonNull
  public static FragmentTabDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("deprecation")
  public static FragmentTabDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates fragment_tab_device by id and returns the binding mapped to it,
    // cast to this type.
    return ViewDataBinding.<FragmentTabDeviceBinding>inflateInternal(inflater, R.layout.fragment_tab_device, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("deprecation")
  public static FragmentTabDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTabDeviceBinding>inflateInternal(inflater, R.layout.fragment_tab_device, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a fragment_tab_device layout, because the lookup uses that layout
   * id.
   */
  public static FragmentTabDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabDeviceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever binding the library resolves for this layout id to this type.
    return (FragmentTabDeviceBinding)bind(bindingComponent, view, R.layout.fragment_tab_device);
  }
}
