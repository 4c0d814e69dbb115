/*
 * Declares the views of the fragment_login_mobile_num layout and its click handler, with
 * setClickHandler left to FragmentLoginMobileNumBindingImpl. The static inflate methods inflate
 * that layout through ViewDataBinding.inflateInternal, and bind attaches to a view already
 * inflated from it. Overloads without a component use DataBindingUtil's default.
 */
package com.zalmevex.xsafesdk.databinding;

import com.zalmevex.xsafesdk.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginMobileNumBinding extends ViewDataBinding {

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnContinue;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsv;

  @NonNull
  public final Space space;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView subTitle;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.customViews.TilLayout tilLay;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView title;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvTerms;

  /**
   * Read by getClickHandler; the implementing setter assigns it before requesting the rebind that
   * puts it on btnContinue.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickHandler;

  /**
   * The views are stored as given; the implementing class supplies them from its mapped array, for
   * example slot 7 for space.
   */
  public FragmentLoginMobileNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnContinue,
      androidx.core.widget.NestedScrollView nsv, Space space,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView subTitle,
      com.zalmevex.xsafesdk.utils.customViews.TilLayout tilLay,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView title,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.nsv = nsv;
    this.space = space;
    this.subTitle = subTitle;
    this.tilLay = tilLay;
    this.title = title;
    this.tvTerms = tvTerms;
  }

  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

  @Nullable
  public android.view.View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentLoginMobileNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginMobileNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the layout's root unattached, for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_mobile_num, null, false, component);
  }

  @NonNull
  public static FragmentLoginMobileNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters, and attachToRoot decides whether the new
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginMobileNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_mobile_num, root, attachToRoot, component);
  }

  public static FragmentLoginMobileNumBinding bind(@NonNull View view) {
    // Works on a view already inflated from fragment_login_mobile_num, for example by a plain
    // LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginMobileNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind pick the binding class; the cast narrows its
    // ViewDataBinding result.
    return (FragmentLoginMobileNumBinding)bind(component, view, R.layout.fragment_login_mobile_num);
  }
}
