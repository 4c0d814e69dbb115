/*
 * Holds typed references to the views of the adapter_un_subscribe layout and three bindable
 * values: a click listener, a post-paid flag and a show flag. Subclasses implement the abstract
 * setters, and the getters here just return the stored fields, which are null until set. The
 * static inflate and bind methods fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which call ViewDataBinding with R.layout.adapter_un_subscribe.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public abstract class AdapterUnSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnSubscribeDevice;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clInactiveDevices;

  @NonNull
  public final FrameLayout flCameraList;

  @NonNull
  public final XsafeImageView ivAnchor;

  @NonNull
  public final XsafeImageView ivDisCamera;

  @NonNull
  public final RecyclerView rvCameraList;

  @NonNull
  public final XsafeTextView tvDisCamera;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsPostPaid;

  @Bindable
  protected Boolean mShow;

  /**
   * Stores the eight view handles in the order they are received. The fields are final, so a
   * binding always points at the views of the tree it was created for.
   */
  public AdapterUnSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnSubscribeDevice, ConstraintLayout clBar, ConstraintLayout clInactiveDevices,
      FrameLayout flCameraList, XsafeImageView ivAnchor, XsafeImageView ivDisCamera,
      RecyclerView rvCameraList, XsafeTextView tvDisCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribeDevice = btnSubscribeDevice;
    this.clBar = clBar;
    this.clInactiveDevices = clInactiveDevices;
    this.flCameraList = flCameraList;
    this.ivAnchor = ivAnchor;
    this.ivDisCamera = ivDisCamera;
    this.rvCameraList = rvCameraList;
    this.tvDisCamera = tvDisCamera;
  }

  /**
   * The setters are abstract, so only the concrete binding decides which views refresh when each
   * value changes.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setIsPostPaid(@Nullable Boolean isPostPaid);

  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public Boolean getIsPostPaid() {
    return mIsPostPaid;
  }

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  /**
   * Inflates with the default component. root supplies layout parameters, and it receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static AdapterUnSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterUnSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterUnSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUnSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUnSubscribeBinding>inflateInternal(inflater, R.layout.adapter_un_subscribe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterUnSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and has no layout
    // parameters from a parent.
    return ViewDataBinding.<AdapterUnSubscribeBinding>inflateInternal(inflater, R.layout.adapter_un_subscribe, null, false, component);
  }

  @Deprecated
  public static AdapterUnSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout, which bind identifies by
    // R.layout.adapter_un_subscribe.
    return (AdapterUnSubscribeBinding)bind(component, view, R.layout.adapter_un_subscribe);
  }
}
