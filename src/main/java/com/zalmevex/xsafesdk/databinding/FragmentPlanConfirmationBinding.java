/*
 * Holds typed references to the plan confirmation screen's views, along with one bindable click
 * listener. Those views include btnPayNow, the toolbar with its back icon, and the price, validity
 * and device text views. The listener is set through the abstract setClickHandler, which a
 * concrete subclass implements, and read back from the shared mClickHandler field. Instances come
 * from the inflate and bind overloads. The non-deprecated ones supply DataBindingUtil's default
 * component and pass through to ViewDataBinding with R.layout.fragment_plan_confirmation.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentPlanConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnPayNow;

  @NonNull
  public final ConstraintLayout clRenew;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final XsafeTextView tvAmt;

  @NonNull
  public final XsafeTextView tvDevicesList;

  @NonNull
  public final XsafeTextView tvDevicesSubscribed;

  @NonNull
  public final XsafeTextView tvPayment;

  @NonNull
  public final XsafeTextView tvPrice;

  @NonNull
  public final XsafeTextView tvSeePrice;

  @NonNull
  public final XsafeTextView tvSubscriptionTill;

  @NonNull
  public final XsafeTextView tvTitle;

  @NonNull
  public final XsafeTextView tvValidity;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Stores the views in the order given. Swapping two arguments of the same type, such as tvPrice
   * and tvAmt, would compile and leave the fields pointing at the wrong views.
   */
  public FragmentPlanConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XsafeButton btnPayNow, ConstraintLayout clRenew,
      ConstraintLayout clToolbar, View divider1, View divider2, XsafeImageView ivBack,
      NestedScrollView nsv, XsafeTextView tvAmt, XsafeTextView tvDevicesList,
      XsafeTextView tvDevicesSubscribed, XsafeTextView tvPayment, XsafeTextView tvPrice,
      XsafeTextView tvSeePrice, XsafeTextView tvSubscriptionTill, XsafeTextView tvTitle,
      XsafeTextView tvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.clRenew = clRenew;
    this.clToolbar = clToolbar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivBack = ivBack;
    this.nsv = nsv;
    this.tvAmt = tvAmt;
    this.tvDevicesList = tvDevicesList;
    this.tvDevicesSubscribed = tvDevicesSubscribed;
    this.tvPayment = tvPayment;
    this.tvPrice = tvPrice;
    this.tvSeePrice = tvSeePrice;
    this.tvSubscriptionTill = tvSubscriptionTill;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
  }

  /**
   * Left to the concrete binding, which records the listener and schedules a rebind; null is
   * accepted.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    // Returns whatever the setter last stored, or null.
    return mClickHandler;
  }

  @NonNull
  public static FragmentPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the plan confirmation layout and returns its registered binding as
    // this type.
    return ViewDataBinding.<FragmentPlanConfirmationBinding>inflateInternal(inflater, R.layout.fragment_plan_confirmation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlanConfirmationBinding>inflateInternal(inflater, R.layout.fragment_plan_confirmation, null, false, component);
  }

  public static FragmentPlanConfirmationBinding bind(@NonNull View view) {
    // view must be the root inflated from fragment_plan_confirmation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding registered for this layout id is of this class.
    return (FragmentPlanConfirmationBinding)bind(component, view, R.layout.fragment_plan_confirmation);
  }
}
