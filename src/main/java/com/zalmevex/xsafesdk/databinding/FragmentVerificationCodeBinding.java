/*
 * Declares the typed view references and the two bindable variables, isScrolled and clickHandler,
 * for the fragment_verification_code layout, and leaves the setters abstract for an implementing
 * class. Static inflate and bind helpers create an instance either through a LayoutInflater or
 * from a View that is already inflated. The shorter forms pass the default DataBindingComponent to
 * the longer ones, which hand the layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnNegative;

  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final RecyclerView rvCamera;

  @NonNull
  public final Space space;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Holds the last value given to setIsScrolled. It is null until set, and the getter returns it
   * as stored, without unboxing.
   */
  @Bindable
  protected Boolean mIsScrolled;

  /**
   * Holds the listener given to setClickHandler; the implementation wraps it before attaching it
   * to views.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Receives views that the implementation has already located and cast from its bindings array.
   * _localFieldCount is the number of observable fields it watches.
   */
  public FragmentVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnNegative, XsafeButton btnPositive, ConstraintLayout clTitle,
      XsafeImageView ivClose, RecyclerView rvCamera, Space space, XsafeTextView tvSubTitle,
      XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.rvCamera = rvCamera;
    this.space = space;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * In the implementation this stores the value, marks it dirty and schedules a rebind, so views
   * update on a later pass rather than right away.
   */
  public abstract void setIsScrolled(@Nullable Boolean IsScrolled);

  @Nullable
  public Boolean getIsScrolled() {
    return mIsScrolled;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View view) {
    // The cast in the longer form assumes the view was inflated from fragment_verification_code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_verification_code and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_verification_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_verification_code, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and view; the result is cast to
    // this type.
    return (FragmentVerificationCodeBinding) bind(component, view, R.layout.fragment_verification_code);
  }
}
