/*
 * Declares the typed view fields and the bindable viewEnable state of the switch item layout, plus
 * static factories that inflate or bind it through the data binding library. Instances come from
 * ViewDataBinding.inflateInternal or bind, which return the concrete subclass for this layout id.
 * setViewEnable is abstract, so that subclass decides how the value reaches the views.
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
import com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView;

public abstract class LayoutItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final CheckBoxImageView btnCb;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  @NonNull
  public final View viewLayer;

  /**
   * A nullable Boolean that is null until a setter stores a value. Bindable lets
   * notifyPropertyChanged refer to it by its BR id.
   */
  @Bindable
  protected Boolean mViewEnable;

  public LayoutItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBoxImageView btnCb, XsafeTextView tvSubTitle, XsafeTextView tvTitle, View viewLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCb = btnCb;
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
  public static LayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation and binding to the library by layout id; with attachToRoot true the inflated
    // view is added to root.
    return ViewDataBinding.<LayoutItemSwitchBinding>inflateInternal(inflater, R.layout.layout_item_switch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSwitchBinding>inflateInternal(inflater, R.layout.layout_item_switch, null, false, component);
  }

  @Deprecated
  public static LayoutItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the layout id selects the binding class, which is why the result can
    // be cast to this type.
    return (LayoutItemSwitchBinding)bind(component, view, R.layout.layout_item_switch);
  }
}
