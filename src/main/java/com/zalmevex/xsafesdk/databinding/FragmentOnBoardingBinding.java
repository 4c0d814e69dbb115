/*
 * Abstract data binding for the fragment_on_boarding layout, holding final references to its
 * start-scan button, serial-code item, QR animation layout, dividers, scroll view, text view and
 * toolbar, plus one bindable click listener. Its inflate overloads end in inflateInternal with
 * R.layout.fragment_on_boarding, and its bind overloads wrap an already inflated view; the
 * subclass supplies the views and implements setClickHandler.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.AnimLayout;
import com.zalmevex.xsafesdk.utils.customViews.CustomItemInfo;
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar;

public abstract class FragmentOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnStartScan;

  @NonNull
  public final CustomItemInfo iSerialCode;

  @NonNull
  public final View itemDivider1;

  @NonNull
  public final View itemDivider2;

  @NonNull
  public final AnimLayout ivQr;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final XsafeTextView scanDevice;

  @NonNull
  public final OnBoardingToolBar toolbar;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Views are stored as passed, so the subclass must supply them in this parameter order.
   */
  public FragmentOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnStartScan, CustomItemInfo iSerialCode, View itemDivider1, View itemDivider2,
      AnimLayout ivQr, NestedScrollView nsv, XsafeTextView scanDevice, OnBoardingToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartScan = btnStartScan;
    this.iSerialCode = iSerialCode;
    this.itemDivider1 = itemDivider1;
    this.itemDivider2 = itemDivider2;
    this.ivQr = ivQr;
    this.nsv = nsv;
    this.scanDevice = scanDevice;
    this.toolbar = toolbar;
  }

  /**
   * The subclass records the listener and defers wiring it to btnStartScan until its next rebind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; with attachToRoot true the view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_on_boarding, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller decides where the root view goes.
    return ViewDataBinding.<FragmentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_on_boarding, null, false, bindingComponent);
  }

  public static FragmentOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnBoardingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a general ViewDataBinding, hence the cast for
    // R.layout.fragment_on_boarding.
    return (FragmentOnBoardingBinding)bind(bindingComponent, view, R.layout.fragment_on_boarding);
  }
}
