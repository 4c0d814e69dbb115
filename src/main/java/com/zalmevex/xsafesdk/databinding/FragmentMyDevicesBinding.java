/*
 * Describes the devices screen layout, fragment_my_devices, to the rest of the code. Its thirteen
 * views are held in final fields that the constructor fills once. Five nullable bindable values,
 * three camera flags, a deleted-cameras flag and a click listener, sit in protected fields whose
 * setters are left abstract for the implementing class. Every static bind and inflate overload
 * ends in the base class's bind or inflateInternal with R.layout.fragment_my_devices, using
 * DataBindingUtil's default component when the caller passes none.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

/**
 * The getters only return the m-fields, so a subclass setter that does not store its argument
 * leaves the matching getter returning the old value.
 */
public abstract class FragmentMyDevicesBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnGetOtpDeleted;

  @NonNull
  public final XsafeButton btnShareDevice;

  @NonNull
  public final ConstraintLayout clActiveDevices;

  @NonNull
  public final ConstraintLayout clDevices;

  @NonNull
  public final XsafeImageView ivEmpty;

  @NonNull
  public final RecyclerView rvLockedDevices;

  @NonNull
  public final RecyclerView rvMyDeletedDevices;

  @NonNull
  public final RecyclerView rvMyDevices;

  @NonNull
  public final NestedScrollView svDevices;

  @NonNull
  public final XsafeTextView tvActiveDevices;

  @NonNull
  public final XsafeTextView tvDeletedDevices;

  @NonNull
  public final XsafeTextView tvEmpty;

  @NonNull
  public final XsafeTextView tvLockedDevices;

  /**
   * These are boxed Booleans, so a getter can return null as well as true or false; it hands back
   * the stored value unchanged.
   */
  @Bindable
  protected Boolean mHasLockedCamera;

  @Bindable
  protected Boolean mDeletedCamerasLeft;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mHasCamera;

  @Bindable
  protected Boolean mHasDeletedCamera;

  /**
   * _localFieldCount tells the base class how many observable objects it tracks. Because the view
   * fields are final, each reference is fixed here and never reassigned.
   */
  public FragmentMyDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnGetOtpDeleted, XsafeButton btnShareDevice, ConstraintLayout clActiveDevices,
      ConstraintLayout clDevices, XsafeImageView ivEmpty, RecyclerView rvLockedDevices,
      RecyclerView rvMyDeletedDevices, RecyclerView rvMyDevices, NestedScrollView svDevices,
      XsafeTextView tvActiveDevices, XsafeTextView tvDeletedDevices, XsafeTextView tvEmpty,
      XsafeTextView tvLockedDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetOtpDeleted = btnGetOtpDeleted;
    this.btnShareDevice = btnShareDevice;
    this.clActiveDevices = clActiveDevices;
    this.clDevices = clDevices;
    this.ivEmpty = ivEmpty;
    this.rvLockedDevices = rvLockedDevices;
    this.rvMyDeletedDevices = rvMyDeletedDevices;
    this.rvMyDevices = rvMyDevices;
    this.svDevices = svDevices;
    this.tvActiveDevices = tvActiveDevices;
    this.tvDeletedDevices = tvDeletedDevices;
    this.tvEmpty = tvEmpty;
    this.tvLockedDevices = tvLockedDevices;
  }

  /**
   * Binds a view that has already been inflated, passing the default component through the
   * deprecated two-argument overload.
   */
  public static FragmentMyDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is null, the inflated view is returned without being attached to anything, whatever
   * attachToRoot says.
   */
  @NonNull
  public static FragmentMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementing class decides how the value reaches the views; the base class only declares
   * the field and its getter.
   */
  public abstract void setHasLockedCamera(@Nullable Boolean hasLockedCamera);

  @Nullable
  public Boolean getHasLockedCamera() {
    return mHasLockedCamera;
  }

  public abstract void setDeletedCamerasLeft(@Nullable Boolean deletedCamerasLeft);

  @Nullable
  public Boolean getDeletedCamerasLeft() {
    return mDeletedCamerasLeft;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setHasCamera(@Nullable Boolean hasCamera);

  @Nullable
  public Boolean getHasCamera() {
    return mHasCamera;
  }

  public abstract void setHasDeletedCamera(@Nullable Boolean hasDeletedCamera);

  @Nullable
  public Boolean getHasDeletedCamera() {
    return mHasDeletedCamera;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on fragment_my_devices resolving to a subclass of this type.
   */
  @Deprecated
  public static FragmentMyDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyDevicesBinding)bind(component, view, R.layout.fragment_my_devices);
  }

  @Deprecated
  @NonNull
  public static FragmentMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyDevicesBinding)inflateInternal(inflater, R.layout.fragment_my_devices, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument overload with a null parent and attachToRoot set to false.
   */
  @Deprecated
  @NonNull
  public static FragmentMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMyDevicesBinding)inflateInternal(inflater, R.layout.fragment_my_devices, null, false, component);
  }
}
