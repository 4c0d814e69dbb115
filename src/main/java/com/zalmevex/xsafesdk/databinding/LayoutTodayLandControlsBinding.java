/*
 * Holds references to the views of the today-land controls layout. These are nested
 * ConstraintLayouts, FrameLayouts and image views for the list, more, playback, snap and sound
 * controls, their text labels, a SeekBarTrackImageView progress track, two duration texts and a
 * Space. It also declares five bindable variables: four nullable Booleans and a click listener.
 * Their setters are abstract, so a concrete subclass decides how each value reaches the views. The
 * static inflate and bind overloads fill in DataBindingUtil's default component when none is
 * given. They then inflate or bind layout_today_land_controls through ViewDataBinding.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.SeekBarTrackImageView;

public abstract class LayoutTodayLandControlsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConRoot;

  @NonNull
  public final ConstraintLayout clControls;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clFooter1;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clPlayback;

  @NonNull
  public final ConstraintLayout clSnap;

  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final FrameLayout flPlayback;

  @NonNull
  public final FrameLayout flSnap;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final XsafeImageView ivList;

  @NonNull
  public final XsafeImageView ivMore;

  @NonNull
  public final XsafeImageView ivPlayback;

  @NonNull
  public final XsafeImageView ivSnap;

  @NonNull
  public final XsafeImageView ivSound;

  @NonNull
  public final SeekBarTrackImageView sbProgress;

  @NonNull
  public final Space space;

  @NonNull
  public final XsafeTextView tvCDuration1;

  @NonNull
  public final XsafeTextView tvList;

  @NonNull
  public final XsafeTextView tvPlayback;

  @NonNull
  public final XsafeTextView tvSnap;

  @NonNull
  public final XsafeTextView tvSound;

  @NonNull
  public final XsafeTextView tvTotalDuration;

  /**
   * Each bindable Boolean stays null until its setter runs, and the getters return the stored
   * value without defaulting it, so callers reading them must handle null.
   */
  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsShow;

  @Bindable
  protected Boolean mIsSoundOn;

  @Bindable
  protected Boolean mShowSDCard;

  /**
   * Holds the listener given to setClickHandler, null until that call; how it is attached to views
   * is left to the concrete binding.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Views are assigned in parameter order and every field is final. A subclass must pass each view
   * in exactly this order, because swapping two of the same type compiles but binds the wrong
   * view.
   */
  public LayoutTodayLandControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clConRoot, ConstraintLayout clControls,
      ConstraintLayout clDuration, ConstraintLayout clFooter1, ConstraintLayout clList,
      ConstraintLayout clPlayback, ConstraintLayout clSnap, ConstraintLayout clSound,
      FrameLayout flList, FrameLayout flMore, FrameLayout flPlayback, FrameLayout flSnap,
      FrameLayout flSound, XsafeImageView ivList, XsafeImageView ivMore, XsafeImageView ivPlayback,
      XsafeImageView ivSnap, XsafeImageView ivSound, SeekBarTrackImageView sbProgress, Space space,
      XsafeTextView tvCDuration1, XsafeTextView tvList, XsafeTextView tvPlayback,
      XsafeTextView tvSnap, XsafeTextView tvSound, XsafeTextView tvTotalDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clConRoot = clConRoot;
    this.clControls = clControls;
    this.clDuration = clDuration;
    this.clFooter1 = clFooter1;
    this.clList = clList;
    this.clPlayback = clPlayback;
    this.clSnap = clSnap;
    this.clSound = clSound;
    this.flList = flList;
    this.flMore = flMore;
    this.flPlayback = flPlayback;
    this.flSnap = flSnap;
    this.flSound = flSound;
    this.ivList = ivList;
    this.ivMore = ivMore;
    this.ivPlayback = ivPlayback;
    this.ivSnap = ivSnap;
    this.ivSound = ivSound;
    this.sbProgress = sbProgress;
    this.space = space;
    this.tvCDuration1 = tvCDuration1;
    this.tvList = tvList;
    this.tvPlayback = tvPlayback;
    this.tvSnap = tvSnap;
    this.tvSound = tvSound;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * Only the concrete subclass defines this setter. The getter below returns the protected field,
   * so an implementation has to store the value there for getIsPlaying to reflect it.
   */
  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsShow(@Nullable Boolean isShow);

  @Nullable
  public Boolean getIsShow() {
    return mIsShow;
  }

  public abstract void setIsSoundOn(@Nullable Boolean isSoundOn);

  @Nullable
  public Boolean getIsSoundOn() {
    return mIsSoundOn;
  }

  /**
   * The parameter is spelled ShowSDCard with a capital S, while the stored field is mShowSDCard
   * and the getter is getShowSDCard.
   */
  public abstract void setShowSDCard(@Nullable Boolean ShowSDCard);

  @Nullable
  public Boolean getShowSDCard() {
    return mShowSDCard;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutTodayLandControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then calls the four-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTodayLandControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTodayLandControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, if given, supplies layout params; with attachToRoot true the inflated views are
    // also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_today_land_controls, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTodayLandControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached until the caller adds
    // it to a view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_today_land_controls, null, false, component);
  }

  public static LayoutTodayLandControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTodayLandControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_today_land_controls tree, since the result is cast to
    // this binding type.
    return (LayoutTodayLandControlsBinding)bind(component, view, R.layout.layout_today_land_controls);
  }
}
