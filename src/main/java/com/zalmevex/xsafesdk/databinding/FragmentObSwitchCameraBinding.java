/*
 * Declares the view holder for layout fragment_ob_switch_camera. Its constructor stores each
 * located view in a public final field, and its static inflate and bind methods create an instance
 * from a LayoutInflater or attach one to an existing view. When no component is passed, they use
 * DataBindingUtil's default binding component. It exposes no binding variables, only direct
 * references to 14 views.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.DeviceAnimationLayout;
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar;

/**
 * Abstract: FragmentObSwitchCameraBindingImpl in this package extends it and supplies these fields
 * from the layout.
 */
public abstract class FragmentObSwitchCameraBinding extends ViewDataBinding {
  @NonNull
  public final DeviceAnimationLayout animDev;

  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clItem1;

  @NonNull
  public final ConstraintLayout clItem2;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final XsafeTextView itemSubTitle1;

  @NonNull
  public final XsafeTextView itemSubTitle2;

  @NonNull
  public final XsafeImageView ivIcon1;

  @NonNull
  public final XsafeImageView ivIcon2;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final OnBoardingToolBar toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * FragmentObSwitchCameraBindingImpl passes 0. The views are only stored, not checked, so each
   * argument must be the matching view of this layout.
   */
  public FragmentObSwitchCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceAnimationLayout animDev, XsafeButton btnDone, ConstraintLayout clContent,
      ConstraintLayout clItem1, ConstraintLayout clItem2, View divider1, View divider2,
      XsafeTextView itemSubTitle1, XsafeTextView itemSubTitle2, XsafeImageView ivIcon1,
      XsafeImageView ivIcon2, NestedScrollView nsv, XsafeTextView title,
      OnBoardingToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animDev = animDev;
    this.btnDone = btnDone;
    this.clContent = clContent;
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.itemSubTitle1 = itemSubTitle1;
    this.itemSubTitle2 = itemSubTitle2;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.nsv = nsv;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentObSwitchCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentObSwitchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout with data binding and returns a binding, which is cast
    // to this type here.
    return (FragmentObSwitchCameraBinding)inflateInternal(inflater, R.layout.fragment_ob_switch_camera, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentObSwitchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentObSwitchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot chooses whether the inflated view is added to root right away or only uses root
    // for its layout params.
    return (FragmentObSwitchCameraBinding)inflateInternal(inflater, R.layout.fragment_ob_switch_camera, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentObSwitchCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentObSwitchCameraBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets data binding pick the binding class that matches this layout.
    return (FragmentObSwitchCameraBinding)bind(bindingComponent, view, R.layout.fragment_ob_switch_camera);
  }
}
