/*
 * Declares the typed view fields and two bindable variables, a click handler and an error flag,
 * for the camera name dialog. The setters are left abstract for a subclass to implement. The
 * static inflate and bind overloads resolve the dialog_camera_name layout through ViewDataBinding,
 * and those without a component argument pass the library's default component.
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

public abstract class DialogCameraNameBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding instance always
   * refers to the views of a single inflated layout.
   */
  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnDone;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView cancel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLl;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView imgSection;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.customViews.TilLayout tilLay;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView title;

  /**
   * Written only by the subclass setter, which is also where rebinding is triggered;
   * getClickHandler just returns it.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mError;

  public DialogCameraNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnDone,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView cancel,
      androidx.constraintlayout.widget.ConstraintLayout headerLl,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView imgSection,
      com.zalmevex.xsafesdk.utils.customViews.TilLayout tilLay,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView title) {
    // Passes the local field count to ViewDataBinding, which uses it to track observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.cancel = cancel;
    this.headerLl = headerLl;
    this.imgSection = imgSection;
    this.tilLay = tilLay;
    this.title = title;
  }

  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

  @Nullable
  public android.view.View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setError(@Nullable Boolean error);

  @Nullable
  public Boolean getError() {
    return mError;
  }

  @NonNull
  public static DialogCameraNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root as a child; root may be null
    // only when not attaching.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCameraNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DialogCameraNameBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_camera_name layout for the cast in the
    // two-argument overload to succeed.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCameraNameBinding>inflateInternal(inflater, R.layout.dialog_camera_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCameraNameBinding>inflateInternal(inflater, R.layout.dialog_camera_name, null, false, component);
  }

  @Deprecated
  public static DialogCameraNameBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up or creates the binding for this layout id; the result is cast to
    // this type.
    return (DialogCameraNameBinding)bind(component, view, R.layout.dialog_camera_name);
  }
}
