/*
 * Abstract data-binding holder for a custom text-input layout. It keeps the edit text, its input
 * layout and a separate error text view, plus one bindable error flag. A concrete subclass
 * implements setError and turns the flag into view changes. The static factories inflate or bind
 * layout_custom_til through ViewDataBinding, and the non-deprecated overloads supply
 * DataBindingUtil's default component.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutCustomTilBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText tie;

  @NonNull
  public final TextInputLayout til;

  @NonNull
  public final XsafeTextView tilError;

  /**
   * Stored by the subclass setter and read back by getError; it stays null until something sets
   * it.
   */
  @Bindable
  protected Boolean mError;

  public LayoutCustomTilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText tie, TextInputLayout til, XsafeTextView tilError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tie = tie;
    this.til = til;
    this.tilError = tilError;
  }

  /**
   * Abstract so that the implementation can mark the binding dirty and schedule a rebind as well
   * as storing the value.
   */
  public abstract void setError(@Nullable Boolean error);

  @Nullable
  public Boolean getError() {
    return mError;
  }

  @NonNull
  @Deprecated
  public static LayoutCustomTilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated view to root. component may be null.
    return ViewDataBinding.<LayoutCustomTilBinding>inflateInternal(inflater, R.layout.layout_custom_til, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCustomTilBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent, so the root is not attached and gets no layout params derived from a parent.
    return ViewDataBinding.<LayoutCustomTilBinding>inflateInternal(inflater, R.layout.layout_custom_til, null, false, component);
  }

  @NonNull
  public static LayoutCustomTilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomTilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomTilBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for this view. The cast assumes
    // the view comes from this layout.
    return (LayoutCustomTilBinding)bind(component, view, R.layout.layout_custom_til);
  }

  public static LayoutCustomTilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
