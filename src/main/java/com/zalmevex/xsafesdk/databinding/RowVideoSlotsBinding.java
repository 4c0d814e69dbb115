/*
 * Declares the binding for the row_video_slots layout. It exposes the recycler, the empty-slot
 * text and two other text views as fields, and holds the slot label and video count as bindable
 * values whose setters the concrete subclass supplies. The static inflate and bind methods that
 * take no component pass the default data binding component to the deprecated overloads. Those
 * overloads hand R.layout.row_video_slots to ViewDataBinding.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class RowVideoSlotsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerVideos;

  @NonNull
  public final XsafeTextView tvEmptySlotText;

  @NonNull
  public final XsafeTextView tvSlots;

  @NonNull
  public final XsafeTextView tvVideoCount;

  /**
   * Read back by getSlot and written only through the subclass's setSlot, which also queues the
   * view update.
   */
  @Bindable
  protected String mSlot;

  /**
   * May be null; the subclass's binding code treats null as zero when choosing visibility.
   */
  @Bindable
  protected Integer mVideoCount;

  public RowVideoSlotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerVideos, XsafeTextView tvEmptySlotText, XsafeTextView tvSlots,
      XsafeTextView tvVideoCount) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerVideos = recyclerVideos;
    this.tvEmptySlotText = tvEmptySlotText;
    this.tvSlots = tvSlots;
    this.tvVideoCount = tvVideoCount;
  }

  public abstract void setSlot(@Nullable String slot);

  @Nullable
  public String getSlot() {
    return mSlot;
  }

  public abstract void setVideoCount(@Nullable Integer videoCount);

  @Nullable
  public Integer getVideoCount() {
    return mVideoCount;
  }

  @NonNull
  public static RowVideoSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowVideoSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowVideoSlotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowVideoSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.row_video_slots picks both the layout and the binding class created for
    // it.
    return ViewDataBinding.<RowVideoSlotsBinding>inflateInternal(inflater, R.layout.row_video_slots, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowVideoSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the new root is not attached and gets no
    // layout params from a parent.
    return ViewDataBinding.<RowVideoSlotsBinding>inflateInternal(inflater, R.layout.row_video_slots, null, false, component);
  }

  @Deprecated
  public static RowVideoSlotsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated row_video_slots view; the cast narrows the base bind's generic
    // result.
    return (RowVideoSlotsBinding)bind(component, view, R.layout.row_video_slots);
  }
}
