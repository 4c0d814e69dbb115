/*
 * Declares the views and bindable values of the filter bottom-sheet layout, along with the factory
 * methods that inflate that layout or bind it to an existing view. A subclass supplies the
 * setters, which keep mClear, mClickHandler and mIsScrolled; the getters here just return those
 * fields.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.chip.ChipGroup;

public abstract class FragmentVideoFilterBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final View divider1;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final XsafeTextView tvClear;

  /**
   * The bindable fields start null; a subclass setter stores into them, and the getters below read
   * them back.
   */
  @Bindable
  protected Boolean mClear;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsScrolled;

  /**
   * The view references come from the subclass constructor after it maps the layout;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public FragmentVideoFilterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XsafeImageView cancel, ChipGroup chipGroup, View divider1,
      XsafeImageView indicator, NestedScrollView nsv, XsafeTextView title, XsafeTextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.chipGroup = chipGroup;
    this.divider1 = divider1;
    this.indicator = indicator;
    this.nsv = nsv;
    this.title = title;
    this.tvClear = tvClear;
  }

  public abstract void setClear(@Nullable Boolean clear);

  @Nullable
  public Boolean getClear() {
    return mClear;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsScrolled(@Nullable Boolean isScrolled);

  @Nullable
  public Boolean getIsScrolled() {
    return mIsScrolled;
  }

  /**
   * Inflates with the default binding component; with attachToRoot true, the new views are added
   * to root.
   */
  @NonNull
  public static FragmentVideoFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentVideoFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_video_filter_bottom_sheet and returns the binding created
    // for its root.
    return ViewDataBinding.<FragmentVideoFilterBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_video_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoFilterBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_video_filter_bottom_sheet, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component.
   */
  public static FragmentVideoFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoFilterBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the result to this type.
    return (FragmentVideoFilterBottomSheetBinding)bind(component, view, R.layout.fragment_video_filter_bottom_sheet);
  }
}
