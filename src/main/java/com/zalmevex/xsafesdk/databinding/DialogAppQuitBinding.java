/*
 * Defines the binding for the dialog_app_quit layout. Its fields expose the title and button
 * containers, indicator and close images, error and description text, and the cancel and confirm
 * buttons. It also holds one bindable click handler. Instances come from the static inflate or
 * bind overloads through the data binding library. setClickHandler is abstract, so the concrete
 * binding decides which views receive the handler.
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

public abstract class DialogAppQuitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clQuitBtns;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivClose;

  /**
   * Declared as a text view despite its prefix, so it takes text calls rather than image calls.
   */
  @NonNull
  public final XsafeTextView ivError;

  /**
   * The cancel and confirm buttons of the quit prompt, held inside clQuitBtns in the layout's view
   * tree.
   */
  @NonNull
  public final XsafeButton quitCancel;

  @NonNull
  public final XsafeButton quitConfirm;

  @NonNull
  public final XsafeTextView quitDes;

  /**
   * The only bindable property, returned as stored by getClickHandler.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Stores the views the concrete binding passes, in the fixed order of the parameters.
   * _localFieldCount goes to ViewDataBinding.
   */
  public DialogAppQuitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clQuitBtns, ConstraintLayout clTitle, XsafeImageView indicator,
      XsafeImageView ivClose, XsafeTextView ivError, XsafeButton quitCancel,
      XsafeButton quitConfirm, XsafeTextView quitDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQuitBtns = clQuitBtns;
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.quitCancel = quitCancel;
    this.quitConfirm = quitConfirm;
    this.quitDes = quitDes;
  }

  /**
   * The implementing class applies the handler to its views on the next binding pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return this.mClickHandler;
  }

  @NonNull
  public static DialogAppQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root. With false, root only supplies layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static DialogAppQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogAppQuitBinding>inflateInternal(inflater, R.layout.dialog_app_quit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogAppQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and no parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static DialogAppQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogAppQuitBinding>inflateInternal(inflater, R.layout.dialog_app_quit, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which should be the root inflated from dialog_app_quit. The result is
   * cast to this type.
   */
  @Deprecated
  public static DialogAppQuitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogAppQuitBinding)bind(bindingComponent, view, R.layout.dialog_app_quit);
  }

  /**
   * Binds an existing view using DataBindingUtil's default component.
   */
  public static DialogAppQuitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
