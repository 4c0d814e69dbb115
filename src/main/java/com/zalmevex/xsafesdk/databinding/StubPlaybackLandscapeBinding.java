/*
 * Declares the binding for the stub_playback_landscape layout. It holds the layout's twenty views
 * as public final fields, plus three bindable flags (playing, sound on, show SD card) whose
 * setters the concrete subclass implements. The constructor sets up ViewDataBinding first, then
 * stores the views it receives, in parameter order. The static inflate and bind methods without a
 * component use the default data binding component. They end in inflateInternal or the base bind,
 * both given R.layout.stub_playback_landscape.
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

public abstract class StubPlaybackLandscapeBinding extends ViewDataBinding {
  /**
   * List, playback, snap and sound each have a matching cl, fl, iv and tv view; more has only fl
   * and iv.
   */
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
  public final Space space;

  @NonNull
  public final XsafeTextView tvList;

  @NonNull
  public final XsafeTextView tvPlayback;

  @NonNull
  public final XsafeTextView tvSnap;

  @NonNull
  public final XsafeTextView tvSound;

  /**
   * The three flags are boxed Booleans and may be null until their setters run; the getters return
   * them unchanged.
   */
  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsSoundOn;

  @Bindable
  protected Boolean mShowSDCard;

  /**
   * Argument order must match the order the subclass passes its views in. Swapping two views of
   * the same type would still compile but wire the wrong view.
   */
  public StubPlaybackLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFooter1, ConstraintLayout clList,
      ConstraintLayout clPlayback, ConstraintLayout clSnap, ConstraintLayout clSound,
      FrameLayout flList, FrameLayout flMore, FrameLayout flPlayback, FrameLayout flSnap,
      FrameLayout flSound, XsafeImageView ivList, XsafeImageView ivMore,
      XsafeImageView ivPlayback, XsafeImageView ivSnap, XsafeImageView ivSound, Space space,
      XsafeTextView tvList, XsafeTextView tvPlayback, XsafeTextView tvSnap, XsafeTextView tvSound) {
    // The base constructor runs before any field below is assigned, so the view fields are still
    // unset while it runs.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.space = space;
    this.tvList = tvList;
    this.tvPlayback = tvPlayback;
    this.tvSnap = tvSnap;
    this.tvSound = tvSound;
  }

  /**
   * Implemented by the concrete binding; this class keeps only the field and its getter.
   */
  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsSoundOn(@Nullable Boolean isSoundOn);

  @Nullable
  public Boolean getIsSoundOn() {
    return mIsSoundOn;
  }

  public abstract void setShowSDCard(@Nullable Boolean showSDCard);

  @Nullable
  public Boolean getShowSDCard() {
    return mShowSDCard;
  }

  @NonNull
  public static StubPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StubPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StubPlaybackLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StubPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate; inflateInternal builds the binding
    // for this layout id.
    return ViewDataBinding.<StubPlaybackLandscapeBinding>inflateInternal(inflater, R.layout.stub_playback_landscape, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StubPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<StubPlaybackLandscapeBinding>inflateInternal(inflater, R.layout.stub_playback_landscape, null, false, component);
  }

  @Deprecated
  public static StubPlaybackLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic result of the base bind for this layout.
    return (StubPlaybackLandscapeBinding)bind(component, view, R.layout.stub_playback_landscape);
  }
}
