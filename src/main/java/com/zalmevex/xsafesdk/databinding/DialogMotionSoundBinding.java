/*
 * Base binding for the dialog_motion_sound layout: exposes its seven views as final fields and
 * holds the bindable click handler. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_motion_sound. Each fills in
 * DataBindingUtil.getDefaultComponent() when no component is given and casts the result to this
 * type. setClickHandler is abstract, so storing the handler and updating views falls to a
 * subclass.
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

public abstract class DialogMotionSoundBinding extends ViewDataBinding {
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
  public final XsafeTextView tvLevel;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Protected so the subclass setter can write it; it is null until a handler is set, and
   * getClickHandler returns it as is.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  public DialogMotionSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnSave, ConstraintLayout clHeader, XsafeImageView imgSection,
      XsafeImageView ivCancel, PlottedDragProgress plottedProgress, XsafeTextView tvLevel,
      XsafeTextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clHeader = clHeader;
    this.imgSection = imgSection;
    this.ivCancel = ivCancel;
    this.plottedProgress = plottedProgress;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogMotionSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMotionSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMotionSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogMotionSoundBinding)ViewDataBinding.<DialogMotionSoundBinding>inflateInternal(inflater, R.layout.dialog_motion_sound, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMotionSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogMotionSoundBinding)ViewDataBinding.<DialogMotionSoundBinding>inflateInternal(inflater, R.layout.dialog_motion_sound, null, false, component);
  }

  public static DialogMotionSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMotionSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding.bind returns for this layout id is a
    // DialogMotionSoundBinding, so the view should be the root of that layout.
    return (DialogMotionSoundBinding)bind(component, view, R.layout.dialog_motion_sound);
  }
}
