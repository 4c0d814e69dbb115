/*
 * Declares typed references to the info item layout's section image, root container and two text
 * views, plus one bindable click listener. Instances come from the static inflate and bind
 * factories, which resolve R.layout.layout_item_info through ViewDataBinding. A concrete subclass
 * implements setClickHandler and stores the listener in mClickHandler, where getClickHandler reads
 * it back.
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

public abstract class LayoutItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Null until setClickHandler runs; only the subclass setter writes it.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The four views are stored unchanged into the same-named final fields, after the superclass has
   * been initialised with the component, root and local field count.
   */
  public LayoutItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView imgSection, ConstraintLayout rootCl, XsafeTextView tvSubTitle,
      XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSection = imgSection;
    this.rootCl = rootCl;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing subclass must store the listener in mClickHandler; the getter reads only that
   * field.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  /**
   * Returns the listener from the last setClickHandler call, or null if none was set.
   */
  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses DataBindingUtil's default component; root receives the inflated view only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static LayoutItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the info item layout with the given component and returns its
    // binding.
    return ViewDataBinding.<LayoutItemInfoBinding>inflateInternal(inflater, R.layout.layout_item_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemInfoBinding>inflateInternal(inflater, R.layout.layout_item_info, null, false, component);
  }

  /**
   * view must be the root of an inflated info item layout; the default component is used.
   */
  public static LayoutItemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base binding type that ViewDataBinding.bind returns for the info item layout
    // id.
    return (LayoutItemInfoBinding)bind(component, view, R.layout.layout_item_info);
  }
}
