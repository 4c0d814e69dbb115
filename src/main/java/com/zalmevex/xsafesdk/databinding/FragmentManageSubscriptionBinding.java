/*
 * Declares the typed view holder for the manage-subscription screen, built on the AndroidX data
 * binding library. Its fields hold references to the views inside
 * R.layout.fragment_manage_subscription, and they are fixed once the constructor runs. Three
 * bindable variables hold a click listener, a plan type and a recording flag. Each has a getter
 * here, while its setter is left to a subclass that schedules the view updates. Every static
 * factory ends in inflateInternal or bind with this layout id, and the short overloads pass the
 * default binding component.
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
import com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout;
import com.zalmevex.xsafesdk.utils.customViews.SwitchLayout;

public abstract class FragmentManageSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clPlanType;

  @NonNull
  public final ConstraintLayout clRecording;

  @NonNull
  public final ConstraintLayout clReset;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final XsafeImageView ivCalendar;

  @NonNull
  public final XsafeImageView ivCamera;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final SettingItemLayout siCancelSubscription;

  @NonNull
  public final SettingItemLayout siReset;

  @NonNull
  public final SwitchLayout swRecording;

  @NonNull
  public final XsafeTextView tvCalendar;

  @NonNull
  public final XsafeTextView tvCamera1;

  @NonNull
  public final XsafeTextView tvConds;

  @NonNull
  public final XsafeTextView tvPlanBenefitsTitle;

  @NonNull
  public final XsafeTextView tvPlanType;

  @NonNull
  public final XsafeTextView tvSettingTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Last click listener handed to setClickHandler, or null if none has been set; the getter
   * returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Plan type as an Integer so that "not set" can be held as null.
   */
  @Bindable
  protected Integer mPlanType;

  /**
   * Recording flag as a Boolean; it stays null until setRecordingOn is called.
   */
  @Bindable
  protected Boolean mRecordingOn;

  /**
   * Takes views that the subclass has already found in the inflated tree, in this parameter order.
   * _localFieldCount is the number of observable fields the binding watches, and it is passed
   * straight to ViewDataBinding.
   */
  public FragmentManageSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCancel, ConstraintLayout clPlanType,
      ConstraintLayout clRecording, ConstraintLayout clReset, ConstraintLayout clToolbar,
      XsafeImageView ivBack, XsafeImageView ivCalendar, XsafeImageView ivCamera, NestedScrollView nsv,
      RecyclerView rvBenefits, SettingItemLayout siCancelSubscription, SettingItemLayout siReset,
      SwitchLayout swRecording, XsafeTextView tvCalendar, XsafeTextView tvCamera1,
      XsafeTextView tvConds, XsafeTextView tvPlanBenefitsTitle, XsafeTextView tvPlanType,
      XsafeTextView tvSettingTitle, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCancel = clCancel;
    this.clPlanType = clPlanType;
    this.clRecording = clRecording;
    this.clReset = clReset;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.ivCamera = ivCamera;
    this.nsv = nsv;
    this.rvBenefits = rvBenefits;
    this.siCancelSubscription = siCancelSubscription;
    this.siReset = siReset;
    this.swRecording = swRecording;
    this.tvCalendar = tvCalendar;
    this.tvCamera1 = tvCamera1;
    this.tvConds = tvConds;
    this.tvPlanBenefitsTitle = tvPlanBenefitsTitle;
    this.tvPlanType = tvPlanType;
    this.tvSettingTitle = tvSettingTitle;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Abstract so the subclass can store the value and also schedule a rebind; the getter above only
   * reads the stored field.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public Integer getPlanType() {
    return mPlanType;
  }

  public abstract void setPlanType(@Nullable Integer planType);

  @Nullable
  public Boolean getRecordingOn() {
    return mRecordingOn;
  }

  public abstract void setRecordingOn(@Nullable Boolean recordingOn);

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component; the caller must
    // add binding.getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it.
    return ViewDataBinding.<FragmentManageSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_manage_subscription, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentManageSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_manage_subscription, null, false, component);
  }

  /**
   * For a view tree that was already inflated; the view must come from
   * fragment_manage_subscription, or the cast below cannot hold.
   */
  public static FragmentManageSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManageSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding class for the given layout id, which is why the
    // result has to be cast.
    return (FragmentManageSubscriptionBinding)bind(component, view, R.layout.fragment_manage_subscription);
  }
}
