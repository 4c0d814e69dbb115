/*
 * Describes the data-binding holder for the dialog_general layout: non-null references to nine of
 * its views, an error flag, a click listener, and static factories that inflate or bind that
 * layout as this type. The concrete subclass that ViewDataBinding creates implements the setters,
 * which store into the protected fields read by the getters here. Callers set the variables after
 * inflating, and the views update on the next binding pass.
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

public abstract class DialogGeneralBinding extends ViewDataBinding {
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
  public final XsafeImageView ivError;

  @NonNull
  public final XsafeTextView subTitle;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final XsafeTextView tvError;

  /**
   * Holds the last value given to setError; null stays possible and is treated by the subclass as
   * false.
   */
  @Bindable
  protected Boolean mError;

  /**
   * Holds the one listener that the subclass installs on all of the dialog's clickable views, or
   * null to remove their listeners.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Only stores the views the subclass passes in; the subclass reads them from its slot array, and
   * they are fixed for the life of the binding.
   */
  public DialogGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnNegative, XsafeButton btnPositive, ConstraintLayout clTitle,
      XsafeImageView indicator, XsafeImageView ivClose, XsafeImageView ivError,
      XsafeTextView subTitle, XsafeTextView title, XsafeTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.subTitle = subTitle;
    this.title = title;
    this.tvError = tvError;
  }

  /**
   * The subclass marks the error bit and requests a rebind, so the change reaches the views only
   * after the pending bindings run.
   */
  public abstract void setError(@Nullable Boolean error);

  @Nullable
  public Boolean getError() {
    return mError;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default binding component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.dialog_general.
    return (DialogGeneralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_general, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached and no parent layout params are applied to
    // it.
    return (DialogGeneralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_general, null, false, component);
  }

  /**
   * Binds a view of this layout that already exists instead of inflating a new one.
   */
  public static DialogGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGeneralBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The unqualified bind resolves to the inherited ViewDataBinding.bind(Object, View, int)
    // because of its argument order, not to the overloads declared here.
    return (DialogGeneralBinding)bind(component, view, R.layout.dialog_general);
  }
}
