/*
 * Holds typed references to the views of the adapter_subscribe layout, plus three bindable values
 * (a subscription type, a click handler and a post-paid flag) that drive what those views show.
 * Callers get an instance through inflate or bind, which both pass the adapter_subscribe layout id
 * to the data binding library. Callers then push values through the abstract setters. A concrete
 * subclass implements those setters to record the change and schedule a rebind. The getters only
 * return the last stored value, so reading one before its setter has been called gives null.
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

public abstract class AdapterSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnNegative;

  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final XsafeButton btnRenew;

  @NonNull
  public final ConstraintLayout clInfoOther;

  @NonNull
  public final ConstraintLayout clInfoSubscribed;

  @NonNull
  public final ConstraintLayout clSPlan;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView ivMore;

  @NonNull
  public final RecyclerView rvSubDevices;

  @NonNull
  public final RecyclerView rvUnSubDevices;

  @NonNull
  public final XsafeTextView tvOtherInfo;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Last value given to setSubscriptionType, null until set. It is protected so the implementing
   * subclass can read it when it recomputes view state.
   */
  @Bindable
  protected Integer mSubscriptionType;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsPostPaid;

  /**
   * Each view argument is stored as given in its final field. The binding component, root and
   * local field count go to the superclass.
   */
  public AdapterSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnNegative, XsafeButton btnPositive, XsafeButton btnRenew,
      ConstraintLayout clInfoOther, ConstraintLayout clInfoSubscribed, ConstraintLayout clSPlan,
      ConstraintLayout clTitle, XsafeImageView ivMore, RecyclerView rvSubDevices,
      RecyclerView rvUnSubDevices, XsafeTextView tvOtherInfo, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnRenew = btnRenew;
    this.clInfoOther = clInfoOther;
    this.clInfoSubscribed = clInfoSubscribed;
    this.clSPlan = clSPlan;
    this.clTitle = clTitle;
    this.ivMore = ivMore;
    this.rvSubDevices = rvSubDevices;
    this.rvUnSubDevices = rvUnSubDevices;
    this.tvOtherInfo = tvOtherInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract because storing into mSubscriptionType alone would not update any view. The
   * implementation also marks the value dirty and requests a rebind.
   */
  public abstract void setSubscriptionType(@Nullable Integer subscriptionType);

  @Nullable
  public Integer getSubscriptionType() {
    return mSubscriptionType;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsPostPaid(@Nullable Boolean isPostPaid);

  @Nullable
  public Boolean getIsPostPaid() {
    return mIsPostPaid;
  }

  @NonNull
  public static AdapterSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. With attachToRoot true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_subscribe through the library, which returns the concrete binding
    // for that layout.
    return ViewDataBinding.<AdapterSubscribeBinding>inflateInternal(inflater, R.layout.adapter_subscribe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSubscribeBinding>inflateInternal(inflater, R.layout.adapter_subscribe, null, false, component);
  }

  public static AdapterSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast expects that view to come from adapter_subscribe.
    return (AdapterSubscribeBinding)bind(component, view, R.layout.adapter_subscribe);
  }
}
