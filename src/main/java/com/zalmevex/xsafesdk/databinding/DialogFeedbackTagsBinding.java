/*
 * Describes the data-binding holder for the dialog_feedback_tags layout: non-null references to
 * eight of its views, two bindable variables, and static factories that inflate or bind that
 * layout and cast the result to this type. The factories go through ViewDataBinding, which builds
 * the concrete subclass; that subclass implements the abstract setters, and the getters here only
 * read the protected fields those setters write. Callers inflate or bind first, then set
 * variables, and the views change when the pending bindings run.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.chip.ChipGroup;

public abstract class DialogFeedbackTagsBinding extends ViewDataBinding {
  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final View divider1;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final Space spacer;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final XsafeTextView tvClear;

  /**
   * Holds the last value given to setIsScrolled, or null until one is given.
   */
  @Bindable
  protected Boolean mIsScrolled;

  /**
   * Holds the listener given to setClickHandler; the subclass wraps it for the clickable views,
   * and a null value removes their listeners.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Only stores the views that the subclass has already located; the subclass passes 0 for
   * _localFieldCount because it watches no observable fields.
   */
  public DialogFeedbackTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView cancel, ChipGroup chipGroup, View divider1, XsafeImageView indicator,
      NestedScrollView nsv, Space spacer, XsafeTextView title, XsafeTextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.chipGroup = chipGroup;
    this.divider1 = divider1;
    this.indicator = indicator;
    this.nsv = nsv;
    this.spacer = spacer;
    this.title = title;
    this.tvClear = tvClear;
  }

  public abstract void setIsScrolled(@Nullable Boolean isScrolled);

  @Nullable
  public Boolean getIsScrolled() {
    return mIsScrolled;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default binding component; root may be null, and attachToRoot follows the usual
   * LayoutInflater rules.
   */
  @NonNull
  public static DialogFeedbackTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.dialog_feedback_tags.
    return (DialogFeedbackTagsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_feedback_tags, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and no parent
    // layout params are applied to it.
    return (DialogFeedbackTagsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_feedback_tags, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, rather than inflating a new one.
   */
  public static DialogFeedbackTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackTagsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The unqualified bind call resolves to the inherited ViewDataBinding.bind(Object, View, int),
    // not to this class's overloads, because of its argument order.
    return (DialogFeedbackTagsBinding)bind(component, view, R.layout.dialog_feedback_tags);
  }
}
