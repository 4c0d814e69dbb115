/*
 * Declares the view fields and two bindable values, a Boolean error flag and a click listener, for
 * layout dialog_see_pricing, and leaves the setters to a subclass that applies them. Instances
 * come from the static inflate and bind methods, which all resolve that layout through
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component. The getters return whatever the setters last stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogSeePricingBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ConstraintLayout headerLl;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeImageView ivOrderType;

  @NonNull
  public final RecyclerView rvBreakup;

  @NonNull
  public final XsafeTextView tvDate;

  @NonNull
  public final XsafeTextView tvOrderType;

  @NonNull
  public final XsafeTextView tvTransId;

  @NonNull
  public final View view;

  @Bindable
  protected Boolean mError;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Receives views the subclass has already located. The final fields are assigned once here and
   * never change.
   */
  public DialogSeePricingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, XsafeImageView cancel, ConstraintLayout headerLl,
      XsafeImageView imgSection, XsafeImageView ivOrderType, RecyclerView rvBreakup,
      XsafeTextView tvDate, XsafeTextView tvOrderType, XsafeTextView tvTransId, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.cancel = cancel;
    this.headerLl = headerLl;
    this.imgSection = imgSection;
    this.ivOrderType = ivOrderType;
    this.rvBreakup = rvBreakup;
    this.tvDate = tvDate;
    this.tvOrderType = tvOrderType;
    this.tvTransId = tvTransId;
    this.view = view;
  }

  /**
   * Implementations decide whether a new value reaches any view. getError only reads the stored
   * field.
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
  public static DialogSeePricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeePricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSeePricingBinding>inflateInternal(inflater, R.layout.dialog_see_pricing, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSeePricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeePricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<DialogSeePricingBinding>inflateInternal(inflater, R.layout.dialog_see_pricing, null, false, component);
  }

  public static DialogSeePricingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeePricingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_see_pricing layout. The cast assumes bind
    // returns that layout's binding type.
    return (DialogSeePricingBinding)bind(component, view, R.layout.dialog_see_pricing);
  }
}
