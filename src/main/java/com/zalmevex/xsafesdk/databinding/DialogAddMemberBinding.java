/*
 * Defines the binding for the dialog_add_member layout. It exposes the dialog's save button,
 * header, section image, cancel icon, two input layouts and title, plus one bindable click
 * handler. The static inflate and bind overloads return a concrete binding through the data
 * binding library. setClickHandler is left abstract, so that subclass decides which views receive
 * the handler.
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
import com.zalmevex.xsafesdk.utils.customViews.TilLayout;

public abstract class DialogAddMemberBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnSave;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeImageView ivCancel;

  /**
   * Custom input layouts for the mobile number and the name. They are read directly by callers,
   * not through bindable properties.
   */
  @NonNull
  public final TilLayout tilMobile;

  @NonNull
  public final TilLayout tilName;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * The only bindable property. Its getter returns the last value that the concrete setter stored.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Receives the views in the fixed order the concrete binding passes them and stores each one.
   */
  public DialogAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnSave, ConstraintLayout clHeader, XsafeImageView imgSection,
      XsafeImageView ivCancel, TilLayout tilMobile, TilLayout tilName, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clHeader = clHeader;
    this.imgSection = imgSection;
    this.ivCancel = ivCancel;
    this.tilMobile = tilMobile;
    this.tilName = tilName;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing class also flags the change and requests a rebind, so the new handler reaches
   * the views on the next binding pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return this.mClickHandler;
  }

  @NonNull
  public static DialogAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot works as in LayoutInflater: true adds the view to root, and false uses root only
   * for layout parameters.
   */
  @Deprecated
  @NonNull
  public static DialogAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogAddMemberBinding>inflateInternal(inflater, R.layout.dialog_add_member, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<DialogAddMemberBinding>inflateInternal(inflater, R.layout.dialog_add_member, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which should be the root inflated from dialog_add_member. The result
   * is cast to this type.
   */
  @Deprecated
  public static DialogAddMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogAddMemberBinding)bind(bindingComponent, view, R.layout.dialog_add_member);
  }

  public static DialogAddMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
