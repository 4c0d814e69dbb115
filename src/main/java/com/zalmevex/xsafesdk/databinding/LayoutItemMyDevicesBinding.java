/*
 * Declares the view references and the nullable unSubscribed variable for the my-devices item
 * layout. A subclass supplies the setter and the rebinding. Every static inflate and bind overload
 * targets layout_item_my_devices, and the shorter ones fill in DataBindingUtil's default component
 * before delegating.
 */
package com.zalmevex.xsafesdk.databinding;

import com.zalmevex.xsafesdk.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class LayoutItemMyDevicesBinding extends ViewDataBinding {
  @NonNull
  public final XsafeImageView btnCb;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final XsafeImageView ivTypeIcon;

  @NonNull
  public final XsafeTextView tvShared;

  @NonNull
  public final XsafeTextView tvSubTitle;

  /**
   * Label whose visibility the subclass drives from unSubscribed.
   */
  @NonNull
  public final XsafeTextView tvSubscribed;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Backing value for unSubscribed. It is null until set, and getUnSubscribed returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mUnSubscribed;

  public LayoutItemMyDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView btnCb, ConstraintLayout clInfo, XsafeImageView ivTypeIcon,
      XsafeTextView tvShared, XsafeTextView tvSubTitle, XsafeTextView tvSubscribed,
      XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCb = btnCb;
    this.clInfo = clInfo;
    this.ivTypeIcon = ivTypeIcon;
    this.tvShared = tvShared;
    this.tvSubTitle = tvSubTitle;
    this.tvSubscribed = tvSubscribed;
    this.tvTitle = tvTitle;
  }

  public abstract void setUnSubscribed(@Nullable Boolean unSubscribed);

  @Nullable
  public Boolean getUnSubscribed() {
    return mUnSubscribed;
  }

  @NonNull
  public static LayoutItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none has been registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding, so the result is the binding for this layout rather
    // than a bare view. When attachToRoot is true, the item is also added to root.
    return ViewDataBinding.<LayoutItemMyDevicesBinding>inflateInternal(inflater, R.layout.layout_item_my_devices, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML layout params on the item's root are not resolved until
    // it is added to a container.
    return ViewDataBinding.<LayoutItemMyDevicesBinding>inflateInternal(inflater, R.layout.layout_item_my_devices, null, false, component);
  }

  public static LayoutItemMyDevicesBinding bind(@NonNull View view) {
    // Meant for a view already inflated from layout_item_my_devices.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemMyDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from layout_item_my_devices, since the binding is looked
    // up by that layout ID.
    return (LayoutItemMyDevicesBinding)bind(component, view, R.layout.layout_item_my_devices);
  }
}
