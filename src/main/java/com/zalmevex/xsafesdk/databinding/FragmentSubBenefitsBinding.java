/*
 * Abstract data-binding holder for the sub-benefits layout. It exposes five child views and one
 * bindable click listener, whose setter is left to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with fragment_sub_benefits, and every bind overload ends in
 * ViewDataBinding.bind. When no component is given, both use DataBindingUtil's default component.
 * These library calls create the concrete binding that maps the views and applies the listener.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentSubBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final XsafeTextView tvConds;

  @NonNull
  public final XsafeTextView tvTitle;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already resolved from the layout, so this constructor only stores them.
   */
  public FragmentSubBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnPositive, XsafeImageView ivClose, RecyclerView rvBenefits,
      XsafeTextView tvConds, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.rvBenefits = rvBenefits;
    this.tvConds = tvConds;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and schedule a rebind; the listener reaches the views only
   * when that rebind runs.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentSubBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the one-argument overload, this passes a parent so its layout params apply, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_benefits, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSubBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubBenefitsBinding>inflateInternal(inflater, R.layout.fragment_sub_benefits, null, false, component);
  }

  public static FragmentSubBenefitsBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component instead of inflating a new
    // one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base class resolves the binding through the fragment_sub_benefits
    // layout id.
    return (FragmentSubBenefitsBinding)bind(component, view, R.layout.fragment_sub_benefits);
  }
}
