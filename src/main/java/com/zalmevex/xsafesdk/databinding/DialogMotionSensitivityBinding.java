/*
 * Abstract binding for the dialog_motion_sensitivity layout, giving typed access to nine views,
 * among them a PlottedDragProgress and the low, high and level labels. It also holds a bindable
 * click listener whose setter is left abstract. The inflate and bind factories all reach
 * ViewDataBinding.inflateInternal or the base bind with this layout id, substituting
 * DataBindingUtil.getDefaultComponent() where no component is passed.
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
import com.zalmevex.xsafesdk.utils.customViews.PlottedDragProgress;

public abstract class DialogMotionSensitivityBinding extends ViewDataBinding {

  /**
   * Holds whatever listener the subclass setter last received; getClickHandler returns it
   * unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @NonNull
  public final XsafeButton btnSave;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeImageView ivCancel;

  @NonNull
  public final PlottedDragProgress plottedProgress;

  @NonNull
  public final XsafeTextView tvHigh;

  @NonNull
  public final XsafeTextView tvLevel;

  @NonNull
  public final XsafeTextView tvLow;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Every view parameter is stored unchanged; _localFieldCount is forwarded to the base class,
   * which uses it for tracking observable fields.
   */
  public DialogMotionSensitivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XsafeButton btnSave, ConstraintLayout clHeader,
      XsafeImageView imgSection, XsafeImageView ivCancel, PlottedDragProgress plottedProgress,
      XsafeTextView tvHigh, XsafeTextView tvLevel, XsafeTextView tvLow, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clHeader = clHeader;
    this.imgSection = imgSection;
    this.ivCancel = ivCancel;
    this.plottedProgress = plottedProgress;
    this.tvHigh = tvHigh;
    this.tvLevel = tvLevel;
    this.tvLow = tvLow;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogMotionSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; with attachToRoot true the inflated root is added
   * to root.
   */
  @Deprecated
  @NonNull
  public static DialogMotionSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMotionSensitivityBinding>inflateInternal(inflater, R.layout.dialog_motion_sensitivity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the root.
   */
  @NonNull
  public static DialogMotionSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMotionSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMotionSensitivityBinding>inflateInternal(inflater, R.layout.dialog_motion_sensitivity, null, false, component);
  }

  public static DialogMotionSensitivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMotionSensitivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, hence the cast to this
    // type.
    return (DialogMotionSensitivityBinding)bind(component, view, R.layout.dialog_motion_sensitivity);
  }
}
