/*
 * Declares the data-binding holder for the video_filter_layout layout. It exposes public final
 * references to a chip group, eight chips, a frame and two layout containers, plus one bindable
 * Boolean, showStorage. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with the video_filter_layout id. Those without a component argument supply
 * DataBindingUtil's default component. A concrete subclass, VideoFilterLayoutBindingImpl, supplies
 * setShowStorage and the binding pass that uses it.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class VideoFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup cgFilter;

  @NonNull
  public final Chip chipAllCamera;

  @NonNull
  public final Chip chipAllDetection;

  @NonNull
  public final Chip chipBookMark;

  @NonNull
  public final Chip chipDurationSort;

  @NonNull
  public final Chip chipSort;

  @NonNull
  public final Chip chipStorage;

  @NonNull
  public final Chip chipTimeSlot;

  @NonNull
  public final FrameLayout flMoreData;

  /**
   * In VideoFilterLayoutBindingImpl this field receives bindings[0], the root ConstraintLayout of
   * the layout.
   */
  @NonNull
  public final ConstraintLayout hsvChip;

  @NonNull
  public final HorizontalScrollView hsvFilter;

  /**
   * Backing value for the showStorage variable. It stays null until set, and getShowStorage
   * returns it unchanged, so callers must handle null.
   */
  @Bindable
  protected Boolean mShowStorage;

  public VideoFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup cgFilter, Chip chipAllCamera, Chip chipAllDetection, Chip chipBookMark,
      Chip chipDurationSort, Chip chipSort, Chip chipStorage, Chip chipTimeSlot,
      FrameLayout flMoreData, ConstraintLayout hsvChip, HorizontalScrollView hsvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgFilter = cgFilter;
    this.chipAllCamera = chipAllCamera;
    this.chipAllDetection = chipAllDetection;
    this.chipBookMark = chipBookMark;
    this.chipDurationSort = chipDurationSort;
    this.chipSort = chipSort;
    this.chipStorage = chipStorage;
    this.chipTimeSlot = chipTimeSlot;
    this.flMoreData = flMoreData;
    this.hsvChip = hsvChip;
    this.hsvFilter = hsvFilter;
  }

  /**
   * In VideoFilterLayoutBindingImpl this stores the value, marks it dirty and requests a rebind.
   * The next binding pass then shows chipStorage for true and hides it with GONE for false or
   * null.
   */
  public abstract void setShowStorage(@Nullable Boolean showStorage);

  @Nullable
  public Boolean getShowStorage() {
    return mShowStorage;
  }

  @NonNull
  public static VideoFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null root and attachToRoot false,
    // so the view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal hand back the binding already typed as
    // VideoFilterLayoutBinding.
    return ViewDataBinding.<VideoFilterLayoutBinding>inflateInternal(inflater, R.layout.video_filter_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null root and no attachment.
    return ViewDataBinding.<VideoFilterLayoutBinding>inflateInternal(inflater, R.layout.video_filter_layout, null, false, component);
  }

  public static VideoFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is asked for a binding of the view against the video_filter_layout id.
    // The result is cast to this class, so the view must come from that layout.
    return (VideoFilterLayoutBinding)bind(component, view, R.layout.video_filter_layout);
  }
}
