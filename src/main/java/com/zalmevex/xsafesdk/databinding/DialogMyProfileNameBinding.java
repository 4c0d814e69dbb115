/*
 * Holds typed references to the seven views of the dialog_my_profile_name layout and two bindable
 * variables, a click handler and an error flag, whose setters a subclass implements. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component when none is passed, and casts the resulting binding to this
 * type.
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

public abstract class DialogMyProfileNameBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ConstraintLayout headerLl;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeTextView nameDesc;

  @NonNull
  public final TilLayout tilLay;

  @NonNull
  public final XsafeTextView title;

  /**
   * Written by the subclass setter; the getter returns it as is, null until set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * A Boolean rather than boolean, so null stays distinct from false.
   */
  @Bindable
  protected Boolean mError;

  public DialogMyProfileNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, XsafeImageView cancel, ConstraintLayout headerLl,
      XsafeImageView imgSection, XsafeTextView nameDesc, TilLayout tilLay, XsafeTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.cancel = cancel;
    this.headerLl = headerLl;
    this.imgSection = imgSection;
    this.nameDesc = nameDesc;
    this.tilLay = tilLay;
    this.title = title;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setError(@Nullable Boolean error);

  @Nullable
  public Boolean getError() {
    return mError;
  }

  @NonNull
  public static DialogMyProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMyProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogMyProfileNameBinding>inflateInternal(inflater, R.layout.dialog_my_profile_name, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMyProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<DialogMyProfileNameBinding>inflateInternal(inflater, R.layout.dialog_my_profile_name, null, false, component);
  }

  public static DialogMyProfileNameBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_my_profile_name, creating the binding from its
    // existing tree instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyProfileNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMyProfileNameBinding)bind(component, view, R.layout.dialog_my_profile_name);
  }
}
