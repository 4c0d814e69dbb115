/*
 * Gives typed access to the views of the fragment_subscription_plan layout and to two bindable
 * variables: a plan type and a click handler. The setters for those variables are abstract;
 * FragmentSubscriptionPlanBindingImpl implements them to store the value and schedule a rebind,
 * and the getters here return the stored field. Callers get an instance from an inflate overload
 * or from bind on an existing view. Every factory ends in the data binding library's
 * inflateInternal or bind with this layout id, and the variables are set on the returned object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentSubscriptionPlanBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final XsafeTextView tvChangePlan;

  @NonNull
  public final XsafeTextView tvPlanBenefits;

  @NonNull
  public final XsafeTextView tvTermCon;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Holds the last value passed to setPlanType. When the views are bound, the subclass unboxes it,
   * so null behaves exactly like 0.
   */
  @Bindable
  protected Integer mPlanType;

  /**
   * Holds the last value passed to setClickHandler. The subclass wires it to ivBack and
   * tvChangePlan, and a null value clears those two listeners.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Receives views already resolved from the inflated layout and only stores them.
   * _localFieldCount is passed through unchanged to ViewDataBinding.
   */
  public FragmentSubscriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolbar, XsafeImageView ivBack, NestedScrollView nsv, RecyclerView rvPlans,
      XsafeTextView tvChangePlan, XsafeTextView tvPlanBenefits, XsafeTextView tvTermCon,
      XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.nsv = nsv;
    this.rvPlans = rvPlans;
    this.tvChangePlan = tvChangePlan;
    this.tvPlanBenefits = tvPlanBenefits;
    this.tvTermCon = tvTermCon;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must write mPlanType before requesting a rebind, because getPlanType reads
   * only that field and the bound views change later.
   */
  public abstract void setPlanType(@Nullable Integer planType);

  @Nullable
  public Integer getPlanType() {
    return mPlanType;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless the app has installed one.
   */
  @NonNull
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container until someone
   * attaches it.
   */
  @NonNull
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("deprecation")
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout by id and returns the binding that the library maps to
    // it, cast to this type.
    return ViewDataBinding.<FragmentSubscriptionPlanBinding>inflateInternal(inflater, R.layout.fragment_subscription_plan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("deprecation")
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSubscriptionPlanBinding>inflateInternal(inflater, R.layout.fragment_subscription_plan, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a fragment_subscription_plan layout, because bind resolves the
   * binding by that layout id and casts the result.
   */
  public static FragmentSubscriptionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionPlanBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSubscriptionPlanBinding)bind(bindingComponent, view, R.layout.fragment_subscription_plan);
  }
}
