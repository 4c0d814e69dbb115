/*
 * Abstract data-binding holder for lyt_account_post that exposes twelve of its views as final
 * fields and three bindable variables: subscription type, click handler and show flag. A subclass
 * implements the three setters. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated component-taking versions.
 * Those call ViewDataBinding.inflateInternal or bind with this layout id, and the library returns
 * the concrete instance. The getters only read back the last stored value, whatever the views
 * currently show.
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

public abstract class LytAccountPostBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBarPost;

  @NonNull
  public final ConstraintLayout clInactiveDevicesPost;

  @NonNull
  public final ConstraintLayout clInfoOtherPost;

  @NonNull
  public final ConstraintLayout clSPlanPost;

  @NonNull
  public final XsafeImageView ivAnchorPost;

  @NonNull
  public final XsafeImageView ivDisCameraPost;

  @NonNull
  public final RecyclerView rvCameraListPost;

  @NonNull
  public final RecyclerView rvSubDevicesPost;

  @NonNull
  public final RecyclerView rvUnSubDevicesPost;

  @NonNull
  public final XsafeTextView tvDisCameraPost;

  @NonNull
  public final XsafeTextView tvOtherInfoPost;

  @NonNull
  public final XsafeTextView tvTitlePost;

  /**
   * Last value passed to setSubscriptionType; protected so the implementing subclass can read it
   * when it recomputes view state.
   */
  @Bindable
  protected Integer mSubscriptionType;

  /**
   * Last click handler stored by setClickHandler; the subclass wraps it before attaching it to
   * views.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Last show flag stored by setShow; null is possible because the setter accepts it.
   */
  @Bindable
  protected Boolean mShow;

  /**
   * Public so the concrete subclass can pass in the views it mapped from the layout;
   * _localFieldCount is the number of observable fields that subclass tracks.
   */
  public LytAccountPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBarPost, ConstraintLayout clInactiveDevicesPost,
      ConstraintLayout clInfoOtherPost, ConstraintLayout clSPlanPost, XsafeImageView ivAnchorPost,
      XsafeImageView ivDisCameraPost, RecyclerView rvCameraListPost,
      RecyclerView rvSubDevicesPost, RecyclerView rvUnSubDevicesPost,
      XsafeTextView tvDisCameraPost, XsafeTextView tvOtherInfoPost, XsafeTextView tvTitlePost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBarPost = clBarPost;
    this.clInactiveDevicesPost = clInactiveDevicesPost;
    this.clInfoOtherPost = clInfoOtherPost;
    this.clSPlanPost = clSPlanPost;
    this.ivAnchorPost = ivAnchorPost;
    this.ivDisCameraPost = ivDisCameraPost;
    this.rvCameraListPost = rvCameraListPost;
    this.rvSubDevicesPost = rvSubDevicesPost;
    this.rvUnSubDevicesPost = rvUnSubDevicesPost;
    this.tvDisCameraPost = tvDisCameraPost;
    this.tvOtherInfoPost = tvOtherInfoPost;
    this.tvTitlePost = tvTitlePost;
  }

  /**
   * Abstract so the subclass can record a change and schedule a rebind; getSubscriptionType
   * returns the stored value even before the views are updated.
   */
  public abstract void setSubscriptionType(@Nullable Integer subscriptionType);

  @Nullable
  public Integer getSubscriptionType() {
    return mSubscriptionType;
  }

  /**
   * Null is accepted; the subclass then removes the listener from the views it drives on the next
   * rebind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * The subclass treats a null Boolean as false when it applies this value.
   */
  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  /**
   * Entry point for inflating lyt_account_post with the default binding component; when
   * attachToRoot is true, root receives the inflated view.
   */
  @NonNull
  public static LytAccountPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static LytAccountPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated lyt_account_post view, using the default component.
   */
  public static LytAccountPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; inflateInternal inflates
   * R.layout.lyt_account_post and creates the binding class registered for it.
   */
  @Deprecated
  @NonNull
  public static LytAccountPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LytAccountPostBinding>inflateInternal(inflater, R.layout.lyt_account_post, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static LytAccountPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LytAccountPostBinding>inflateInternal(inflater, R.layout.lyt_account_post, null, false, component);
  }

  /**
   * The cast relies on the binding looked up for R.layout.lyt_account_post being this type.
   */
  @Deprecated
  public static LytAccountPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (LytAccountPostBinding)bind(component, view, R.layout.lyt_account_post);
  }
}
