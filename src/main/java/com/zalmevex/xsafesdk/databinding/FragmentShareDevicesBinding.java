/*
 * Declares the share-devices layout's binding: three view fields, a bindable click handler and
 * static ways to bind or inflate. Each overload ends in ViewDataBinding with
 * R.layout.fragment_share_devices, which returns the concrete binding registered for that layout.
 * Overloads without a component argument pass DataBindingUtil's default component. Subclasses
 * implement setClickHandler and decide which views receive the handler.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentShareDevicesBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnContinue;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final XsafeTextView tvTitle;

  public static FragmentShareDevicesBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so the library returns this binding
    // type.
    return (FragmentShareDevicesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_share_devices);
  }

  @NonNull
  public static FragmentShareDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, and the result is cast to this base type.
    return (FragmentShareDevicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_devices, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShareDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentShareDevicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_devices, null, false, component);
  }
  /**Bindable**/
  @Bindable
  protected View.OnClickListener mClickHandler;
  /**Getters and Setters**/
  @Nullable
  public View.OnClickListener getClickHandler() {return mClickHandler;}
  /**
   * An implementation must store the value in mClickHandler and schedule a rebind so the views
   * pick it up.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

  /**
   * Called by a subclass with views it has already mapped. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  public FragmentShareDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnContinue, RecyclerView rvDevices, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.rvDevices = rvDevices;
    this.tvTitle = tvTitle;
  }
}
