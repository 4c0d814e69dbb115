/*
 * Declares the typed handle for the dialog_video_option_land layout, with twelve final view
 * references, six bindable variables and static factories. The view references are assigned once
 * in the constructor from arguments a subclass supplies. The variables are written through
 * abstract setters the subclass implements and read back by plain getters. The inflate overloads
 * all reach inflateInternal with this layout id, and the bind overloads reach the base bind. Each
 * uses DataBindingUtil's default component when none is passed.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogVideoOptionLandBinding extends ViewDataBinding {
  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final XsafeImageView indicator1;

  @NonNull
  public final XsafeImageView ivDelete;

  @NonNull
  public final XsafeImageView ivDownload;

  @NonNull
  public final XsafeImageView ivShare;

  @NonNull
  public final XsafeTextView tvDelete;

  @NonNull
  public final XsafeTextView tvDownload;

  @NonNull
  public final XsafeTextView tvShare;

  /**
   * Like every bindable field here, it is boxed, so it can be null as well as a value; each getter
   * returns null until the matching setter has run.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Integer mIconTint;

  @Bindable
  protected Boolean mIsCloud;

  @Bindable
  protected Boolean mIsPersonDetected;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Integer mUploadStatus;

  /**
   * Argument order is fixed: the subclass must pass each resolved view in exactly this position,
   * since all twelve are assigned straight to public final fields.
   */
  public DialogVideoOptionLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView cancel, ConstraintLayout clDelete, ConstraintLayout clDownload,
      ConstraintLayout clShare, ConstraintLayout clTitleBar, XsafeImageView indicator1,
      XsafeImageView ivDelete, XsafeImageView ivDownload, XsafeImageView ivShare,
      XsafeTextView tvDelete, XsafeTextView tvDownload, XsafeTextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clDelete = clDelete;
    this.clDownload = clDownload;
    this.clShare = clShare;
    this.clTitleBar = clTitleBar;
    this.indicator1 = indicator1;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Abstract, so whether and how the tint reaches any view depends entirely on the subclass
   * implementation.
   */
  public abstract void setIconTint(@Nullable Integer iconTint);

  @Nullable
  public Integer getIconTint() {
    return mIconTint;
  }

  /**
   * Like the other setters, it is expected to store into the protected field the getter below
   * returns.
   */
  public abstract void setIsCloud(@Nullable Boolean isCloud);

  @Nullable
  public Boolean getIsCloud() {
    return mIsCloud;
  }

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

  public abstract void setUploadStatus(@Nullable Integer uploadStatus);

  @Nullable
  public Integer getUploadStatus() {
    return mUploadStatus;
  }

  @NonNull
  public static DialogVideoOptionLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVideoOptionLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoOptionLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; root, when given, supplies
    // layout parameters and, with attachToRoot true, receives the inflated view.
    return ViewDataBinding.<DialogVideoOptionLandBinding>inflateInternal(inflater, R.layout.dialog_video_option_land, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVideoOptionLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoOptionLandBinding>inflateInternal(inflater, R.layout.dialog_video_option_land, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static DialogVideoOptionLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoOptionLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_video_option_land layout; the base bind looks
    // the binding up by this layout id.
    return (DialogVideoOptionLandBinding)bind(component, view, R.layout.dialog_video_option_land);
  }
}
