/*
 * Abstract binding for the dialog_locate_qrc_detail layout: it holds final references to eight of
 * the layout's views and two bindable variables, a click listener and a Boolean error flag, whose
 * setters a subclass must supply. Every inflate and bind factory funnels into
 * ViewDataBinding.inflateInternal or the base bind with that layout id. Where the caller passes no
 * component, the factory fills in DataBindingUtil.getDefaultComponent(), and the data binding
 * runtime picks the concrete type of the returned instance.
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

public abstract class DialogLocateQrcDetailBinding extends ViewDataBinding {

  /**
   * Listener that the concrete subclass wires to the clickable views during binding; only the
   * subclass setter writes it, and getClickHandler reads it back unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Boxed, so it can be null when the layout has not been given a value.
   */
  @Bindable
  protected Boolean mError;

  @NonNull
  public final XsafeButton btnStartScan;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final XsafeImageView ivDevice;

  @NonNull
  public final XsafeTextView title;

  /**
   * Stores each view reference as passed, with no null checks; _localFieldCount is forwarded to
   * the base class, which uses it for tracking observable fields.
   */
  public DialogLocateQrcDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnStartScan, ConstraintLayout clTitle, ConstraintLayout constraintLayout,
      XsafeImageView indicator, XsafeImageView ivBack, XsafeImageView ivClose,
      XsafeImageView ivDevice, XsafeTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartScan = btnStartScan;
    this.clTitle = clTitle;
    this.constraintLayout = constraintLayout;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDevice = ivDevice;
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
  public static DialogLocateQrcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLocateQrcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLocateQrcDetailBinding>inflateInternal(inflater, R.layout.dialog_locate_qrc_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static DialogLocateQrcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLocateQrcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLocateQrcDetailBinding>inflateInternal(inflater, R.layout.dialog_locate_qrc_detail, null, false, component);
  }

  public static DialogLocateQrcDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLocateQrcDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id against the given view and returns a
    // general ViewDataBinding, hence the cast.
    return (DialogLocateQrcDetailBinding)bind(component, view, R.layout.dialog_locate_qrc_detail);
  }
}
