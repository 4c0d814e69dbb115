/*
 * Declares the data binding for the row_video_camera layout: typed references to seven child views
 * and three bindable values, camera name, expand flag and video count. The setters are abstract,
 * so the concrete subclass decides how a new value reaches the views, while the getters here just
 * return what was last stored, null before any set. All static inflate and bind overloads funnel
 * into ViewDataBinding's inflateInternal or bind with the row_video_camera layout id, using
 * DataBindingUtil's default component unless one is given.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class RowVideoCameraBinding extends ViewDataBinding {
  @NonNull
  public final XsafeImageView ivCameraName;

  @NonNull
  public final XsafeShapeView ivCover;

  @NonNull
  public final XsafeImageView ivExpandArrow;

  @NonNull
  public final XsafeImageView ivVideos;

  @NonNull
  public final RecyclerView recyclerVideos;

  @NonNull
  public final XsafeTextView tvCameraName;

  @NonNull
  public final XsafeTextView tvVideosCount;

  @Bindable
  protected String mCameraName;

  @Bindable
  protected Boolean mExpand;

  @Bindable
  protected Integer mVideoCount;

  /**
   * Subclasses pass in the child views they have already located; _localFieldCount tells the base
   * class how many observable values it must track.
   */
  public RowVideoCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView ivCameraName, XsafeShapeView ivCover, XsafeImageView ivExpandArrow,
      XsafeImageView ivVideos, RecyclerView recyclerVideos, XsafeTextView tvCameraName,
      XsafeTextView tvVideosCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCameraName = ivCameraName;
    this.ivCover = ivCover;
    this.ivExpandArrow = ivExpandArrow;
    this.ivVideos = ivVideos;
    this.recyclerVideos = recyclerVideos;
    this.tvCameraName = tvCameraName;
    this.tvVideosCount = tvVideosCount;
  }

  /**
   * The value is only read back by getCameraName; what the row shows depends on how the subclass
   * applies it.
   */
  public abstract void setCameraName(@Nullable String cameraName);

  @Nullable
  public String getCameraName() {
    return mCameraName;
  }

  public abstract void setExpand(@Nullable Boolean expand);

  @Nullable
  public Boolean getExpand() {
    return mExpand;
  }

  public abstract void setVideoCount(@Nullable Integer videoCount);

  @Nullable
  public Integer getVideoCount() {
    return mVideoCount;
  }

  @NonNull
  public static RowVideoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the row is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowVideoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the four-argument overload with the default component, so it and the deprecated
    // variant share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowVideoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVideoCameraBinding>inflateInternal(inflater, R.layout.row_video_camera, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowVideoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowVideoCameraBinding>inflateInternal(inflater, R.layout.row_video_camera, null, false, component);
  }

  public static RowVideoCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVideoCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view, and the result is
    // cast to this abstract type.
    return (RowVideoCameraBinding)bind(component, view, R.layout.row_video_camera);
  }
}
