/*
 * Declares the binding type for the fragment_device_landscape layout. It holds final references to
 * eight views and one bindable Integer, mType, whose setter is left to a subclass. Every static
 * inflate and bind entry point resolves to ViewDataBinding.inflateInternal or bind with that
 * layout id. The overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView;
import com.zalmevex.xsafesdk.utils.customViews.FullScreenControl;

public abstract class FragmentDeviceLandscapeBinding extends ViewDataBinding {
  /**
   * Receives the resolved views in a fixed order and stores them; _localFieldCount is passed
   * through unchanged to ViewDataBinding.
   */
  public FragmentDeviceLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FullScreenControl btmFsc, CameraCardView cameraView,
      FrameLayout flDisSnapshot, FrameLayout flExitFull, XsafeImageView ivDisSnapshot,
      XsafeImageView ivExitFull, XsafeImageView ivSnapshot, ConstraintLayout parentLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btmFsc = btmFsc;
    this.cameraView = cameraView;
    this.flDisSnapshot = flDisSnapshot;
    this.flExitFull = flExitFull;
    this.ivDisSnapshot = ivDisSnapshot;
    this.ivExitFull = ivExitFull;
    this.ivSnapshot = ivSnapshot;
    this.parentLyt = parentLyt;
  }

  /**
   * Written by the subclass setter and read by getType. It may be null until a type has been set.
   */
  @Bindable
  protected Integer mType;

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public final FullScreenControl btmFsc;

  @NonNull
  public final CameraCardView cameraView;

  @NonNull
  public final FrameLayout flDisSnapshot;

  @NonNull
  public final FrameLayout flExitFull;

  @NonNull
  public final XsafeImageView ivDisSnapshot;

  @NonNull
  public final XsafeImageView ivExitFull;

  @NonNull
  public final XsafeImageView ivSnapshot;

  @NonNull
  public final ConstraintLayout parentLyt;

  /**
   * parent may be null. attachToParent decides whether the inflated root is added to parent or
   * only used for its layout parameters.
   */
  @NonNull
  public static FragmentDeviceLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_landscape, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDeviceLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_landscape, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout rather than inflating a new one.
   */
  public static FragmentDeviceLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeviceLandscapeBinding)bind(component, view, R.layout.fragment_device_landscape);
  }
}
