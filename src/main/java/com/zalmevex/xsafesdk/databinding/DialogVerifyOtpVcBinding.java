/*
 * Declares the typed handle for the dialog_verify_otp_vc layout. It holds ten final view
 * references supplied by a subclass constructor, two bindable variables (a click handler and an
 * error flag), and static factories. The inflate overloads end in inflateInternal with this layout
 * id, and bind ends in the base bind. Each substitutes DataBindingUtil's default component when
 * none is given. Setters are abstract, so the subclass decides how each variable reaches the
 * views; the getters only return the stored field.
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

public abstract class DialogVerifyOtpVcBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnContinueVc;

  @NonNull
  public final XsafeButton btnResendOtpVc;

  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ConstraintLayout clBtnsVc;

  @NonNull
  public final ConstraintLayout headerLl;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final XsafeTextView subTitleVc;

  @NonNull
  public final TilLayout tilLayVc;

  @NonNull
  public final XsafeTextView title;

  /**
   * Set only through the subclass setter; null until a handler is supplied.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Boxed Boolean, so it can be null as well as true or false; getError returns null until
   * setError is called.
   */
  @Bindable
  protected Boolean mError;

  /**
   * The ten views arrive already resolved from the inflated layout in this parameter order, which
   * the subclass must match when it casts its binding slots.
   */
  public DialogVerifyOtpVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnContinueVc, XsafeButton btnResendOtpVc, XsafeImageView cancel,
      ConstraintLayout clBtnsVc, ConstraintLayout headerLl, XsafeImageView imgSection,
      NestedScrollView nsv, XsafeTextView subTitleVc, TilLayout tilLayVc, XsafeTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueVc = btnContinueVc;
    this.btnResendOtpVc = btnResendOtpVc;
    this.cancel = cancel;
    this.clBtnsVc = clBtnsVc;
    this.headerLl = headerLl;
    this.imgSection = imgSection;
    this.nsv = nsv;
    this.subTitleVc = subTitleVc;
    this.tilLayVc = tilLayVc;
    this.title = title;
  }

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

  @NonNull
  public static DialogVerifyOtpVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVerifyOtpVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerifyOtpVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; with attachToRoot true the
    // inflated root is added to root.
    return ViewDataBinding.<DialogVerifyOtpVcBinding>inflateInternal(inflater, R.layout.dialog_verify_otp_vc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVerifyOtpVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVerifyOtpVcBinding>inflateInternal(inflater, R.layout.dialog_verify_otp_vc, null, false, component);
  }

  public static DialogVerifyOtpVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVerifyOtpVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_verify_otp_vc layout; the base bind looks it
    // up by this layout id.
    return (DialogVerifyOtpVcBinding)bind(component, view, R.layout.dialog_verify_otp_vc);
  }
}
