/*
 * Holds typed references to the views of the shop options dialog layout, named as prepaid and
 * postpaid rows, a close icon, a logo shape and title texts, plus one bindable click listener.
 * Instances come from the static inflate or bind methods, which pass R.layout.dialog_shop_options
 * to ViewDataBinding. setClickHandler is abstract, so a concrete subclass decides how the listener
 * reaches the views; getClickHandler returns the last stored listener or null.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

/**
 * All view fields are final and non-null, and each is assigned once in the constructor.
 */
public abstract class DialogShopOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPostpaid;

  @NonNull
  public final ConstraintLayout clPrepaid;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final XsafeImageView ivPostpaidArrow;

  @NonNull
  public final XsafeImageView ivPrepaidArrow;

  @NonNull
  public final XsafeShapeView svLogo;

  @NonNull
  public final XsafeTextView tvPostpaid;

  @NonNull
  public final XsafeTextView tvPrepaid;

  @NonNull
  public final XsafeTextView tvSubtitle;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Starts null until a subclass setter stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Only copies the views the caller already found into the fields, in parameter order; nothing is
   * looked up here.
   */
  public DialogShopOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPostpaid, ConstraintLayout clPrepaid, XsafeImageView indicator,
      XsafeImageView ivClose, XsafeImageView ivPostpaidArrow, XsafeImageView ivPrepaidArrow,
      XsafeShapeView svLogo, XsafeTextView tvPostpaid, XsafeTextView tvPrepaid,
      XsafeTextView tvSubtitle, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPostpaid = clPostpaid;
    this.clPrepaid = clPrepaid;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.ivPostpaidArrow = ivPostpaidArrow;
    this.ivPrepaidArrow = ivPrepaidArrow;
    this.svLogo = svLogo;
    this.tvPostpaid = tvPostpaid;
    this.tvPrepaid = tvPrepaid;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static DialogShopOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the tree is not attached to anything.
   */
  @NonNull
  public static DialogShopOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with the shop options layout id.
   */
  @Deprecated
  @NonNull
  public static DialogShopOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogShopOptionsBinding>inflateInternal(inflater, R.layout.dialog_shop_options, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogShopOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogShopOptionsBinding>inflateInternal(inflater, R.layout.dialog_shop_options, null, false, bindingComponent);
  }

  /**
   * Expects a view tree inflated from dialog_shop_options and uses the default binding component.
   */
  public static DialogShopOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShopOptionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The static ViewDataBinding.bind helper is keyed on the layout id, and its result is cast to
    // this type.
    return (DialogShopOptionsBinding)bind(bindingComponent, view, R.layout.dialog_shop_options);
  }
}
