/*
 * Declares the view holder for the invoice dialog layout: public final references to its
 * containers, icons and labels, plus one bindable click handler whose setter a subclass
 * implements. The static inflate and bind methods create or attach a binding for
 * R.layout.dialog_invoice. The shorter overloads supply DataBindingUtil's default component.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeImageView ivCancel;

  @NonNull
  public final XsafeImageView ivDownload;

  @NonNull
  public final XsafeImageView ivShare;

  @NonNull
  public final XsafeImageView ivView;

  @NonNull
  public final XsafeTextView tvDownload;

  @NonNull
  public final XsafeTextView tvShare;

  @NonNull
  public final XsafeTextView tvTitle;

  @NonNull
  public final XsafeTextView tvView;

  /**
   * Returned by getClickHandler. Only a subclass's setClickHandler writes it, so it is null until
   * then.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Each view argument is stored once and never reassigned. _localFieldCount tells the base class
   * how many observable fields this binding tracks.
   */
  public DialogInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDownload, ConstraintLayout clHeader, ConstraintLayout clShare,
      ConstraintLayout clView, XsafeImageView imgSection, XsafeImageView ivCancel,
      XsafeImageView ivDownload, XsafeImageView ivShare, XsafeImageView ivView,
      XsafeTextView tvDownload, XsafeTextView tvShare, XsafeTextView tvTitle,
      XsafeTextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDownload = clDownload;
    this.clHeader = clHeader;
    this.clShare = clShare;
    this.clView = clView;
    this.imgSection = imgSection;
    this.ivCancel = ivCancel;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  /**
   * Left to the subclass, which writes mClickHandler and decides which views receive the handler.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; otherwise it is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so no container supplies layout params for the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogInvoiceBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating one; the cast assumes that view's
    // layout is dialog_invoice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fixed layout id, and the generic call assumes that
    // layout maps to this binding type.
    return ViewDataBinding.<DialogInvoiceBinding>inflateInternal(inflater, R.layout.dialog_invoice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInvoiceBinding>inflateInternal(inflater, R.layout.dialog_invoice, null, false, component);
  }

  @Deprecated
  public static DialogInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInvoiceBinding)bind(component, view, R.layout.dialog_invoice);
  }
}
