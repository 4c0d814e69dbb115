/*
 * Declares typed view handles and a bindable hasPayment flag for the fragment_payment_history
 * layout, along with static inflate and bind factories. The factories route through the data
 * binding runtime, which builds the generated subclass and hands it the views; this class only
 * stores them. The subclass writes mHasPayment in its setter, and getHasPayment reads it back.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView;

/**
 * Abstract so that the generated implementation provides setHasPayment and the view updates.
 */
public abstract class FragmentPaymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final XsafeImageView ivEmpty;

  @NonNull
  public final XsafeImageView ivFilter;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final XsafeTextView tvEmpty;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Boxed and nullable; the subclass treats null the same as false when it chooses visibility.
   */
  @Bindable
  protected Boolean mHasPayment;

  /**
   * The views must be passed in parameter order; _localFieldCount goes to the base class
   * unchanged.
   */
  public FragmentPaymentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBody, ConstraintLayout clToolbar,
      XsafeImageView ivBack, XsafeImageView ivEmpty, XsafeImageView ivFilter,
      PullToRefreshView pullToRefresh, RecyclerView rvHistory, XsafeTextView tvEmpty,
      XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBody = clBody;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivFilter = ivFilter;
    this.pullToRefresh = pullToRefresh;
    this.rvHistory = rvHistory;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores the flag and schedules the visibility update.
   */
  public abstract void setHasPayment(@Nullable Boolean hasPayment);

  @Nullable
  public Boolean getHasPayment() {
    return mHasPayment;
  }

  /**
   * Default component variant; the root supplies layout parameters, and the view is added to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, so the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, always with R.layout.fragment_payment_history.
    return ViewDataBinding.<FragmentPaymentHistoryBinding>inflateInternal(inflater, R.layout.fragment_payment_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentHistoryBinding>inflateInternal(inflater, R.layout.fragment_payment_history, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated fragment_payment_history layout.
   */
  public static FragmentPaymentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning the class generated for this layout id.
    return (FragmentPaymentHistoryBinding)bind(component, view, R.layout.fragment_payment_history);
  }
}
