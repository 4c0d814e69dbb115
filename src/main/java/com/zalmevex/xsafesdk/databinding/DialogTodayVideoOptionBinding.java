/*
 * Declares the view references and bindable variables for the dialog_today_video_option layout,
 * together with static factories that build a binding for it. The constructor receives views
 * already located by the data binding runtime and stores each in a public final field, so callers
 * reach them directly without findViewById. Variable values live in protected fields that the
 * getters return, while the setters stay abstract for a concrete subclass to implement along with
 * any rebinding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with the same layout id; the non-deprecated ones supply DataBindingUtil.getDefaultComponent() as
 * the component.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogTodayVideoOptionBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnNegative;

  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ConstraintLayout clTodayVideo;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ConstraintLayout clVideoContent;

  @NonNull
  public final ConstraintLayout clVideoPreview;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivCancel;

  @NonNull
  public final XsafeShapeView ivCover;

  @NonNull
  public final XsafeImageView ivDelete;

  @NonNull
  public final XsafeImageView ivDetected;

  @NonNull
  public final XsafeImageView ivDownload;

  @NonNull
  public final XsafeImageView ivShare;

  @NonNull
  public final XsafeImageView ivStatus;

  @NonNull
  public final XsafeTextView tvDelete;

  @NonNull
  public final XsafeTextView tvDetected;

  @NonNull
  public final XsafeTextView tvDownload;

  @NonNull
  public final XsafeTextView tvDuration;

  @NonNull
  public final XsafeTextView tvShare;

  @NonNull
  public final XsafeTextView tvTimeStamp;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Both dividers are typed as plain android.view.View, not as one of the custom view classes.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider1;

  @Bindable
  protected Integer mUploadStatus;

  @Bindable
  protected Boolean mIsPersonDetected;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected String mDefaultTitle;

  @Bindable
  protected Boolean mDisplayIndicator;

  @Bindable
  protected Integer mIconTint;

  @Bindable
  protected Boolean mIsCloud;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsDeleteClicked;

  /**
   * A subclass must pass views in this exact parameter order: many share a type, so swapping two
   * would still compile but bind the wrong view to a field.
   */
  public DialogTodayVideoOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnNegative, XsafeButton btnPositive, ConstraintLayout clContent,
      ConstraintLayout clDelete, ConstraintLayout clDownload, ConstraintLayout clShare,
      ConstraintLayout clTitleBar, ConstraintLayout clTodayVideo, ConstraintLayout clType,
      ConstraintLayout clVideoContent, ConstraintLayout clVideoPreview, XsafeImageView indicator,
      XsafeImageView ivCancel, XsafeShapeView ivCover, XsafeImageView ivDelete,
      XsafeImageView ivDetected, XsafeImageView ivDownload, XsafeImageView ivShare,
      XsafeImageView ivStatus, XsafeTextView tvDelete, XsafeTextView tvDetected,
      XsafeTextView tvDownload, XsafeTextView tvDuration, XsafeTextView tvShare,
      XsafeTextView tvTimeStamp, XsafeTextView tvTitle, View vDivider, View vDivider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clContent = clContent;
    this.clDelete = clDelete;
    this.clDownload = clDownload;
    this.clShare = clShare;
    this.clTitleBar = clTitleBar;
    this.clTodayVideo = clTodayVideo;
    this.clType = clType;
    this.clVideoContent = clVideoContent;
    this.clVideoPreview = clVideoPreview;
    this.indicator = indicator;
    this.ivCancel = ivCancel;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivDetected = ivDetected;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.ivStatus = ivStatus;
    this.tvDelete = tvDelete;
    this.tvDetected = tvDetected;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvShare = tvShare;
    this.tvTimeStamp = tvTimeStamp;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
  }

  @Nullable
  public Integer getUploadStatus() {
    return mUploadStatus;
  }

  /**
   * Left abstract so the concrete binding decides whether a new value marks views dirty and
   * schedules a rebind.
   */
  public abstract void setUploadStatus(@Nullable Integer uploadStatus);

  @Nullable
  public Boolean getIsPersonDetected() {
    return mIsPersonDetected;
  }

  public abstract void setIsPersonDetected(@Nullable Boolean isPersonDetected);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public String getDefaultTitle() {
    return mDefaultTitle;
  }

  public abstract void setDefaultTitle(@Nullable String defaultTitle);

  @Nullable
  public Boolean getDisplayIndicator() {
    return mDisplayIndicator;
  }

  public abstract void setDisplayIndicator(@Nullable Boolean displayIndicator);

  @Nullable
  public Integer getIconTint() {
    return mIconTint;
  }

  public abstract void setIconTint(@Nullable Integer iconTint);

  @Nullable
  public Boolean getIsCloud() {
    return mIsCloud;
  }

  public abstract void setIsCloud(@Nullable Boolean isCloud);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsDeleteClicked() {
    return mIsDeleteClicked;
  }

  public abstract void setIsDeleteClicked(@Nullable Boolean isDeleteClicked);

  @NonNull
  public static DialogTodayVideoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTodayVideoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the inflater creates no layout
    // params for it from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating, and expects a view inflated from
   * dialog_today_video_option.
   */
  public static DialogTodayVideoOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads taking an explicit component; the public overloads above call these with the default
   * one.
   */
  @Deprecated
  @NonNull
  public static DialogTodayVideoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.dialog_today_video_option is the layout all inflate and bind paths use; a
    // different id would yield a binding of another class.
    return ViewDataBinding.<DialogTodayVideoOptionBinding>inflateInternal(inflater, R.layout.dialog_today_video_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTodayVideoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachment, matching the single-argument inflate.
    return ViewDataBinding.<DialogTodayVideoOptionBinding>inflateInternal(inflater, R.layout.dialog_today_video_option, null, false, component);
  }

  @Deprecated
  public static DialogTodayVideoOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base ViewDataBinding type.
    return (DialogTodayVideoOptionBinding)bind(component, view, R.layout.dialog_today_video_option);
  }
}
