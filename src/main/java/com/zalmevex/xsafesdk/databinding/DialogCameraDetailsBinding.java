/*
 * Abstract data-binding class for the dialog_camera_details layout. It holds final references to
 * its done button, rows, switch, icons and text views, plus two bindable variables: a click
 * handler and a nullable offline flag. Both variables have getters here, while their setters and
 * the binding pass are left to a subclass. Every static inflate and bind overload passes this
 * layout's resource ID to ViewDataBinding, using DataBindingUtil's default component when none is
 * given.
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
import com.zalmevex.xsafesdk.utils.customViews.SwitchLayout;

public abstract class DialogCameraDetailsBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clFirmware;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clModel;

  @NonNull
  public final ConstraintLayout clSerial;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeImageView ivCancel;

  @NonNull
  public final XsafeImageView ivDeleteAnchor;

  @NonNull
  public final SwitchLayout swVc;

  @NonNull
  public final XsafeTextView tvDelete;

  @NonNull
  public final XsafeTextView tvFirmVersion;

  @NonNull
  public final XsafeTextView tvFirmware;

  @NonNull
  public final XsafeTextView tvModel;

  @NonNull
  public final XsafeTextView tvModelVersion;

  @NonNull
  public final XsafeTextView tvSerial;

  @NonNull
  public final XsafeTextView tvSerialVersion;

  @NonNull
  public final XsafeTextView tvTitle;

  @NonNull
  public final XsafeTextView tvUpdate;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Boxed Boolean, so null, the value before any set, is a third state distinct from false; code
   * that unboxes it must handle null first.
   */
  @Bindable
  protected Boolean mIsOffline;

  /**
   * Takes views that the subclass has already found in the inflated layout; _localFieldCount is
   * the number of observable fields the binding will watch.
   */
  public DialogCameraDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, ConstraintLayout clDelete, ConstraintLayout clFirmware,
      ConstraintLayout clHeader, ConstraintLayout clModel, ConstraintLayout clSerial,
      XsafeImageView imgSection, XsafeImageView ivCancel, XsafeImageView ivDeleteAnchor,
      SwitchLayout swVc, XsafeTextView tvDelete, XsafeTextView tvFirmVersion,
      XsafeTextView tvFirmware, XsafeTextView tvModel, XsafeTextView tvModelVersion,
      XsafeTextView tvSerial, XsafeTextView tvSerialVersion, XsafeTextView tvTitle,
      XsafeTextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.clDelete = clDelete;
    this.clFirmware = clFirmware;
    this.clHeader = clHeader;
    this.clModel = clModel;
    this.clSerial = clSerial;
    this.imgSection = imgSection;
    this.ivCancel = ivCancel;
    this.ivDeleteAnchor = ivDeleteAnchor;
    this.swVc = swVc;
    this.tvDelete = tvDelete;
    this.tvFirmVersion = tvFirmVersion;
    this.tvFirmware = tvFirmware;
    this.tvModel = tvModel;
    this.tvModelVersion = tvModelVersion;
    this.tvSerial = tvSerial;
    this.tvSerialVersion = tvSerialVersion;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  /**
   * The subclass must store the handler in mClickHandler and schedule a rebind for the change to
   * reach the views.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * The subclass must store the value in mIsOffline; passing null is allowed and differs from
   * false.
   */
  public abstract void setIsOffline(@Nullable Boolean isOffline);

  @Nullable
  public Boolean getIsOffline() {
    // Returns null, not false, until setIsOffline has been called with a value.
    return mIsOffline;
  }

  @NonNull
  public static DialogCameraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads route to the deprecated ones with the default component, so every
    // inflation ends in inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCameraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
@Deprecated
  public static DialogCameraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the view stays detached and the caller must add it.
    return ViewDataBinding.<DialogCameraDetailsBinding>inflateInternal(inflater, R.layout.dialog_camera_details, root, attachToRoot, component);
  }

  @NonNull
@Deprecated
  public static DialogCameraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCameraDetailsBinding>inflateInternal(inflater, R.layout.dialog_camera_details, null, false, component);
  }

  /**
   * For a view already inflated from dialog_camera_details; the cast assumes the binding found for
   * that layout is this type.
   */
  public static DialogCameraDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCameraDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCameraDetailsBinding)bind(component, view, R.layout.dialog_camera_details);
  }
}
