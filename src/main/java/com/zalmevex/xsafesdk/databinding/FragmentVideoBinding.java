/*
 * Declares the abstract binding for the fragment_video layout, which holds final references to the
 * layout's views plus a nested binding for an included filter layout. Variable values live in
 * protected @Bindable fields that the getters only read back, while setting them is left to the
 * subclass. The static inflate and bind overloads all lead to ViewDataBinding's inflateInternal or
 * bind with R.layout.fragment_video, and they use DataBindingUtil's default component when no
 * component is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView;

/**
 * Base type for the video list layout. It exposes the views that have ids, eight Boolean
 * variables and a click handler, and FragmentVideoBindingImpl supplies the setters.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFilters;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final RecyclerView dateTab;

  @NonNull
  public final FrameLayout flMoreData;

  @NonNull
  public final XsafeImageView ivEmpty;

  /**
   * This is a binding object for the included layout, not a View, so its views are reached through
   * its own fields.
   */
  @NonNull
  public final VideoFilterLayoutBinding layoutFilter;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final XsafeTextView tvEmpty;

  @NonNull
  public final XsafeTextView tvTodayNo;

  @NonNull
  public final XsafeTextView tvTodayTitle;

  /**
   * The variables are boxed Booleans, so null stays distinct from false, and each getter returns
   * null until its setter has run.
   */
  @Bindable
  protected Boolean mHasFilter;

  @Bindable
  protected Boolean mHasVideo;

  @Bindable
  protected Boolean mOlderText;

  @Bindable
  protected Boolean mIsMoreContent;

  /**
   * This is the only bindable field whose type is not Boolean.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mFilterVideoEmpty;

  @Bindable
  protected Boolean mHas30;

  @Bindable
  protected Boolean mHasCamera;

  @Bindable
  protected Boolean mIsToolbarVisible;

  /**
   * The view arguments are stored in the order given, with no null checks, and _localFieldCount
   * goes straight to the ViewDataBinding constructor.
   */
  public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFilters,
      ConstraintLayout clTab,
      RecyclerView dateTab,
      FrameLayout flMoreData,
      XsafeImageView ivEmpty,
      VideoFilterLayoutBinding layoutFilter,
      PullToRefreshView pullToRefresh,
      RecyclerView rvVideo,
      XsafeTextView title,
      XsafeTextView tvEmpty,
      XsafeTextView tvTodayNo,
      XsafeTextView tvTodayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFilters = clFilters;
    this.clTab = clTab;
    this.dateTab = dateTab;
    this.flMoreData = flMoreData;
    this.ivEmpty = ivEmpty;
    this.layoutFilter = layoutFilter;
    this.pullToRefresh = pullToRefresh;
    this.rvVideo = rvVideo;
    this.title = title;
    this.tvEmpty = tvEmpty;
    this.tvTodayNo = tvTodayNo;
    this.tvTodayTitle = tvTodayTitle;
  }

  /**
   * Every setter is abstract, so writing a variable always goes through the subclass, and reading
   * it goes through the field here.
   */
  public abstract void setHasFilter(@Nullable Boolean hasFilter);

  @Nullable
  public Boolean getHasFilter() {
    return mHasFilter;
  }

  public abstract void setHasVideo(@Nullable Boolean hasVideo);

  @Nullable
  public Boolean getHasVideo() {
    return mHasVideo;
  }

  public abstract void setOlderText(@Nullable Boolean olderText);

  @Nullable
  public Boolean getOlderText() {
    return mOlderText;
  }

  public abstract void setIsMoreContent(@Nullable Boolean isMoreContent);

  @Nullable
  public Boolean getIsMoreContent() {
    return mIsMoreContent;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setFilterVideoEmpty(@Nullable Boolean filterVideoEmpty);

  @Nullable
  public Boolean getFilterVideoEmpty() {
    return mFilterVideoEmpty;
  }

  public abstract void setHas30(@Nullable Boolean has30);

  @Nullable
  public Boolean getHas30() {
    return mHas30;
  }

  public abstract void setHasCamera(@Nullable Boolean hasCamera);

  @Nullable
  public Boolean getHasCamera() {
    return mHasCamera;
  }

  public abstract void setIsToolbarVisible(@Nullable Boolean isToolbarVisible);

  @Nullable
  public Boolean getIsToolbarVisible() {
    return mIsToolbarVisible;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing no parent leads to the four-argument overload with a null root and attachToRoot false,
   * so the inflated root is not attached to any parent.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload takes an explicit component, and the two non-deprecated inflate overloads
    // reach the four-argument form by way of it or directly.
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns the binding built for the
    // inflated root.
    return inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  /**
   * Use this for a view already inflated from fragment_video, for example one that a fragment
   * passes in, rather than inflating the layout again.
   */
  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns to this type.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
