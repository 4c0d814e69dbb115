/*
 * Abstract view binding for the adapter_player_video layout. It holds final references to fourteen
 * views and five nullable bindable variables: four Booleans and one Integer upload status. As with
 * the payment item binding, every inflate and bind helper ends in ViewDataBinding with
 * R.layout.adapter_player_video. Getters return the stored fields, while the setters are abstract
 * and left to the concrete subclass.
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

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class AdapterPlayerVideoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ConstraintLayout clVideoPreview;

  @NonNull
  public final XsafeImageView ivBookmark;

  /**
   * Unlike the other iv fields, this one is typed XsafeShapeView, matching the view class declared
   * for it.
   */
  @NonNull
  public final XsafeShapeView ivCover;

  @NonNull
  public final XsafeImageView ivDetected;

  @NonNull
  public final XsafeImageView ivMore;

  @NonNull
  public final XsafeImageView ivStatus;

  @NonNull
  public final XsafeImageView ivUnread;

  @NonNull
  public final XsafeTextView tvCamName;

  @NonNull
  public final XsafeTextView tvDetected;

  @NonNull
  public final XsafeTextView tvDuration;

  @NonNull
  public final XsafeTextView tvTimeStamp;

  /**
   * Each variable stays null until its setter runs, and a getter returns null in that case.
   */
  @Bindable
  protected Boolean mIsPersonDetected;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsBookMarked;

  @Bindable
  protected Boolean mIsUnread;

  /**
   * The only non-Boolean variable; nullable like the rest.
   */
  @Bindable
  protected Integer mUploadStatus;

  /**
   * Parameter order must match the order in which the concrete subclass passes its looked-up
   * views.
   */
  public AdapterPlayerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clItem, ConstraintLayout clType,
      ConstraintLayout clVideoPreview, XsafeImageView ivBookmark, XsafeShapeView ivCover,
      XsafeImageView ivDetected, XsafeImageView ivMore, XsafeImageView ivStatus,
      XsafeImageView ivUnread, XsafeTextView tvCamName, XsafeTextView tvDetected,
      XsafeTextView tvDuration, XsafeTextView tvTimeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clItem = clItem;
    this.clType = clType;
    this.clVideoPreview = clVideoPreview;
    this.ivBookmark = ivBookmark;
    this.ivCover = ivCover;
    this.ivDetected = ivDetected;
    this.ivMore = ivMore;
    this.ivStatus = ivStatus;
    this.ivUnread = ivUnread;
    this.tvCamName = tvCamName;
    this.tvDetected = tvDetected;
    this.tvDuration = tvDuration;
    this.tvTimeStamp = tvTimeStamp;
  }

  /**
   * Abstract so the subclass can record a dirty bit and request a rebind along with storing the
   * value.
   */
  public abstract void setIsPersonDetected(@Nullable Boolean isPersonDetected);

  @Nullable
  public Boolean getIsPersonDetected() {
    return mIsPersonDetected;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsBookMarked(@Nullable Boolean isBookMarked);

  @Nullable
  public Boolean getIsBookMarked() {
    return mIsBookMarked;
  }

  public abstract void setIsUnread(@Nullable Boolean isUnread);

  @Nullable
  public Boolean getIsUnread() {
    return mIsUnread;
  }

  /**
   * Takes a nullable Integer, so callers may clear the status by passing null.
   */
  public abstract void setUploadStatus(@Nullable Integer uploadStatus);

  @Nullable
  public Integer getUploadStatus() {
    return mUploadStatus;
  }

  @NonNull
  public static AdapterPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPlayerVideoBinding bind(@NonNull View view) {
    // The view must be the root of an inflated adapter_player_video layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Component variants pass the caller's component through instead of the default one.
    return ViewDataBinding.<AdapterPlayerVideoBinding>inflateInternal(inflater, R.layout.adapter_player_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPlayerVideoBinding>inflateInternal(inflater, R.layout.adapter_player_video, null, false, component);
  }

  @Deprecated
  public static AdapterPlayerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this abstract type.
    return (AdapterPlayerVideoBinding)bind(component, view, R.layout.adapter_player_video);
  }
}
