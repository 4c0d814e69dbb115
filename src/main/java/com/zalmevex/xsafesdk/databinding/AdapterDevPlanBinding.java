/*
 * Binds the adapter_dev_plan layout through the data binding library. The title container,
 * calendar icon, calendar text and device list are exposed as fields that are set once in the
 * constructor. Every inflate and bind factory ends at ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass created there supplies the
 * views.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class AdapterDevPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDTitle;

  @NonNull
  public final XsafeImageView ivCalendar;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final XsafeTextView tvCalendar;

  /**
   * The root and local field count go to ViewDataBinding. The four views arrive already found, so
   * a subclass must pass them in this parameter order.
   */
  public AdapterDevPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDTitle, XsafeImageView ivCalendar, RecyclerView rvDevices,
      XsafeTextView tvCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDTitle = clDTitle;
    this.ivCalendar = ivCalendar;
    this.rvDevices = rvDevices;
    this.tvCalendar = tvCalendar;
  }

  @NonNull
  public static AdapterDevPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed straight through, so with false the root argument only supplies
    // layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDevPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDevPlanBinding>inflateInternal(inflater, R.layout.adapter_dev_plan, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDevPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDevPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<AdapterDevPlanBinding>inflateInternal(inflater, R.layout.adapter_dev_plan, null, false, component);
  }


  public static AdapterDevPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDevPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of adapter_dev_plan, since bind resolves the
    // binding from that layout id.
    return (AdapterDevPlanBinding)bind(component, view, R.layout.adapter_dev_plan);
  }
}
