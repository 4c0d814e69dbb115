/*
 * Declares the typed view handles and two bindable variables for the fragment_otp layout, along
 * with static factories that inflate or bind that layout. Callers get an instance through inflate
 * or bind. These go through the data binding runtime and return the generated subclass, whose
 * constructor hands in the views that this constructor only stores. The subclass writes the click
 * handler and error flag into the protected fields in its setters, and the getters here read them
 * back unchanged.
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
import com.zalmevex.xsafesdk.utils.customViews.TilLayout;

/**
 * Abstract so that the runtime supplies the concrete subclass; every view field is final and fixed
 * once construction ends.
 */
public abstract class FragmentOtpBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnContinue;

  @NonNull
  public final XsafeButton btnOk;

  @NonNull
  public final XsafeButton btnResendOtp;

  @NonNull
  public final ConstraintLayout clBtns;

  @NonNull
  public final ConstraintLayout clOtpError;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final XsafeImageView ivError;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final XsafeTextView subTitle;

  @NonNull
  public final XsafeTextView subTitleError;

  @NonNull
  public final TilLayout tilLay;

  @NonNull
  public final XsafeTextView tvDetectingOtp;

  @NonNull
  public final XsafeTextView tvError;

  /**
   * One listener that the subclass attaches to several clickable views; the handler receives the
   * clicked view and can branch on it.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Boxed and nullable, so null stays distinct from false when read back through getError.
   */
  @Bindable
  protected Boolean mError;

  /**
   * _localFieldCount is passed straight to the base class; the view arguments must arrive in
   * exactly this parameter order to land in the matching fields.
   */
  public FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnContinue, XsafeButton btnOk, XsafeButton btnResendOtp, ConstraintLayout clBtns,
      ConstraintLayout clOtpError, ConstraintLayout clTitle, ConstraintLayout clToolbar,
      XsafeImageView ivBack, XsafeImageView ivError, NestedScrollView nsv, XsafeTextView subTitle,
      XsafeTextView subTitleError, TilLayout tilLay, XsafeTextView tvDetectingOtp,
      XsafeTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnOk = btnOk;
    this.btnResendOtp = btnResendOtp;
    this.clBtns = clBtns;
    this.clOtpError = clOtpError;
    this.clTitle = clTitle;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivError = ivError;
    this.nsv = nsv;
    this.subTitle = subTitle;
    this.subTitleError = subTitleError;
    this.tilLay = tilLay;
    this.tvDetectingOtp = tvDetectingOtp;
    this.tvError = tvError;
  }

  /**
   * Implemented by the subclass, which decides whether setting the handler schedules a view
   * update.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setError(@Nullable Boolean error);

  @Nullable
  public Boolean getError() {
    return mError;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, always with R.layout.fragment_otp.
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_otp layout, since the binding is resolved
   * against that layout id.
   */
  public static FragmentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning the class generated for R.layout.fragment_otp.
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
