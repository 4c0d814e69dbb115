/*
 * Holds typed references to the views of the landscape home layout and three bindable values: a
 * click handler, a playing flag and a controls-visible flag. Static factories inflate
 * R.layout.fragment_home_landscape or bind an existing view, supplying DataBindingUtil's default
 * component when none is given. Callers change these values only through the abstract setters; the
 * getters just read the protected fields.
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

import com.zalmevex.anyrviewindicator.AnyViewIndicator;
import com.zalmevex.swipedragdroprecycler.view.BoardView;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;

public abstract class FragmentHomeLandscapeBinding extends ViewDataBinding {
  /**
   * Final references, each assigned once in the constructor in the same order as its parameters.
   */
  @NonNull
  public final AnyViewIndicator anyViewIndicator;

  @NonNull
  public final BoardView boardView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flExitFull;

  @NonNull
  public final FrameLayout flPlayPause;

  @NonNull
  public final XsafeImageView ivExitFull;

  @NonNull
  public final XsafeImageView ivPlayPause;

  /**
   * Each bindable field stays null until a subclass assigns it, so callers reading the getters
   * must allow for null.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mShowControls;

  /**
   * The seven views arrive already cast by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public FragmentHomeLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnyViewIndicator anyViewIndicator, BoardView boardView,
      ConstraintLayout clRoot, FrameLayout flExitFull, FrameLayout flPlayPause,
      XsafeImageView ivExitFull, XsafeImageView ivPlayPause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anyViewIndicator = anyViewIndicator;
    this.boardView = boardView;
    this.clRoot = clRoot;
    this.flExitFull = flExitFull;
    this.flPlayPause = flPlayPause;
    this.ivExitFull = ivExitFull;
    this.ivPlayPause = ivPlayPause;
  }

  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

  @Nullable
  public android.view.View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Takes a Boolean rather than a boolean, so null is an accepted value.
   */
  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setShowControls(@Nullable Boolean showControls);

  @Nullable
  public Boolean getShowControls() {
    return mShowControls;
  }

  @NonNull
  public static FragmentHomeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeLandscapeBinding>inflateInternal(inflater, R.layout.fragment_home_landscape, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached to any
    // container.
    return ViewDataBinding.<FragmentHomeLandscapeBinding>inflateInternal(inflater, R.layout.fragment_home_landscape, null, false, component);
  }

  public static FragmentHomeLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home_landscape.
    return (FragmentHomeLandscapeBinding)bind(component, view, R.layout.fragment_home_landscape);
  }
}
