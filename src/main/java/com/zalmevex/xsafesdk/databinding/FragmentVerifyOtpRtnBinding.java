/*
 * Declares the typed view references and the single bindable clickHandler for the
 * fragment_verify_otp_rtn layout, and leaves the setter abstract for an implementing class. Static
 * inflate and bind helpers build an instance from that layout. The shorter helpers add the default
 * DataBindingComponent, and the longer ones pass the layout id to ViewDataBinding.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.TilLayout;

public abstract class FragmentVerifyOtpRtnBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnContinue;

  @NonNull
  public final XsafeButton btnResendOtp;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final Space spacer;

  @NonNull
  public final XsafeTextView subTitle;

  @NonNull
  public final TilLayout tilLay;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Holds the listener given to setClickHandler; it is null until set, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Receives views already located and cast by the implementing class. _localFieldCount is the
   * number of observable fields that class watches.
   */
  public FragmentVerifyOtpRtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnContinue, XsafeButton btnResendOtp, ConstraintLayout clBody,
      ConstraintLayout clToolbar, XsafeImageView ivBack, Space spacer, XsafeTextView subTitle,
      TilLayout tilLay, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnResendOtp = btnResendOtp;
    this.clBody = clBody;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.spacer = spacer;
    this.subTitle = subTitle;
    this.tilLay = tilLay;
    this.tvTitle = tvTitle;
  }

  /**
   * In an implementing class this is expected to store the listener and schedule a rebind, so
   * views pick it up on a later pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentVerifyOtpRtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVerifyOtpRtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVerifyOtpRtnBinding bind(@NonNull View view) {
    // The cast in the longer form assumes the view came from fragment_verify_otp_rtn.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyOtpRtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_verify_otp_rtn and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentVerifyOtpRtnBinding>inflateInternal(inflater, R.layout.fragment_verify_otp_rtn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyOtpRtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyOtpRtnBinding>inflateInternal(inflater, R.layout.fragment_verify_otp_rtn, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyOtpRtnBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for this view and layout id, and the
    // result is cast to this type.
    return (FragmentVerifyOtpRtnBinding) bind(component, view, R.layout.fragment_verify_otp_rtn);
  }
}
