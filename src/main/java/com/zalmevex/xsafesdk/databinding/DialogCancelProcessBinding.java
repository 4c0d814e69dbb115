/*
 * Holds typed references to the cancel-process dialog's views and its bindable click handler, and
 * offers static factories that inflate dialog_cancel_process or bind an existing view to it.
 * Subclasses supply setClickHandler and pass the mapped views through this constructor.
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

public abstract class DialogCancelProcessBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnNegative;

  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final XsafeTextView ivError;

  @NonNull
  public final XsafeTextView tvError;

  /**
   * The subclass setter writes this field; getClickHandler returns the last value, or null before
   * one is set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Each view argument is stored once in a final field, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public DialogCancelProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnNegative, XsafeButton btnPositive, ConstraintLayout clTitle,
      XsafeImageView indicator, XsafeImageView ivClose, XsafeTextView ivError, XsafeTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.tvError = tvError;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogCancelProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent; when attachToRoot is true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCancelProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // All inflate overloads reach inflateInternal with the dialog_cancel_process layout.
    return ViewDataBinding.<DialogCancelProcessBinding>inflateInternal(inflater, R.layout.dialog_cancel_process, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogCancelProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogCancelProcessBinding>inflateInternal(inflater, R.layout.dialog_cancel_process, root, attachToRoot, bindingComponent);
  }

  public static DialogCancelProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelProcessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a dialog_cancel_process layout, and the result is cast to this
    // type.
    return (DialogCancelProcessBinding)bind(bindingComponent, view, R.layout.dialog_cancel_process);
  }
}
