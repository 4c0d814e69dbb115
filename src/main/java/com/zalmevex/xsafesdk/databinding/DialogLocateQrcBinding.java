/*
 * Declares the view holder for the QR-code locating dialog: public final references to a camera
 * list, a cancel icon, a title block and an error label, plus one bindable click handler set
 * through an abstract setter. The static inflate and bind methods create or attach a binding for
 * R.layout.dialog_locate_qrc. The short overloads supply DataBindingUtil's default component.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogLocateQrcBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cameraRcv;

  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeTextView listError;

  @NonNull
  public final XsafeTextView subTitle;

  @NonNull
  public final XsafeTextView title;

  /**
   * Returned by getClickHandler. It is written only by a subclass's setClickHandler and is null
   * before that.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Stores each view once; _localFieldCount is the number of observable fields the base class
   * should track.
   */
  public DialogLocateQrcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cameraRcv, XsafeImageView cancel, ConstraintLayout clTitle,
      XsafeImageView indicator, XsafeTextView listError, XsafeTextView subTitle,
      XsafeTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraRcv = cameraRcv;
    this.cancel = cancel;
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.listError = listError;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * The subclass decides whether the handler is attached to any view.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogLocateQrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; otherwise it is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLocateQrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLocateQrcBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating one; the cast assumes the view came from
    // dialog_locate_qrc.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLocateQrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this fixed layout id.
    return ViewDataBinding.<DialogLocateQrcBinding>inflateInternal(inflater, R.layout.dialog_locate_qrc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLocateQrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLocateQrcBinding>inflateInternal(inflater, R.layout.dialog_locate_qrc, null, false, component);
  }

  @Deprecated
  public static DialogLocateQrcBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLocateQrcBinding)bind(component, view, R.layout.dialog_locate_qrc);
  }
}
