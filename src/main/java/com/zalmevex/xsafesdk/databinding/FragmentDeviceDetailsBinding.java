/*
 * Declares the data-binding base for the fragment_device_details layout: final references to its
 * views, including three ViewStubProxy wrappers for stub views, and eight @Bindable variables
 * covering the click handler, loading, playback, orientation, video availability, banner and PTZ
 * flags, and the video count. The setters are abstract, so a concrete subclass decides how a new
 * value is stored and bound, while the getters here only return the protected fields. The static
 * inflate and bind overloads all pass the fragment_device_details layout ID to ViewDataBinding,
 * using DataBindingUtil's default component unless a component is given. They then cast the
 * resulting binding to this type.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.DeviceDetailControl;
import com.zalmevex.xsafesdk.utils.customViews.SdkCameraView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentDeviceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final DeviceDetailControl clControls;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final XsafeImageView ivSetting;

  @NonNull
  public final NestedScrollView nsvVideos;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView rvTodayVideo;

  @NonNull
  public final SdkCameraView sdCameraView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final XsafeTextView tvTitle;

  @NonNull
  public final XsafeTextView tvTodayNo;

  @NonNull
  public final XsafeTextView tvTodayTitle;

  /**
   * vsBanner, vsNoVideos and vsPtz are proxies rather than inflated views, so their contents exist
   * only after their stubs are inflated.
   */
  @NonNull
  public final ViewStubProxy vsBanner;

  @NonNull
  public final ViewStubProxy vsNoVideos;

  @NonNull
  public final ViewStubProxy vsPtz;

  /**
   * These protected fields are written by the subclass setters. The getters below read them
   * without any locking.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The flags are boxed Booleans, so null is a possible state distinct from false. Each field
   * stays null until its setter stores a value.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsPortrait;

  @Bindable
  protected Boolean mIsVideoAvailable;

  @Bindable
  protected Boolean mShowBanner;

  @Bindable
  protected Boolean mShowPTZ;

  /**
   * The count is a nullable Integer, so a missing count reads as null rather than zero.
   */
  @Bindable
  protected Integer mVideoCount;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and the view arguments are stored as
   * given, in the same order as the fields.
   */
  public FragmentDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceDetailControl clControls, ConstraintLayout clToolbar, FrameLayout flProgress,
      XsafeImageView ivBack, XsafeImageView ivSetting, NestedScrollView nsvVideos,
      CircularProgressIndicator progress, RecyclerView rvTodayVideo, SdkCameraView sdCameraView,
      Space spacer, XsafeTextView tvTitle, XsafeTextView tvTodayNo, XsafeTextView tvTodayTitle,
      ViewStubProxy vsBanner, ViewStubProxy vsNoVideos, ViewStubProxy vsPtz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clControls = clControls;
    this.clToolbar = clToolbar;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.nsvVideos = nsvVideos;
    this.progress = progress;
    this.rvTodayVideo = rvTodayVideo;
    this.sdCameraView = sdCameraView;
    this.spacer = spacer;
    this.tvTitle = tvTitle;
    this.tvTodayNo = tvTodayNo;
    this.tvTodayTitle = tvTodayTitle;
    this.vsBanner = vsBanner;
    this.vsNoVideos = vsNoVideos;
    this.vsPtz = vsPtz;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  public abstract void setIsPortrait(@Nullable Boolean isPortrait);

  public abstract void setIsVideoAvailable(@Nullable Boolean isVideoAvailable);

  public abstract void setShowBanner(@Nullable Boolean showBanner);

  public abstract void setShowPTZ(@Nullable Boolean showPTZ);

  public abstract void setVideoCount(@Nullable Integer videoCount);

  /**
   * Each getter returns the last value a subclass setter stored, or null if none has been stored
   * yet.
   */
  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  @Nullable
  public Boolean getIsPortrait() {
    return mIsPortrait;
  }

  @Nullable
  public Boolean getIsVideoAvailable() {
    return mIsVideoAvailable;
  }

  @Nullable
  public Boolean getShowBanner() {
    return mShowBanner;
  }

  @Nullable
  public Boolean getShowPTZ() {
    return mShowPTZ;
  }

  @Nullable
  public Integer getVideoCount() {
    return mVideoCount;
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attach, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments are passed through unchanged to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and handed to inflateInternal together with the fixed
    // layout ID.
    return ViewDataBinding.<FragmentDeviceDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentDeviceDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_details, null, false, component);
  }

  public static FragmentDeviceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind receives the layout ID and returns a ViewDataBinding, which is cast to this
    // abstract type.
    return (FragmentDeviceDetailsBinding)bind(component, view, R.layout.fragment_device_details);
  }
}
