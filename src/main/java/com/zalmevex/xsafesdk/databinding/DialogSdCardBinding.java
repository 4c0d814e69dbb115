/*
 * Abstract data binding for the dialog_sd_card layout, exposing seven typed child views plus two
 * bindable variables: a click listener and a nullable Boolean flag. Its bind and inflate factories
 * work like the rating dialog's, routing the overloads without a component through
 * DataBindingUtil.getDefaultComponent() into ViewDataBinding with R.layout.dialog_sd_card.
 * Subclasses implement both setters; the getters return the protected fields as stored.
 */
package com.zalmevex.xsafesdk.databinding;

import com.zalmevex.xsafesdk.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogSdCardBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeImageView ivCancel;

  @NonNull
  public final XsafeTextView tvFormat;

  @NonNull
  public final XsafeTextView tvSdMsg;

  @NonNull
  public final XsafeTextView tvTitle;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * A boxed Boolean has three states: true, false, and null when nothing has been set. Code that
   * reads it must handle null before unboxing.
   */
  @Bindable
  protected Boolean mIsFormat;

  public DialogSdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, ConstraintLayout clHeader, XsafeImageView imgSection,
      XsafeImageView ivCancel, XsafeTextView tvFormat, XsafeTextView tvSdMsg,
      XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.clHeader = clHeader;
    this.imgSection = imgSection;
    this.ivCancel = ivCancel;
    this.tvFormat = tvFormat;
    this.tvSdMsg = tvSdMsg;
    this.tvTitle = tvTitle;
  }

  public static DialogSdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_sd_card, whose layout id is passed to the
    // library.
    return (DialogSdCardBinding)bind(component, view, R.layout.dialog_sd_card);
  }

  @NonNull
  public static DialogSdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component; the other overloads forward
    // here with the default component.
    return (DialogSdCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sd_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null root and attachToRoot false, so the view is returned detached.
    return (DialogSdCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sd_card, null, false, component);
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Subclasses decide how a change reaches the views; getIsFormat triggers no binding work.
   */
  public abstract void setIsFormat(@Nullable Boolean isFormat);

  @Nullable
  public Boolean getIsFormat() {
    return mIsFormat;
  }
}
