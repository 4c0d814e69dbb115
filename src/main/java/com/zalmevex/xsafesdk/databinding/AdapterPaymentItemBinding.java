/*
 * Abstract view binding for the adapter_payment_item layout. It holds final references to eight
 * views and three nullable Boolean bindable variables, which AdapterPaymentItemBindingImpl turns
 * into view visibility. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.adapter_payment_item, so
 * callers receive the concrete subclass instance. Getters read the protected fields directly.
 * Setters are abstract so the subclass can mark itself dirty and schedule a rebind.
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

public abstract class AdapterPaymentItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clOrderType;

  @NonNull
  public final XsafeImageView ivHistoryCam;

  @NonNull
  public final XsafeImageView ivOrderType;

  @NonNull
  public final XsafeTextView tvExpireAt;

  @NonNull
  public final XsafeTextView tvOrderType;

  @NonNull
  public final XsafeTextView tvProductName;

  @NonNull
  public final XsafeTextView tvSerialNo;

  @NonNull
  public final View view;

  /**
   * Protected so the subclass setters can store into them; each stays null until its setter runs,
   * and the subclass unboxes null to false.
   */
  @Bindable
  protected Boolean mShowOrderType;

  @Bindable
  protected Boolean mIsExpireAtAvailable;

  @Bindable
  protected Boolean mIsSerialAvailable;

  /**
   * Views arrive already looked up by the subclass, so this constructor only stores them;
   * _localFieldCount is the number of observable fields tracked, which the subclass passes as 0.
   */
  public AdapterPaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOrderType, XsafeImageView ivHistoryCam, XsafeImageView ivOrderType,
      XsafeTextView tvExpireAt, XsafeTextView tvOrderType, XsafeTextView tvProductName,
      XsafeTextView tvSerialNo, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOrderType = clOrderType;
    this.ivHistoryCam = ivHistoryCam;
    this.ivOrderType = ivOrderType;
    this.tvExpireAt = tvExpireAt;
    this.tvOrderType = tvOrderType;
    this.tvProductName = tvProductName;
    this.tvSerialNo = tvSerialNo;
    this.view = view;
  }

  /**
   * Implementations store the value and request a rebind, so the visibility change shows up only
   * after the next executeBindings pass.
   */
  public abstract void setShowOrderType(@Nullable Boolean showOrderType);

  @Nullable
  public Boolean getShowOrderType() {
    return mShowOrderType;
  }

  public abstract void setIsExpireAtAvailable(@Nullable Boolean isExpireAtAvailable);

  @Nullable
  public Boolean getIsExpireAtAvailable() {
    return mIsExpireAtAvailable;
  }

  public abstract void setIsSerialAvailable(@Nullable Boolean isSerialAvailable);

  @Nullable
  public Boolean getIsSerialAvailable() {
    return mIsSerialAvailable;
  }

  @NonNull
  public static AdapterPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; as with LayoutInflater, when attachToRoot is false the
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout root gets no parent-derived
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPaymentItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated adapter_payment_item layout, since binding is
    // resolved by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Component variants pass the caller's component straight through instead of the default one.
    return ViewDataBinding.<AdapterPaymentItemBinding>inflateInternal(inflater, R.layout.adapter_payment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPaymentItemBinding>inflateInternal(inflater, R.layout.adapter_payment_item, null, false, component);
  }

  @Deprecated
  public static AdapterPaymentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type; the instance returned is the subclass registered for
    // this layout.
    return (AdapterPaymentItemBinding)bind(component, view, R.layout.adapter_payment_item);
  }
}
