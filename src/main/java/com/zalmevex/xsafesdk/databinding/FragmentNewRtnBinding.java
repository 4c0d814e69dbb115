/*
 * Describes the fragment_new_rtn layout to the rest of the code. Its ten views are held in final
 * fields that the constructor sets once. One bindable click listener is kept in mClickHandler, and
 * its setter is left abstract for the implementing class. Every bind and inflate overload leads to
 * the base class's bind or inflateInternal with R.layout.fragment_new_rtn, using DataBindingUtil's
 * default component unless one is supplied.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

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

public abstract class FragmentNewRtnBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnContinue;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clTil;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final Space spacer;

  @NonNull
  public final XsafeTextView subTitle;

  @NonNull
  public final TilLayout tilLay;

  @NonNull
  public final TilLayout tilLayEmail;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * The getter returns this field as it stands, which is null until something assigns it.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The views are assigned in the order given, and the final fields keep each reference fixed
   * after construction.
   */
  public FragmentNewRtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnContinue, ConstraintLayout clBody, ConstraintLayout clTil,
      ConstraintLayout clToolbar, XsafeImageView ivBack, Space spacer, XsafeTextView subTitle,
      TilLayout tilLay, TilLayout tilLayEmail, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clBody = clBody;
    this.clTil = clTil;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.spacer = spacer;
    this.subTitle = subTitle;
    this.tilLay = tilLay;
    this.tilLayEmail = tilLayEmail;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds a view that has already been inflated, passing the default component through the
   * deprecated overload.
   */
  public static FragmentNewRtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewRtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Subclasses must store the listener in mClickHandler, or getClickHandler will not reflect the
   * call.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentNewRtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewRtnBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewRtnBinding)bind(component, view, R.layout.fragment_new_rtn);
  }

  @Deprecated
  @NonNull
  public static FragmentNewRtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewRtnBinding)inflateInternal(inflater, R.layout.fragment_new_rtn, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument overload with a null root and attachToRoot set to false.
   */
  @Deprecated
  @NonNull
  public static FragmentNewRtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewRtnBinding)inflateInternal(inflater, R.layout.fragment_new_rtn, null, false, component);
  }
}
