/*
 * Holds the views of layout dialog_serial_num, including two TilLayout fields, plus a bindable
 * Boolean error value and a click listener whose setters a subclass implements. The static inflate
 * and bind methods are the entry points. They resolve that layout through ViewDataBinding and cast
 * the result to this type, and the overloads without a component pass DataBindingUtil's default
 * one. The getters return the last stored values.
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
import com.zalmevex.xsafesdk.utils.customViews.TilLayout;

public abstract class DialogSerialNumBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ConstraintLayout headerLl;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeTextView subTitle;

  @NonNull
  public final TilLayout tilLay;

  @NonNull
  public final TilLayout tilVerification;

  @NonNull
  public final XsafeTextView title;

  @Bindable
  protected Boolean mError;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Takes views the subclass has already found. Each final field is set once here.
   */
  public DialogSerialNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, XsafeImageView cancel, ConstraintLayout headerLl,
      XsafeImageView imgSection, XsafeTextView subTitle, TilLayout tilLay, TilLayout tilVerification,
      XsafeTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.cancel = cancel;
    this.headerLl = headerLl;
    this.imgSection = imgSection;
    this.subTitle = subTitle;
    this.tilLay = tilLay;
    this.tilVerification = tilVerification;
    this.title = title;
  }

  /**
   * Whether setting the value updates any view is up to the implementation. getError only returns
   * the field.
   */
  public abstract void setError(@Nullable Boolean error);

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public Boolean getError() {
    return mError;
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogSerialNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSerialNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSerialNumBinding>inflateInternal(inflater, R.layout.dialog_serial_num, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSerialNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSerialNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach binding.getRoot() to a container.
    return ViewDataBinding.<DialogSerialNumBinding>inflateInternal(inflater, R.layout.dialog_serial_num, null, false, component);
  }

  public static DialogSerialNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSerialNumBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_serial_num layout, or the cast below fails.
    return (DialogSerialNumBinding)bind(component, view, R.layout.dialog_serial_num);
  }
}
