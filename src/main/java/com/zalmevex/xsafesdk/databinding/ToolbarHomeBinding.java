/*
 * Declares the bindable state and view references for the home toolbar layout and leaves the
 * setters to a subclass that pushes values into the views. Six nullable variables, a click handler
 * and five Boolean flags, are exposed through getters that return the stored fields. The
 * constructor takes the six views already located in the inflated layout. Static inflate and bind
 * methods create or attach a binding for R.layout.toolbar_home, and the shorter overloads route
 * through the default binding component.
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

public abstract class ToolbarHomeBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mHas3orMore;

  @Bindable
  protected Boolean mIsAllError;

  @Bindable
  protected Boolean mIsGridLayout;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mTopShift;

  /**
   * Final view references, each assigned once by the constructor from a view already found in the
   * layout.
   */
  @NonNull
  public final FrameLayout flPlayPause;

  @NonNull
  public final XsafeImageView ivFull;

  @NonNull
  public final ConstraintLayout lyt;

  @NonNull
  public final XsafeImageView playPause;

  @NonNull
  public final XsafeImageView switchLayout;

  @NonNull
  public final XsafeTextView toolbarTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ToolbarHomeBindingImpl passes 0.
   */
  public ToolbarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPlayPause, XsafeImageView ivFull, ConstraintLayout lyt, XsafeImageView playPause,
      XsafeImageView switchLayout, XsafeTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPlayPause = flPlayPause;
    this.ivFull = ivFull;
    this.lyt = lyt;
    this.playPause = playPause;
    this.switchLayout = switchLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * In ToolbarHomeBindingImpl, each setter stores the value, marks its dirty bit and requests a
   * rebind, so getters return the new value at once, even before the views update.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public Boolean getHas3orMore() {
    return mHas3orMore;
  }

  public abstract void setHas3orMore(@Nullable Boolean has3orMore);

  @Nullable
  public Boolean getIsAllError() {
    return mIsAllError;
  }

  public abstract void setIsAllError(@Nullable Boolean isAllError);

  @Nullable
  public Boolean getIsGridLayout() {
    return mIsGridLayout;
  }

  public abstract void setIsGridLayout(@Nullable Boolean isGridLayout);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getTopShift() {
    return mTopShift;
  }

  public abstract void setTopShift(@Nullable Boolean topShift);

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated toolbar is
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the component overload that passes null
   * and false.
   */
  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarHomeBinding>inflateInternal(inflater, R.layout.toolbar_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarHomeBinding>inflateInternal(inflater, R.layout.toolbar_home, null, false, component);
  }

  /**
   * Attaches to a view already inflated from toolbar_home and casts the result to this type.
   */
  public static ToolbarHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarHomeBinding)bind(component, view, R.layout.toolbar_home);
  }
}
