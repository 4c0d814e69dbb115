/*
 * Abstract data-binding holder for the onboarding_toolbar layout, exposing its views plus two
 * bindable variables, a back-visibility flag and a shared click handler. Subclasses implement the
 * setters so that a change marks state dirty and schedules a rebind, while the getters here only
 * return the last value stored. Every inflate and bind overload funnels into the ViewDataBinding
 * helpers keyed by R.layout.onboarding_toolbar, using DataBindingUtil's default component unless
 * one is passed.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class OnboardingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ProgressBar deviceProgress;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final XsafeTextView title;

  /**
   * Null is allowed; the implementation unboxes null as false, which leaves the back icon
   * invisible.
   */
  @Bindable
  protected Boolean mIsBackEnable;

  /**
   * The implementation installs this one listener on both the back and close icons; null leaves
   * both without a listener.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0, and each view argument arrives from its mapped bindings array.
   */
  public OnboardingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ProgressBar deviceProgress, XsafeImageView ivBack,
      XsafeImageView ivClose, XsafeTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.deviceProgress = deviceProgress;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.title = title;
  }

  public abstract void setIsBackEnable(@Nullable Boolean isBackEnable);

  @Nullable
  public Boolean getIsBackEnable() {
    return mIsBackEnable;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static OnboardingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component; root supplies layout params and is
    // attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingToolbarBinding>inflateInternal(inflater, R.layout.onboarding_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OnboardingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<OnboardingToolbarBinding>inflateInternal(inflater, R.layout.onboarding_toolbar, null, false, component);
  }

  public static OnboardingToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class for this layout id, and the cast assumes
    // view is the root of an onboarding_toolbar inflation.
    return (OnboardingToolbarBinding)bind(component, view, R.layout.onboarding_toolbar);
  }
}
