/*
 * Declares the data binding for the row_video_list layout: typed references to a cover, a
 * detection image, a more button and two text views, plus three bindable values, detection type,
 * duration and time. The setters are abstract and left to a concrete subclass, and the getters
 * only return the last stored value, null until something is set. Every inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with the row_video_list layout id, defaulting
 * to DataBindingUtil's default component.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class RowVideoListBinding extends ViewDataBinding {
  @NonNull
  public final XsafeShapeView ivCover;

  @NonNull
  public final AppCompatImageView ivDetection;

  @NonNull
  public final XsafeImageView ivMore;

  @NonNull
  public final XsafeTextView tvVideoDuration;

  @NonNull
  public final XsafeTextView tvVideosCount;

  @Bindable
  protected Integer mDetectionType;

  @Bindable
  protected String mDuration;

  @Bindable
  protected String mTime;

  /**
   * Receives child views already located by the subclass; _localFieldCount is handed to the base
   * class, which tracks that many observable values.
   */
  public RowVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeShapeView ivCover, AppCompatImageView ivDetection, XsafeImageView ivMore,
      XsafeTextView tvVideoDuration, XsafeTextView tvVideosCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivDetection = ivDetection;
    this.ivMore = ivMore;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideosCount = tvVideosCount;
  }

  /**
   * The stored type is only returned by getDetectionType; how it affects ivDetection is up to the
   * implementing subclass.
   */
  public abstract void setDetectionType(@Nullable Integer detectionType);

  @Nullable
  public Integer getDetectionType() {
    return mDetectionType;
  }

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static RowVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the row is not attached and takes no
    // layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that both public inflate forms share the deprecated
    // four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVideoListBinding>inflateInternal(inflater, R.layout.row_video_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowVideoListBinding>inflateInternal(inflater, R.layout.row_video_list, null, false, component);
  }

  public static RowVideoListBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from row_video_list for the cast in the
    // overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class creates for the view before it is cast to
    // this type.
    return (RowVideoListBinding)bind(component, view, R.layout.row_video_list);
  }
}
