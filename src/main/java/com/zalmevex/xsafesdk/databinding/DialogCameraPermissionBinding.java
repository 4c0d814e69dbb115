/*
 * Declares the typed view references and the bindable click handler for the camera-permission
 * dialog layout, plus static factories that inflate that layout or bind an existing view to it.
 * Concrete subclasses implement setClickHandler and fill the view fields through this constructor.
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

public abstract class DialogCameraPermissionBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnCamPermission;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final XsafeImageView imageView2;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final XsafeTextView subTitle;

  @NonNull
  public final XsafeTextView title;

  /**
   * The subclass setter writes this field; getClickHandler returns whatever was last set, or null
   * before any set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument becomes a final field
   * and is never reassigned.
   */
  public DialogCameraPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnCamPermission, ConstraintLayout constraintLayout2, XsafeImageView imageView2,
      XsafeImageView ivClose, XsafeTextView subTitle, XsafeTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamPermission = btnCamPermission;
    this.constraintLayout2 = constraintLayout2;
    this.imageView2 = imageView2;
    this.ivClose = ivClose;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; when attachToRoot is true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Every inflate overload ends in inflateInternal with the dialog_camera_permission layout.
    return ViewDataBinding.<DialogCameraPermissionBinding>inflateInternal(inflater, R.layout.dialog_camera_permission, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogCameraPermissionBinding>inflateInternal(inflater, R.layout.dialog_camera_permission, root, attachToRoot, bindingComponent);
  }

  public static DialogCameraPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCameraPermissionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a dialog_camera_permission layout, and the result is cast to
    // this type.
    return (DialogCameraPermissionBinding)bind(bindingComponent, view, R.layout.dialog_camera_permission);
  }
}
