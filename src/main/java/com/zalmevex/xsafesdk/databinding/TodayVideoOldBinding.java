/*
 * Declares the view fields and eight bindable inputs of the today_video_old player layout, plus
 * static inflate and bind entry points for it. The views come in matching groups per control: a
 * ConstraintLayout, a FrameLayout and an XsafeImageView for backward, forward, more, next,
 * play/pause, playback, previous, snap and sound, with an XsafeTextView for all of these except
 * play/pause, plus a lone clPlayer container. Subclasses supply the abstract setters, while the
 * getters return the protected fields as they stand, which stay null until a subclass assigns
 * them.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class TodayVideoOldBinding extends ViewDataBinding {
  /**
   * Outer ConstraintLayout of each control; clPlayer has no FrameLayout, image or text partner.
   */
  @NonNull
  public final ConstraintLayout clBackward;

  @NonNull
  public final ConstraintLayout clForward;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clNext;

  @NonNull
  public final ConstraintLayout clPlayPause;

  @NonNull
  public final ConstraintLayout clPlayback;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ConstraintLayout clPrev;

  @NonNull
  public final ConstraintLayout clSnap;

  @NonNull
  public final ConstraintLayout clSound;

  /**
   * FrameLayout of each control, one per control except the player container.
   */
  @NonNull
  public final FrameLayout flBackward;

  @NonNull
  public final FrameLayout flForward;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flPlayPause;

  @NonNull
  public final FrameLayout flPlayback;

  @NonNull
  public final FrameLayout flPrev;

  @NonNull
  public final FrameLayout flSnap;

  @NonNull
  public final FrameLayout flSound;

  /**
   * Icon of each control; XsafeImageView is a project view type.
   */
  @NonNull
  public final XsafeImageView ivBackward;

  @NonNull
  public final XsafeImageView ivForward;

  @NonNull
  public final XsafeImageView ivMore;

  @NonNull
  public final XsafeImageView ivNext;

  @NonNull
  public final XsafeImageView ivPlayPause;

  @NonNull
  public final XsafeImageView ivPlayback;

  @NonNull
  public final XsafeImageView ivPrev;

  @NonNull
  public final XsafeImageView ivSnap;

  @NonNull
  public final XsafeImageView ivSound;

  /**
   * Label of each control; play/pause has no text view.
   */
  @NonNull
  public final XsafeTextView tvBackward;

  @NonNull
  public final XsafeTextView tvForward;

  @NonNull
  public final XsafeTextView tvMore;

  @NonNull
  public final XsafeTextView tvNext;

  @NonNull
  public final XsafeTextView tvPlayback;

  @NonNull
  public final XsafeTextView tvPrev;

  @NonNull
  public final XsafeTextView tvSnap;

  @NonNull
  public final XsafeTextView tvSound;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsBackward;

  @Bindable
  protected Boolean mIsError;

  @Bindable
  protected Boolean mIsFirstVideo;

  @Bindable
  protected Boolean mIsForward;

  @Bindable
  protected Boolean mIsLastVideo;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsSoundOn;

  /**
   * Takes all 36 views in a fixed order and stores each once. Many parameters share a type, so
   * passing them in a different order would still compile but wire the wrong view to a field.
   */
  public TodayVideoOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBackward, ConstraintLayout clForward, ConstraintLayout clMore,
      ConstraintLayout clNext, ConstraintLayout clPlayPause, ConstraintLayout clPlayback,
      ConstraintLayout clPlayer, ConstraintLayout clPrev, ConstraintLayout clSnap,
      ConstraintLayout clSound, FrameLayout flBackward, FrameLayout flForward, FrameLayout flMore,
      FrameLayout flNext, FrameLayout flPlayPause, FrameLayout flPlayback, FrameLayout flPrev,
      FrameLayout flSnap, FrameLayout flSound, XsafeImageView ivBackward,
      XsafeImageView ivForward, XsafeImageView ivMore, XsafeImageView ivNext,
      XsafeImageView ivPlayPause, XsafeImageView ivPlayback, XsafeImageView ivPrev,
      XsafeImageView ivSnap, XsafeImageView ivSound, XsafeTextView tvBackward,
      XsafeTextView tvForward, XsafeTextView tvMore, XsafeTextView tvNext,
      XsafeTextView tvPlayback, XsafeTextView tvPrev, XsafeTextView tvSnap,
      XsafeTextView tvSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackward = clBackward;
    this.clForward = clForward;
    this.clMore = clMore;
    this.clNext = clNext;
    this.clPlayPause = clPlayPause;
    this.clPlayback = clPlayback;
    this.clPlayer = clPlayer;
    this.clPrev = clPrev;
    this.clSnap = clSnap;
    this.clSound = clSound;
    this.flBackward = flBackward;
    this.flForward = flForward;
    this.flMore = flMore;
    this.flNext = flNext;
    this.flPlayPause = flPlayPause;
    this.flPlayback = flPlayback;
    this.flPrev = flPrev;
    this.flSnap = flSnap;
    this.flSound = flSound;
    this.ivBackward = ivBackward;
    this.ivForward = ivForward;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPlayback = ivPlayback;
    this.ivPrev = ivPrev;
    this.ivSnap = ivSnap;
    this.ivSound = ivSound;
    this.tvBackward = tvBackward;
    this.tvForward = tvForward;
    this.tvMore = tvMore;
    this.tvNext = tvNext;
    this.tvPlayback = tvPlayback;
    this.tvPrev = tvPrev;
    this.tvSnap = tvSnap;
    this.tvSound = tvSound;
  }

  /**
   * Returns the stored listener, which may be null.
   */
  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Abstract: storing the value and refreshing the views are left to the concrete subclass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public Boolean getIsBackward() {
    return mIsBackward;
  }

  public abstract void setIsBackward(@Nullable Boolean isBackward);

  @Nullable
  public Boolean getIsError() {
    return mIsError;
  }

  public abstract void setIsError(@Nullable Boolean isError);

  /**
   * Returns a nullable Boolean; unboxing it directly while it is unset throws
   * NullPointerException.
   */
  @Nullable
  public Boolean getIsFirstVideo() {
    return mIsFirstVideo;
  }

  public abstract void setIsFirstVideo(@Nullable Boolean isFirstVideo);

  @Nullable
  public Boolean getIsForward() {
    return mIsForward;
  }

  public abstract void setIsForward(@Nullable Boolean isForward);

  @Nullable
  public Boolean getIsLastVideo() {
    return mIsLastVideo;
  }

  public abstract void setIsLastVideo(@Nullable Boolean isLastVideo);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsSoundOn() {
    return mIsSoundOn;
  }

  public abstract void setIsSoundOn(@Nullable Boolean isSoundOn);

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static TodayVideoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodayVideoOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view from today_video_old with the default component.
   */
  public static TodayVideoOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodayVideoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.today_video_old into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<TodayVideoOldBinding>inflateInternal(inflater, R.layout.today_video_old, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TodayVideoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<TodayVideoOldBinding>inflateInternal(inflater, R.layout.today_video_old, null, false, component);
  }

  @Deprecated
  public static TodayVideoOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through ViewDataBinding and casts the result, which expects a view inflated from
    // today_video_old.
    return (TodayVideoOldBinding)bind(component, view, R.layout.today_video_old);
  }
}
