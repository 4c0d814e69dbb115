/*
 * Declares the binding for the video header item layout, with two text views exposed as final
 * fields and a nullable pinned flag. Static inflate and bind factories create it, and every one
 * resolves through R.layout.adapter_video_header. The overloads without a component fill in
 * DataBindingUtil's default component, and the concrete subclass supplies setIsPinned.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class AdapterVideoHeaderBinding extends ViewDataBinding {

  @NonNull
  public final XsafeTextView tvTodayNo;

  @NonNull
  public final XsafeTextView tvTodayTitle;

  @Bindable
  protected Boolean mIsPinned;

  /**
   * The view arguments arrive from the subclass already cast from its bindings array; this class
   * only stores them.
   */
  public AdapterVideoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeTextView tvTodayNo, XsafeTextView tvTodayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTodayNo = tvTodayNo;
    this.tvTodayTitle = tvTodayTitle;
  }

  /**
   * The subclass decides how the value is stored and whether it schedules a rebind.
   */
  public abstract void setIsPinned(@Nullable Boolean isPinned);

  @Nullable
  public Boolean getIsPinned() {
    // Returns the last stored value, which is null until one is set.
    return mIsPinned;
  }

  @NonNull
  public static AdapterVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoHeaderBinding>inflateInternal(inflater, R.layout.adapter_video_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoHeaderBinding>inflateInternal(inflater, R.layout.adapter_video_header, null, false, component);
  }

  public static AdapterVideoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVideoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (AdapterVideoHeaderBinding)bind(component, view, R.layout.adapter_video_header);
  }
}
