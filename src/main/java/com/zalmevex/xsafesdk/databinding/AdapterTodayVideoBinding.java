/*
 * Declares the typed view handles and the four bindable state values for the adapter_today_video
 * layout, plus static factories that inflate that layout or bind to it. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which
 * calls ViewDataBinding with R.layout.adapter_today_video. The concrete subclass
 * AdapterTodayVideoBindingImpl fills the view fields through the constructor and implements the
 * abstract setters, which write the m-prefixed fields and schedule a rebind. The getters here only
 * read those fields back.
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
import com.zalmevex.xsafesdk.utils.customViews.EqualizerView;

public abstract class AdapterTodayVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ConstraintLayout clVideoPreview;

  @NonNull
  public final EqualizerView equ;

  @NonNull
  public final XsafeShapeView ivBookmark;

  @NonNull
  public final XsafeShapeView ivCover;

  @NonNull
  public final XsafeImageView ivDetected;

  @NonNull
  public final XsafeImageView ivMore;

  @NonNull
  public final XsafeImageView ivStatus;

  @NonNull
  public final XsafeTextView tvCamName;

  @NonNull
  public final XsafeTextView tvDetected;

  @NonNull
  public final XsafeTextView tvDuration;

  @NonNull
  public final XsafeTextView tvTimeStamp;

  /**
   * The four bindable values start as null. The binding pass unboxes null as false or 0, so an
   * unset value shows the same icon as false or 0 would.
   */
  @Bindable
  protected Boolean mIsBookMarked;

  @Bindable
  protected Boolean mIsDisplay;

  @Bindable
  protected Boolean mIsPersonDetected;

  @Bindable
  protected Integer mUploadStatus;

  /**
   * The subclass passes 0 for _localFieldCount. View arguments arrive in the same order as the
   * field declarations and are stored once in final fields, so a binding always refers to the
   * views it was built with.
   */
  public AdapterTodayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clType, ConstraintLayout clVideoPreview,
      EqualizerView equ, XsafeShapeView ivBookmark, XsafeShapeView ivCover,
      XsafeImageView ivDetected, XsafeImageView ivMore, XsafeImageView ivStatus,
      XsafeTextView tvCamName, XsafeTextView tvDetected, XsafeTextView tvDuration,
      XsafeTextView tvTimeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clType = clType;
    this.clVideoPreview = clVideoPreview;
    this.equ = equ;
    this.ivBookmark = ivBookmark;
    this.ivCover = ivCover;
    this.ivDetected = ivDetected;
    this.ivMore = ivMore;
    this.ivStatus = ivStatus;
    this.tvCamName = tvCamName;
    this.tvDetected = tvDetected;
    this.tvDuration = tvDuration;
    this.tvTimeStamp = tvTimeStamp;
  }

  /**
   * The setters are abstract so the subclass can pair each write with its own dirty bit. In that
   * subclass setIsDisplay only stores the value and triggers no redraw.
   */
  public abstract void setIsBookMarked(@Nullable Boolean isBookMarked);

  public abstract void setIsDisplay(@Nullable Boolean isDisplay);

  public abstract void setIsPersonDetected(@Nullable Boolean isPersonDetected);

  public abstract void setUploadStatus(@Nullable Integer uploadStatus);

  @Nullable
  public Boolean getIsBookMarked() {
    return mIsBookMarked;
  }

  @Nullable
  public Boolean getIsDisplay() {
    return mIsDisplay;
  }

  @Nullable
  public Boolean getIsPersonDetected() {
    return mIsPersonDetected;
  }

  @Nullable
  public Integer getUploadStatus() {
    return mUploadStatus;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AdapterTodayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterTodayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static AdapterTodayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterTodayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTodayVideoBinding>inflateInternal(inflater, R.layout.adapter_today_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterTodayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTodayVideoBinding>inflateInternal(inflater, R.layout.adapter_today_video, null, false, component);
  }

  @Deprecated
  public static AdapterTodayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterTodayVideoBinding)bind(component, view, R.layout.adapter_today_video);
  }
}
