/*
 * Abstract binding for the camera option dialog. It holds final references to the dialog's views
 * and two bindable variables, a click handler and a shared flag, whose setters a subclass
 * implements. The static inflate and bind overloads all resolve through ViewDataBinding with the
 * dialog_camera_option layout, and those without a component argument pass the library's default
 * component. Callers read the view fields directly and change the variables only through the
 * abstract setters.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;

public abstract class DialogCameraOptionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clEditPermission;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSetting;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clShare;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Like the other view fields, set once by the constructor and never reassigned.
   */
  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView indicator;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivCamera;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivCancel;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivEdit;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivSetting;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivShare;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvEdit;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSetting;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvShare;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSubTitle;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvTitle;

  /**
   * Protected so the subclass setter can assign it; getClickHandler returns it as stored.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickHandler;

  /**
   * Boxed, so null is a state distinct from false; getIsShared returns whichever was last stored
   * by the subclass setter.
   */
  @Bindable
  protected Boolean mIsShared;

  /**
   * The parameter order must match the order in which a subclass casts its bindings slots, because
   * arguments are assigned by position.
   */
  public DialogCameraOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContent,
      androidx.constraintlayout.widget.ConstraintLayout clEditPermission,
      androidx.constraintlayout.widget.ConstraintLayout clSetting,
      androidx.constraintlayout.widget.ConstraintLayout clShare,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      View divider,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView indicator,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivCamera,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivCancel,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivEdit,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivSetting,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivShare,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvEdit,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSetting,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvShare,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSubTitle,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvTitle) {
    // The local field count is handed to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clEditPermission = clEditPermission;
    this.clSetting = clSetting;
    this.clShare = clShare;
    this.clTitle = clTitle;
    this.divider = divider;
    this.indicator = indicator;
    this.ivCamera = ivCamera;
    this.ivCancel = ivCancel;
    this.ivEdit = ivEdit;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.tvEdit = tvEdit;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so which views receive the handler and when they rebind is decided by the subclass.
   */
  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

  @Nullable
  public android.view.View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Abstract, so how the shared flag affects the views is left to the subclass.
   */
  public abstract void setIsShared(@Nullable Boolean isShared);

  @Nullable
  public Boolean getIsShared() {
    return mIsShared;
  }

  @NonNull
  public static DialogCameraOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the default component is
    // supplied here.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCameraOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DialogCameraOptionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_camera_option layout for the cast in the
    // two-argument overload to succeed.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCameraOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null, and all overloads end here with R.layout.dialog_camera_option.
    return ViewDataBinding.<DialogCameraOptionBinding>inflateInternal(inflater, R.layout.dialog_camera_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCameraOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<DialogCameraOptionBinding>inflateInternal(inflater, R.layout.dialog_camera_option, null, false, component);
  }

  @Deprecated
  public static DialogCameraOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding returns the binding for this view and layout id; the result is cast to this
    // type.
    return (DialogCameraOptionBinding)bind(component, view, R.layout.dialog_camera_option);
  }
}
