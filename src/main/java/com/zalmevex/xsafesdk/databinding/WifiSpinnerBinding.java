/*
 * Abstract data-binding holder for the wifi_spinner layout. It exposes a NoInputEditText and its
 * TextInputLayout as public final fields and declares no binding variables. Every inflate and bind
 * overload passes the wifi_spinner id to ViewDataBinding's inflateInternal or bind. The default
 * component is substituted when none is given. WifiSpinnerBindingImpl handles the tag clearing and
 * the empty binding pass.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.NoInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class WifiSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final NoInputEditText noTie;

  @NonNull
  public final TextInputLayout tilWifi;

  /**
   * WifiSpinnerBindingImpl passes 0 for _localFieldCount, as no observable fields are tracked.
   */
  public WifiSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoInputEditText noTie, TextInputLayout tilWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noTie = noTie;
    this.tilWifi = tilWifi;
  }

  @NonNull
  public static WifiSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no root and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WifiSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and passes the root and attach choice on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return the result typed as
    // WifiSpinnerBinding.
    return ViewDataBinding.<WifiSpinnerBinding>inflateInternal(inflater, R.layout.wifi_spinner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WifiSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<WifiSpinnerBinding>inflateInternal(inflater, R.layout.wifi_spinner, null, false, component);
  }

  public static WifiSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this class, so the view must come from the wifi_spinner
    // layout.
    return (WifiSpinnerBinding)bind(component, view, R.layout.wifi_spinner);
  }
}
