/*
 * Abstract data-binding class for the dialog_cam_vc layout. It holds final references to the
 * dialog's buttons, containers, images, text views and input layout, plus one bindable click
 * handler whose setter a subclass supplies along with the binding pass. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with this layout's resource
 * ID. They use DataBindingUtil's default component unless the caller passes one.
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

public abstract class DialogCamVcBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final ConstraintLayout clCameraInfo;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeImageView ivCamera;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final TilLayout tilVerification;

  @NonNull
  public final XsafeTextView tvCameraModel;

  @NonNull
  public final XsafeTextView tvCameraName;

  @NonNull
  public final XsafeTextView tvCameraSerial;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  @NonNull
  public final View view1;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Receives views that the subclass has already pulled from the inflated layout; _localFieldCount
   * is the number of observable fields the binding tracks, 0 in DialogCamVcBindingImpl.
   */
  public DialogCamVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnPositive, ConstraintLayout clCameraInfo, ConstraintLayout clHeader,
      ConstraintLayout clTop, XsafeImageView imgSection, XsafeImageView ivCamera,
      XsafeImageView ivClose, TilLayout tilVerification, XsafeTextView tvCameraModel,
      XsafeTextView tvCameraName, XsafeTextView tvCameraSerial, XsafeTextView tvSubTitle,
      XsafeTextView tvTitle, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.clCameraInfo = clCameraInfo;
    this.clHeader = clHeader;
    this.clTop = clTop;
    this.imgSection = imgSection;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.tilVerification = tilVerification;
    this.tvCameraModel = tvCameraModel;
    this.tvCameraName = tvCameraName;
    this.tvCameraSerial = tvCameraSerial;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  /**
   * DialogCamVcBindingImpl stores the handler, sets a dirty bit and requests a rebind, so views
   * get the listener only after the next binding pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    // Returns the handler last stored, which may be null.
    return mClickHandler;
  }

  @NonNull
  public static DialogCamVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads route to the deprecated ones with the default component, so all
    // inflation goes through inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCamVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
@Deprecated
  public static DialogCamVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is left detached and the caller
    // must add it.
    return ViewDataBinding.<DialogCamVcBinding>inflateInternal(inflater, R.layout.dialog_cam_vc, root, attachToRoot, component);
  }

  @NonNull
@Deprecated
  public static DialogCamVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCamVcBinding>inflateInternal(inflater, R.layout.dialog_cam_vc, null, false, component);
  }

  /**
   * For a view already inflated from dialog_cam_vc; the cast assumes the binding found for that
   * layout is this type.
   */
  public static DialogCamVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCamVcBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCamVcBinding)bind(component, view, R.layout.dialog_cam_vc);
  }
}
