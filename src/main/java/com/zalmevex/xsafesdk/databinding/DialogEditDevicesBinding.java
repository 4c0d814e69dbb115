/*
 * Declares the data-binding form of the edit-devices dialog: view fields for a done button, a
 * close icon, a title bar, an indicator, the title text and a RecyclerView of devices, plus a
 * bindable click-handler variable. Every static inflate and bind method routes to ViewDataBinding
 * for the dialog_edit_devices layout, which returns an instance of a concrete subclass of this
 * type. setClickHandler is abstract so that subclass can store the handler and schedule a rebind,
 * while getClickHandler reads back whatever handler was stored last.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogEditDevicesBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Protected so the implementing subclass can write it in setClickHandler; it is null until a
   * handler is set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * _localFieldCount tells the base class how many observable objects it tracks, and the
   * implementing subclass passes 0.
   */
  public DialogEditDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, ConstraintLayout clTitle, XsafeImageView indicator,
      XsafeImageView ivClose, RecyclerView rvDevices, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.rvDevices = rvDevices;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    // Returns null before any handler is set or after null is passed to setClickHandler.
    return mClickHandler;
  }

  @NonNull
  public static DialogEditDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is whatever was last set through
    // DataBindingUtil.setDefaultComponent, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater; with a root and false, the root only supplies
    // layout params.
    return ViewDataBinding.<DialogEditDevicesBinding>inflateInternal(inflater, R.layout.dialog_edit_devices, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned binding's root is detached until the caller
    // adds it.
    return ViewDataBinding.<DialogEditDevicesBinding>inflateInternal(inflater, R.layout.dialog_edit_devices, null, false, component);
  }

  public static DialogEditDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_edit_devices layout, since that layout id is passed
    // along to pick the binding class.
    return (DialogEditDevicesBinding)bind(component, view, R.layout.dialog_edit_devices);
  }
}
