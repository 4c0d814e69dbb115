/*
 * Declares the typed views and the bindable state of the camera layout: a camera card, two frame
 * containers with their snapshot and full-screen icons, and two lazily inflated stubs. Seven
 * bindable variables cover the click handler, the live, offline, playing and portrait flags, PTZ
 * display and an integer type. Their setters are abstract, so a concrete subclass decides how each
 * value reaches the views. Static factories inflate or bind the layout through the data binding
 * library and return that subclass as this type.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView;
import com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView;

public abstract class LayoutSdkCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraCardView cameraView;

  @NonNull
  public final FrameLayout flDisSnapshot;

  @NonNull
  public final FrameLayout flEnterFull;

  @NonNull
  public final XsafeImageView ivDisSnapshot;

  @NonNull
  public final CheckBoxImageView ivEnterFull;

  /**
   * ViewStubProxy wraps a ViewStub whose layout is inflated only when the stub is inflated. After
   * that, the proxy exposes the inflated root and, if there is one, its binding.
   */
  @NonNull
  public final ViewStubProxy vsFsc;

  @NonNull
  public final ViewStubProxy vsPtz;

  /**
   * Like the other bindable fields, it holds null until a subclass setter stores a value.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsLive;

  @Bindable
  protected Boolean mIsOffline;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsPortrait;

  @Bindable
  protected Boolean mShowPTZ;

  /**
   * A boxed Integer, so null is a possible value distinct from zero.
   */
  @Bindable
  protected Integer mType;

  public LayoutSdkCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraCardView cameraView, FrameLayout flDisSnapshot, FrameLayout flEnterFull,
      XsafeImageView ivDisSnapshot, CheckBoxImageView ivEnterFull, ViewStubProxy vsFsc,
      ViewStubProxy vsPtz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.flDisSnapshot = flDisSnapshot;
    this.flEnterFull = flEnterFull;
    this.ivDisSnapshot = ivDisSnapshot;
    this.ivEnterFull = ivEnterFull;
    this.vsFsc = vsFsc;
    this.vsPtz = vsPtz;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    // Each getter reads its protected field directly without unboxing, so callers must handle null
    // before using the value as a primitive.
    return mClickHandler;
  }

  public abstract void setIsLive(@Nullable Boolean isLive);

  @Nullable
  public Boolean getIsLive() {
    return mIsLive;
  }

  public abstract void setIsOffline(@Nullable Boolean isOffline);

  @Nullable
  public Boolean getIsOffline() {
    return mIsOffline;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsPortrait(@Nullable Boolean isPortrait);

  @Nullable
  public Boolean getIsPortrait() {
    return mIsPortrait;
  }

  public abstract void setShowPTZ(@Nullable Boolean showPTZ);

  @Nullable
  public Boolean getShowPTZ() {
    return mShowPTZ;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static LayoutSdkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component; the deprecated overloads below take one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSdkCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSdkCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSdkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding registered for it, adding the view to root
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutSdkCameraBinding>inflateInternal(inflater, R.layout.layout_sdk_camera, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSdkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSdkCameraBinding>inflateInternal(inflater, R.layout.layout_sdk_camera, null, false, component);
  }

  @Deprecated
  public static LayoutSdkCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the result can be cast to this type because the layout id selects
    // the binding class.
    return (LayoutSdkCameraBinding)bind(component, view, R.layout.layout_sdk_camera);
  }
}
