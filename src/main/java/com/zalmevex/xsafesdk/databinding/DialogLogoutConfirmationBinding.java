/*
 * Abstract binding for the dialog_logout_confirmation layout, holding final references to eight
 * views and one bindable variable, the click listener, whose setter a subclass provides. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or the base bind
 * with that layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class DialogLogoutConfirmationBinding extends ViewDataBinding {

  /**
   * Written only by the subclass setter and handed back as-is by getClickHandler; null means no
   * listener is attached.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @NonNull
  public final ConstraintLayout clLogoutBtns;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivCancel;

  @NonNull
  public final XsafeButton logoutCancel;

  @NonNull
  public final XsafeButton logoutConfirm;

  @NonNull
  public final XsafeTextView logoutQuestion;

  @NonNull
  public final XsafeTextView logoutText;

  /**
   * Keeps each passed view reference in its final field; the subclass finds the views before this
   * constructor runs.
   */
  public DialogLogoutConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLogoutBtns, ConstraintLayout clTitleBar,
      XsafeImageView indicator, XsafeImageView ivCancel, XsafeButton logoutCancel,
      XsafeButton logoutConfirm, XsafeTextView logoutQuestion, XsafeTextView logoutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLogoutBtns = clLogoutBtns;
    this.clTitleBar = clTitleBar;
    this.indicator = indicator;
    this.ivCancel = ivCancel;
    this.logoutCancel = logoutCancel;
    this.logoutConfirm = logoutConfirm;
    this.logoutQuestion = logoutQuestion;
    this.logoutText = logoutText;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Passing attachToRoot true adds the inflated root to root; either way the binding for it is
   * returned.
   */
  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutConfirmationBinding>inflateInternal(inflater, R.layout.dialog_logout_confirmation, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutConfirmationBinding>inflateInternal(inflater, R.layout.dialog_logout_confirmation, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static DialogLogoutConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the layout
    // id.
    return (DialogLogoutConfirmationBinding)bind(component, view, R.layout.dialog_logout_confirmation);
  }
}
