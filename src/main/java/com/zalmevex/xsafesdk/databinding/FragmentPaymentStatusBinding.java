/*
 * Holds typed references to the payment status screen's views and one bindable Boolean, isFailed,
 * which a concrete subclass turns into button text and visibility. Callers get an instance from an
 * inflate overload or from bind. The non-deprecated overloads supply DataBindingUtil's default
 * component and delegate to the deprecated forms, which hand off to ViewDataBinding using
 * R.layout.fragment_payment_status. The constructor only stores the views it receives, so the
 * subclass that calls it decides which inflated view lands in which field. isFailed is written
 * through the abstract setter and read back from the shared mIsFailed field.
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
import com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView;

public abstract class FragmentPaymentStatusBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final XsafeButton btnTryLater;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSPlan;

  @NonNull
  public final XsafeImageView ivStatus;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final NestedScrollView scrollPaymentStatus;

  @NonNull
  public final XsafeImageView title;

  @NonNull
  public final XsafeTextView tvAmount;

  @NonNull
  public final XsafeTextView tvAmountValue;

  @NonNull
  public final XsafeTextView tvDate;

  @NonNull
  public final XsafeTextView tvDateValue;

  @NonNull
  public final XsafeTextView tvFor;

  @NonNull
  public final XsafeTextView tvForValue;

  @NonNull
  public final XsafeTextView tvOrderId;

  @NonNull
  public final XsafeTextView tvOrderIdValue;

  @NonNull
  public final XsafeTextView tvStatus;

  @NonNull
  public final XsafeTextView tvStatusDesc;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @Bindable
  protected Boolean mIsFailed;

  /**
   * _localFieldCount is the number of observable objects the binding tracks, and the concrete
   * subclass passes 0. The fields are final and never reassigned, so each view passed here must
   * already be the instance from the inflated layout.
   */
  public FragmentPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, XsafeButton btnTryLater, ConstraintLayout clHeader,
      ConstraintLayout clSPlan, XsafeImageView ivStatus, PullToRefreshView pullToRefresh,
      NestedScrollView scrollPaymentStatus, XsafeImageView title, XsafeTextView tvAmount,
      XsafeTextView tvAmountValue, XsafeTextView tvDate, XsafeTextView tvDateValue,
      XsafeTextView tvFor, XsafeTextView tvForValue, XsafeTextView tvOrderId,
      XsafeTextView tvOrderIdValue, XsafeTextView tvStatus, XsafeTextView tvStatusDesc, View view1,
      View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnTryLater = btnTryLater;
    this.clHeader = clHeader;
    this.clSPlan = clSPlan;
    this.ivStatus = ivStatus;
    this.pullToRefresh = pullToRefresh;
    this.scrollPaymentStatus = scrollPaymentStatus;
    this.title = title;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvFor = tvFor;
    this.tvForValue = tvForValue;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdValue = tvOrderIdValue;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * The subclass must store the value in mIsFailed and schedule a rebind, because getIsFailed
   * reads that field directly.
   */
  public abstract void setIsFailed(@Nullable Boolean isFailed);

  @Nullable
  public Boolean getIsFailed() {
    return mIsFailed;
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply until the caller attaches the
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the payment status layout and returns the binding registered for
    // it, typed as this class.
    return ViewDataBinding.<FragmentPaymentStatusBinding>inflateInternal(inflater, R.layout.fragment_payment_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentStatusBinding>inflateInternal(inflater, R.layout.fragment_payment_status, null, false, component);
  }

  /**
   * view must be the root inflated from fragment_payment_status, since the lookup below is keyed
   * on that layout id.
   */
  public static FragmentPaymentStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPaymentStatusBinding)bind(component, view, R.layout.fragment_payment_status);
  }
}
