/*
 * Declares the view references and the nullable viewEnable variable for the launch item layout,
 * and leaves the setter to a subclass that also schedules the rebind. Every static inflate and
 * bind overload resolves to layout_item_launch. The shorter overloads fill in DataBindingUtil's
 * default component and delegate to the longer ones, which ask ViewDataBinding to inflate or wrap
 * the view and return the matching binding.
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

public abstract class LayoutItemLaunchBinding extends ViewDataBinding {
  @NonNull
  public final XsafeImageView btnCb;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final XsafeImageView ivTypeIcon;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Overlay view whose visibility the subclass drives from viewEnable.
   */
  @NonNull
  public final View viewLayer;

  /**
   * Backing value for viewEnable. It stays null until a setter call, and getViewEnable returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mViewEnable;

  public LayoutItemLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeImageView btnCb, ConstraintLayout clInfo, XsafeImageView ivTypeIcon,
      XsafeTextView tvSubTitle, XsafeTextView tvTitle, View viewLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCb = btnCb;
    this.clInfo = clInfo;
    this.ivTypeIcon = ivTypeIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewLayer = viewLayer;
  }

  public abstract void setViewEnable(@Nullable Boolean viewEnable);

  @Nullable
  public Boolean getViewEnable() {
    return mViewEnable;
  }

  @NonNull
  public static LayoutItemLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none has been registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_item_launch under root. When attachToRoot is true, the item is added to
    // root, but the returned binding still wraps the inflated item.
    return ViewDataBinding.<LayoutItemLaunchBinding>inflateInternal(inflater, R.layout.layout_item_launch, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML layout params on the item's root are not resolved
    // against any container.
    return ViewDataBinding.<LayoutItemLaunchBinding>inflateInternal(inflater, R.layout.layout_item_launch, null, false, component);
  }

  public static LayoutItemLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_item_launch, since the binding is
    // looked up by that layout ID.
    return (LayoutItemLaunchBinding)bind(component, view, R.layout.layout_item_launch);
  }
}
