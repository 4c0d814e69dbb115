/*
 * Abstract data binding for the fragment_ob_wifi layout. It holds final references to the layout's
 * views, among them a done button, a save checkbox, a password field, a network spinner, a dot
 * animation and several sections with dividers, plus one bindable click listener. Every static
 * inflate overload ends in inflateInternal with R.layout.fragment_ob_wifi, and the bind overloads
 * wrap a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component. The concrete subclass fills the view fields through the constructor and
 * implements setClickHandler, which decides when the listener reaches the views.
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

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.DotAnimation;
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar;
import com.zalmevex.xsafesdk.utils.customViews.TilLayout;
import com.zalmevex.xsafesdk.utils.customViews.WifiSpinner;

public abstract class FragmentObWifiBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final AppCompatCheckBox checkboxSave;

  @NonNull
  public final ConstraintLayout cl24;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clRemember;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final XsafeImageView ivDevice;

  @NonNull
  public final XsafeImageView ivIcon;

  @NonNull
  public final XsafeImageView ivIcon24;

  @NonNull
  public final DotAnimation ivProgress;

  @NonNull
  public final XsafeImageView ivRouter;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final XsafeTextView scanDevice;

  @NonNull
  public final TilLayout tilPass;

  @NonNull
  public final OnBoardingToolBar toolbar;

  @NonNull
  public final XsafeTextView tv24Sub;

  @NonNull
  public final XsafeTextView tv24Title;

  @NonNull
  public final XsafeTextView tvWifi1;

  @NonNull
  public final XsafeTextView tvWifi2;

  @NonNull
  public final WifiSpinner wifiSpinner;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The view parameters are stored exactly as passed, so the subclass must cast its mapped array
   * entries in this parameter order; it passes 0 for _localFieldCount, matching its onFieldChange
   * that never reports a change.
   */
  public FragmentObWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, AppCompatCheckBox checkboxSave, ConstraintLayout cl24,
      ConstraintLayout clDistance, ConstraintLayout clProgress, ConstraintLayout clRemember,
      ConstraintLayout clTopBar, View divider1, View divider2, View divider3,
      XsafeImageView ivDevice, XsafeImageView ivIcon, XsafeImageView ivIcon24, DotAnimation ivProgress,
      XsafeImageView ivRouter, NestedScrollView nsv, XsafeTextView scanDevice, TilLayout tilPass,
      OnBoardingToolBar toolbar, XsafeTextView tv24Sub, XsafeTextView tv24Title,
      XsafeTextView tvWifi1, XsafeTextView tvWifi2, WifiSpinner wifiSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.checkboxSave = checkboxSave;
    this.cl24 = cl24;
    this.clDistance = clDistance;
    this.clProgress = clProgress;
    this.clRemember = clRemember;
    this.clTopBar = clTopBar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivDevice = ivDevice;
    this.ivIcon = ivIcon;
    this.ivIcon24 = ivIcon24;
    this.ivProgress = ivProgress;
    this.ivRouter = ivRouter;
    this.nsv = nsv;
    this.scanDevice = scanDevice;
    this.tilPass = tilPass;
    this.toolbar = toolbar;
    this.tv24Sub = tv24Sub;
    this.tv24Title = tv24Title;
    this.tvWifi1 = tvWifi1;
    this.tvWifi2 = tvWifi2;
    this.wifiSpinner = wifiSpinner;
  }

  /**
   * Implemented by the subclass, which stores the listener, sets a dirty bit and requests a rebind
   * instead of touching the views at once.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentObWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentObWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentObWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Each inflate overload ends here; inflateInternal inflates R.layout.fragment_ob_wifi and
    // returns the binding for its root view.
    return ViewDataBinding.<FragmentObWifiBinding>inflateInternal(inflater, R.layout.fragment_ob_wifi, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentObWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentObWifiBinding>inflateInternal(inflater, R.layout.fragment_ob_wifi, null, false, bindingComponent);
  }

  public static FragmentObWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentObWifiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view already inflated from R.layout.fragment_ob_wifi; the cast is needed because
    // the base bind returns a general ViewDataBinding.
    return (FragmentObWifiBinding)bind(bindingComponent, view, R.layout.fragment_ob_wifi);
  }
}
