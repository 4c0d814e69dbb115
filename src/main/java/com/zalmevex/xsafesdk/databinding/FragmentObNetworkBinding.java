/*
 * Gives typed access to the views of the fragment_ob_network layout plus one bindable
 * click-handler variable. The static inflate and bind methods resolve that layout through
 * ViewDataBinding, using the default binding component unless one is passed. They return a
 * concrete subclass, FragmentObNetworkBindingImpl, which locates the views, passes them to this
 * constructor and implements setClickHandler. This class only stores the view references and
 * exposes the handler's current value.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Abstract, so instances come only from inflate or bind. Every view field is public, final and
 * annotated non-null, so callers can reach views without lookups or null checks.
 */
public abstract class FragmentObNetworkBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final XsafeImageView ivDevice;

  @NonNull
  public final XsafeImageView ivIcon;

  @NonNull
  public final DotAnimation ivProgress;

  @NonNull
  public final XsafeImageView ivRouter;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final XsafeTextView scanDevice;

  @NonNull
  public final OnBoardingToolBar toolbar;

  @NonNull
  public final ConstraintLayout tvMsg;

  @NonNull
  public final XsafeTextView tvWifi;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The view arguments are assigned in order, and three of them share the ConstraintLayout type. A
   * caller that swaps clProgress, clTopBar or tvMsg would compile but bind the wrong views.
   */
  public FragmentObNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, ConstraintLayout clProgress, ConstraintLayout clTopBar,
      XsafeImageView ivDevice, XsafeImageView ivIcon, DotAnimation ivProgress,
      XsafeImageView ivRouter, NestedScrollView nsv, XsafeTextView scanDevice,
      OnBoardingToolBar toolbar, ConstraintLayout tvMsg, XsafeTextView tvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.clProgress = clProgress;
    this.clTopBar = clTopBar;
    this.ivDevice = ivDevice;
    this.ivIcon = ivIcon;
    this.ivProgress = ivProgress;
    this.ivRouter = ivRouter;
    this.nsv = nsv;
    this.scanDevice = scanDevice;
    this.toolbar = toolbar;
    this.tvMsg = tvMsg;
    this.tvWifi = tvWifi;
  }

  /**
   * Passing null is allowed and removes the listener from the bound button on the next rebind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    // Returns the stored value without triggering any binding work.
    return mClickHandler;
  }

  @NonNull
  public static FragmentObNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentObNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a view already inflated from fragment_ob_network and wraps it in a binding rather than
   * inflating a new one.
   */
  @NonNull
  public static FragmentObNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentObNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentObNetworkBinding>inflateInternal(inflater, R.layout.fragment_ob_network, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentObNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<FragmentObNetworkBinding>inflateInternal(inflater, R.layout.fragment_ob_network, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentObNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentObNetworkBinding)bind(component, view, R.layout.fragment_ob_network);
  }
}
