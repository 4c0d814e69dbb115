/*
 * Abstract data-binding holder for the progress_track_view layout, with fields for a thumb frame,
 * a seek bar and a thumb image and no bindable variables. Every inflate and bind overload ends in
 * the ViewDataBinding helpers keyed by R.layout.progress_track_view. When no component is given,
 * they pass DataBindingUtil's default component. The returned binding is cast to this type.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.ThumbFrameView;
import com.zalmevex.xsafesdk.utils.customViews.ThumbImageView;

public abstract class ProgressTrackViewBinding extends ViewDataBinding {
  @NonNull
  public final ThumbFrameView flView;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final ThumbImageView tvThumb;

  /**
   * Each view field is set once here from the views the implementation pulls out of its bindings
   * array, and is never reassigned.
   */
  public ProgressTrackViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThumbFrameView flView, AppCompatSeekBar sbProgress, ThumbImageView tvThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flView = flView;
    this.sbProgress = sbProgress;
    this.tvThumb = tvThumb;
  }

  @NonNull
  public static ProgressTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params and is attached to only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressTrackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressTrackViewBinding>inflateInternal(inflater, R.layout.progress_track_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProgressTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and receives no parent layout params.
    return ViewDataBinding.<ProgressTrackViewBinding>inflateInternal(inflater, R.layout.progress_track_view, null, false, component);
  }

  public static ProgressTrackViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressTrackViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a progress_track_view inflation, so the binding
    // resolved for that layout is of this type.
    return (ProgressTrackViewBinding)bind(component, view, R.layout.progress_track_view);
  }
}
