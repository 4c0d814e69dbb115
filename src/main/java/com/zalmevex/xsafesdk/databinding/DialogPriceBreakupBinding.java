/*
 * Declares the data-binding holder for the price breakup dialog: typed references to its pay
 * button, title bar, indicator, close icon, price list and title, plus a bindable click handler. A
 * subclass constructor fills the fields from views it locates and implements setClickHandler. The
 * static inflate and bind methods delegate to the data binding library, using the default
 * component when none is given.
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

public abstract class DialogPriceBreakupBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnPay;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final RecyclerView rvPrices;

  @NonNull
  public final XsafeTextView tvTitle;

  @Bindable
  protected View.OnClickListener mClickHandler;

  public DialogPriceBreakupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnPay, ConstraintLayout clTitle, XsafeImageView indicator,
      XsafeImageView ivClose, RecyclerView rvPrices, XsafeTextView tvTitle) {
    // The local field count tells the library how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.rvPrices = rvPrices;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation shown stores the handler, sets its dirty bit, notifies observers and
   * requests a rebind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogPriceBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and lets the four-argument overload do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPriceBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPriceBreakupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPriceBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_price_breakup under root and returns its binding.
    // attachToRoot keeps its usual LayoutInflater meaning.
    return ViewDataBinding.<DialogPriceBreakupBinding>inflateInternal(inflater, R.layout.dialog_price_breakup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPriceBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPriceBreakupBinding>inflateInternal(inflater, R.layout.dialog_price_breakup, null, false, component);
  }

  @Deprecated
  public static DialogPriceBreakupBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under the dialog_price_breakup layout id and casts
    // it to this type.
    return (DialogPriceBreakupBinding)bind(component, view, R.layout.dialog_price_breakup);
  }
}
