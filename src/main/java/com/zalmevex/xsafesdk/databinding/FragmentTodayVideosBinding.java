/*
 * Declares the binding for the today videos layout: twelve view references plus layoutFilter, the
 * binding of an included layout. It also declares seven bindable variables, six nullable Boolean
 * flags and a click handler. Their setters are abstract and left to a subclass, and each getter
 * returns the protected field as last stored, which may be null. The inflate overloads all reach
 * the four-argument form, which inflates fragment_today_videos through inflateInternal; bind wraps
 * a view already inflated from that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.SeekBarTrackImageView;
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView;
import com.zalmevex.xsafesdk.utils.customViews.TodayVideosNormalControl;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentTodayVideosBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TodayVideosNormalControl clControls;

  @NonNull
  public final ConstraintLayout clFilters;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clVideosEmptyError;

  @NonNull
  public final XsafeImageView ivClose;

  /**
   * A nested binding rather than a View; the included layout's views are reached through it.
   */
  @NonNull
  public final VideoFilterLayoutBinding layoutFilter;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView rvTodayVideo;

  @NonNull
  public final SeekBarTrackImageView seekBar;

  @NonNull
  public final TodayVideoLayoutView tlVideoView;

  @NonNull
  public final XsafeTextView tvEmpty;

  @NonNull
  public final XsafeTextView tvTitle;

  @Bindable
  protected Boolean mIsFirstVideo;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsLastVideo;

  @Bindable
  protected Boolean mIsVideoAvailable;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsPortrait;

  @Bindable
  protected Boolean mIsLoading;

  public FragmentTodayVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TodayVideosNormalControl clControls, ConstraintLayout clFilters,
      ConstraintLayout clToolbar, ConstraintLayout clVideosEmptyError, XsafeImageView ivClose,
      VideoFilterLayoutBinding layoutFilter, CircularProgressIndicator progress,
      RecyclerView rvTodayVideo, SeekBarTrackImageView seekBar, TodayVideoLayoutView tlVideoView,
      XsafeTextView tvEmpty, XsafeTextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // views and included binding are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clControls = clControls;
    this.clFilters = clFilters;
    this.clToolbar = clToolbar;
    this.clVideosEmptyError = clVideosEmptyError;
    this.ivClose = ivClose;
    this.layoutFilter = layoutFilter;
    this.progress = progress;
    this.rvTodayVideo = rvTodayVideo;
    this.seekBar = seekBar;
    this.tlVideoView = tlVideoView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides which views this flag updates and whether a rebind is requested.
   */
  public abstract void setIsFirstVideo(@Nullable Boolean isFirstVideo);

  @Nullable
  public Boolean getIsFirstVideo() {
    // May be null before any setter call.
    return mIsFirstVideo;
  }

  /**
   * The handler may be null; how a null handler reaches the views is up to the subclass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsLastVideo(@Nullable Boolean isLastVideo);

  @Nullable
  public Boolean getIsLastVideo() {
    return mIsLastVideo;
  }

  public abstract void setIsVideoAvailable(@Nullable Boolean isVideoAvailable);

  @Nullable
  public Boolean getIsVideoAvailable() {
    return mIsVideoAvailable;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsPortrait(@Nullable Boolean isPortrait);

  @Nullable
  public Boolean getIsPortrait() {
    return mIsPortrait;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentTodayVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTodayVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodayVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy.
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTodayVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the fragment_today_videos layout id.
    return inflateInternal(inflater, R.layout.fragment_today_videos, root, attachToRoot, component);
  }

  public static FragmentTodayVideosBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodayVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_today_videos for the cast to hold.
    return (FragmentTodayVideosBinding)bind(component, view, R.layout.fragment_today_videos);
  }
}
