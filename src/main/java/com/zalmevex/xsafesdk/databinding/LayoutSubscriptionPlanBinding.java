/*
 * Declares the views and bindable variables of the subscription plan layout as an abstract
 * binding. Its setters are left to LayoutSubscriptionPlanBindingImpl, which also computes the
 * views' state. The static inflate and bind methods hand off to ViewDataBinding with
 * R.layout.layout_subscription_plan. The overloads without a component pass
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class LayoutSubscriptionPlanBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnContinue;

  @NonNull
  public final XsafeButton btnNegative;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final XsafeTextView tvDevicesList;

  @NonNull
  public final XsafeTextView tvFinalPrice;

  @NonNull
  public final XsafeTextView tvOriginalPrice;

  @NonNull
  public final XsafeTextView tvPlanType;

  @NonNull
  public final XsafeTextView tvPriceBreakup;

  @NonNull
  public final XsafeTextView tvValidity;

  /**
   * The bindable variables are written by the subclass setters and returned unchanged by the
   * getters; each stays null until set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsEdit;

  @Bindable
  protected Integer mPlanType;

  /**
   * Views arrive already located and typed. _localFieldCount is the number of observable fields
   * the binding tracks.
   */
  public LayoutSubscriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnContinue, XsafeButton btnNegative, ConstraintLayout clContent,
      RecyclerView rvOffers, XsafeTextView tvDevicesList, XsafeTextView tvFinalPrice,
      XsafeTextView tvOriginalPrice, XsafeTextView tvPlanType, XsafeTextView tvPriceBreakup,
      XsafeTextView tvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnNegative = btnNegative;
    this.clContent = clContent;
    this.rvOffers = rvOffers;
    this.tvDevicesList = tvDevicesList;
    this.tvFinalPrice = tvFinalPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPlanType = tvPlanType;
    this.tvPriceBreakup = tvPriceBreakup;
    this.tvValidity = tvValidity;
  }

  /**
   * The implementation stores the handler, marks it dirty and schedules a rebind, which applies it
   * to the clickable views.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  public abstract void setPlanType(@Nullable Integer planType);

  @Nullable
  public Integer getPlanType() {
    return mPlanType;
  }

  /**
   * Delegates to the component overload with the default component, keeping the caller's root and
   * attach choice.
   */
  @NonNull
  public static LayoutSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscriptionPlanBinding>inflateInternal(inflater, R.layout.layout_subscription_plan, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attach false, so the view comes back unattached.
   */
  @NonNull
  public static LayoutSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscriptionPlanBinding>inflateInternal(inflater, R.layout.layout_subscription_plan, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static LayoutSubscriptionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubscriptionPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding, and the result is cast to this type.
    return (LayoutSubscriptionPlanBinding)bind(component, view, R.layout.layout_subscription_plan);
  }
}
