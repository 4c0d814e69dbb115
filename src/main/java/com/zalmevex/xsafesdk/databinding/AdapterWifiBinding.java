/*
 * Declares the binding for the Wi-Fi item layout, with an error icon, a message text view and a
 * nullable error flag. The static factories all load R.layout.adapter_wifi. Those without a
 * component argument pass DataBindingUtil's default one, and the concrete subclass supplies
 * setIsError and the view updates.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class AdapterWifiBinding extends ViewDataBinding {

  @NonNull
  public final XsafeImageView ivError;

  @NonNull
  public final XsafeTextView tvMsg;

  @Bindable
  protected Boolean mIsError;

  /**
   * Stores the already-cast views handed up by the subclass constructor.
   */
  public AdapterWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView ivError, XsafeTextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.tvMsg = tvMsg;
  }

  /**
   * The subclass marks the value dirty and requests a rebind, so the icon visibility follows it.
   */
  public abstract void setIsError(@Nullable Boolean isError);

  @Nullable
  public Boolean getIsError() {
    // Returns the last stored flag, or null when none was set.
    return mIsError;
  }

  @NonNull
  public static AdapterWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWifiBinding>inflateInternal(inflater, R.layout.adapter_wifi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller attaches the root view.
    return ViewDataBinding.<AdapterWifiBinding>inflateInternal(inflater, R.layout.adapter_wifi, null, false, component);
  }

  public static AdapterWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (AdapterWifiBinding)bind(component, view, R.layout.adapter_wifi);
  }
}
