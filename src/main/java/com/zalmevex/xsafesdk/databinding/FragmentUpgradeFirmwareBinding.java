/*
 * Declares typed references to the views of the fragment_upgrade_firmware layout, plus two
 * bindable variables: a nullable Integer status and a click handler. The static inflate and bind
 * methods create an instance from that layout through data binding. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one. The
 * setters are abstract, so a subclass decides which views status and the click handler change,
 * while the getters return the stored fields.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentUpgradeFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnNegative;

  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final ConstraintLayout clBtm;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ProgressBar deviceProgress;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final XsafeImageView imageViewDone;

  @NonNull
  public final XsafeImageView imgProgress;

  @NonNull
  public final XsafeImageView ivDevice;

  @NonNull
  public final Space space;

  @NonNull
  public final XsafeTextView subTitle;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final XsafeTextView tvProgress;

  @Bindable
  protected Integer mStatus;

  @Bindable
  protected View.OnClickListener mClickHandler;

  public FragmentUpgradeFirmwareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XsafeButton btnNegative, XsafeButton btnPositive,
      ConstraintLayout clBtm, ConstraintLayout clTopBar, ProgressBar deviceProgress,
      Guideline guideline, XsafeImageView imageViewDone, XsafeImageView imgProgress,
      XsafeImageView ivDevice, Space space, XsafeTextView subTitle, XsafeTextView title,
      XsafeTextView tvProgress) {
    // The base class gets the root view and the local field count; the view references are fixed
    // final fields from here on.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clBtm = clBtm;
    this.clTopBar = clTopBar;
    this.deviceProgress = deviceProgress;
    this.guideline = guideline;
    this.imageViewDone = imageViewDone;
    this.imgProgress = imgProgress;
    this.ivDevice = ivDevice;
    this.space = space;
    this.subTitle = subTitle;
    this.title = title;
    this.tvProgress = tvProgress;
  }

  /**
   * Implementations are expected to store the value in mStatus and update the views that depend on
   * it.
   */
  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentUpgradeFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpgradeFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; the binding
    // is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpgradeFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dummy) {
    // Inflates with a null parent and no attaching, so the layout's own root layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<FragmentUpgradeFirmwareBinding>inflateInternal(inflater, R.layout.fragment_upgrade_firmware, null, false, dummy);
  }

  @Deprecated
  @NonNull
  public static FragmentUpgradeFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy) {
    return ViewDataBinding.<FragmentUpgradeFirmwareBinding>inflateInternal(inflater, R.layout.fragment_upgrade_firmware, root, attachToRoot, dummy);
  }

  public static FragmentUpgradeFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpgradeFirmwareBinding bind(@NonNull View view, @Nullable Object dummy) {
    // Binds an already-inflated view. The cast assumes the view was inflated from
    // fragment_upgrade_firmware; a view from another layout yields a different binding type and
    // fails at the cast.
    return (FragmentUpgradeFirmwareBinding) ViewDataBinding.bind(dummy, view, R.layout.fragment_upgrade_firmware);
  }
}
