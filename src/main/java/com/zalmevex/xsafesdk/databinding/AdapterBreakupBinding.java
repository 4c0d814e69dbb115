/*
 * Holds the views of the adapter_breakup layout and two nullable Boolean variables, isHeader and
 * showSubTitle. The setters are abstract and the getters only return the last stored value, so a
 * value reaches the views only through the subclass's setter. Every inflate and bind overload ends
 * in either inflateInternal or ViewDataBinding.bind with R.layout.adapter_breakup. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class AdapterBreakupBinding extends ViewDataBinding {
  @NonNull
  public final XsafeImageView ivHistoryCam;

  @NonNull
  public final XsafeTextView tvPrice;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Holds the last value passed to setIsHeader; null is allowed, and getIsHeader returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mIsHeader;

  @Bindable
  protected Boolean mShowSubTitle;

  /**
   * Only stores the views the subclass hands in; nothing is looked up here.
   */
  public AdapterBreakupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView ivHistoryCam, XsafeTextView tvPrice, XsafeTextView tvSubTitle,
      XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistoryCam = ivHistoryCam;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setIsHeader(@Nullable Boolean isHeader);

  @Nullable
  public Boolean getIsHeader() {
    return mIsHeader;
  }

  public abstract void setShowSubTitle(@Nullable Boolean showSubTitle);

  @Nullable
  public Boolean getShowSubTitle() {
    return mShowSubTitle;
  }

  @NonNull
  public static AdapterBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, inflation uses root null and attachToRoot false, so the caller must add the
   * returned root view to a container itself.
   */
  @NonNull
  public static AdapterBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterBreakupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBreakupBinding>inflateInternal(inflater, R.layout.adapter_breakup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterBreakupBinding>inflateInternal(inflater, R.layout.adapter_breakup, null, false, component);
  }

  /**
   * The layout id tells ViewDataBinding.bind which binding to build for the view, and the result
   * is cast to this type.
   */
  @Deprecated
  public static AdapterBreakupBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterBreakupBinding)bind(component, view, R.layout.adapter_breakup);
  }
}
