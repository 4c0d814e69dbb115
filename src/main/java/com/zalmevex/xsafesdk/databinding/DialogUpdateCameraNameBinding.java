/*
 * Declares the typed handle for the dialog_update_camera_name layout. It holds six final view
 * references handed in by a subclass constructor, one bindable click handler, and static
 * factories. Each inflate overload ends in inflateInternal with this layout id, and bind ends in
 * the base bind with the same id. Both fill in DataBindingUtil's default component when none is
 * passed. The concrete subclass decides how the click handler reaches the views.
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

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.TilLayout;

public abstract class DialogUpdateCameraNameBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeImageView ivCancel;

  @NonNull
  public final TilLayout tilLay;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Written only by the subclass's setClickHandler; getClickHandler just reads it back, so it
   * stays null until a handler is set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The view arguments arrive already resolved from the inflated layout, in this fixed order;
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding.
   */
  public DialogUpdateCameraNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, ConstraintLayout clHeader, XsafeImageView imgSection,
      XsafeImageView ivCancel, TilLayout tilLay, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.clHeader = clHeader;
    this.imgSection = imgSection;
    this.ivCancel = ivCancel;
    this.tilLay = tilLay;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogUpdateCameraNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpdateCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through the given component and returns the binding for
    // its root; with attachToRoot true the root is also added to root.
    return ViewDataBinding.<DialogUpdateCameraNameBinding>inflateInternal(inflater, R.layout.dialog_update_camera_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUpdateCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateCameraNameBinding>inflateInternal(inflater, R.layout.dialog_update_camera_name, null, false, component);
  }

  public static DialogUpdateCameraNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateCameraNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_update_camera_name layout; the base bind looks
    // the binding up by this layout id.
    return (DialogUpdateCameraNameBinding)bind(component, view, R.layout.dialog_update_camera_name);
  }
}
