/*
 * Holds typed references to the nineteen views of the dialog_notification_schedule layout and two
 * bindable variables, a click handler and an isEdit flag, whose setters a subclass implements.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, using DataBindingUtil's default component when none is passed, and casts the result to this
 * type.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.wheelpicker.picker.TimeWheelPicker;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.chip.ChipGroup;

public abstract class DialogNotificationScheduleBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnSave;

  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ChipGroup chipDays;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TimeWheelPicker clWheel;

  @NonNull
  public final AppCompatCheckedTextView ctvEnd;

  @NonNull
  public final AppCompatCheckedTextView ctvStart;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider3;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final XsafeTextView tvDays;

  @NonNull
  public final XsafeTextView tvDelete;

  @NonNull
  public final XsafeTextView tvTime;

  @NonNull
  public final XsafeTextView tvTo;

  /**
   * Set by the subclass setter; the getter returns it as is, null until set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * A Boolean rather than boolean, so an unset value stays null instead of false.
   */
  @Bindable
  protected Boolean mIsEdit;

  /**
   * The views arrive in the order of the parameter list and are stored without null checks;
   * _localFieldCount goes to ViewDataBinding for its observed-field tracking.
   */
  public DialogNotificationScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XsafeButton btnSave, XsafeImageView cancel, ChipGroup chipDays,
      ConstraintLayout clTime, ConstraintLayout clTitle, TimeWheelPicker clWheel,
      AppCompatCheckedTextView ctvEnd, AppCompatCheckedTextView ctvStart, View divider1,
      View divider3, XsafeImageView indicator, NestedScrollView nsv, Space space1, Space space2,
      XsafeTextView title, XsafeTextView tvDays, XsafeTextView tvDelete, XsafeTextView tvTime,
      XsafeTextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cancel = cancel;
    this.chipDays = chipDays;
    this.clTime = clTime;
    this.clTitle = clTitle;
    this.clWheel = clWheel;
    this.ctvEnd = ctvEnd;
    this.ctvStart = ctvStart;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.indicator = indicator;
    this.nsv = nsv;
    this.space1 = space1;
    this.space2 = space2;
    this.title = title;
    this.tvDays = tvDays;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
  }

  /**
   * Abstract so the subclass can mark its own dirty bit and schedule a rebind when the handler
   * changes.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Abstract for the same reason; whatever a subclass binds from isEdit is read from mIsEdit.
   */
  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  @NonNull
  public static DialogNotificationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNotificationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogNotificationScheduleBinding>inflateInternal(inflater, R.layout.dialog_notification_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNotificationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<DialogNotificationScheduleBinding>inflateInternal(inflater, R.layout.dialog_notification_schedule, null, false, component);
  }

  public static DialogNotificationScheduleBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_notification_schedule, building the binding from its
    // existing tree rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for this layout id is of this type.
    return (DialogNotificationScheduleBinding)bind(component, view, R.layout.dialog_notification_schedule);
  }
}
