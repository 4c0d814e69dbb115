/*
 * Holds the two views of the text_input_spinner layout, a NoInputEditText and a TextInputLayout,
 * and offers static ways to inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which call into
 * ViewDataBinding with R.layout.text_input_spinner.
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

public abstract class TextInputSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final NoInputEditText noTie;

  @NonNull
  public final TextInputLayout tilSpinner;

  /**
   * Both fields are final and are set once here from the views the subclass located.
   */
  public TextInputSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoInputEditText noTie, TextInputLayout tilSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noTie = noTie;
    this.tilSpinner = tilSpinner;
  }

  @NonNull
  public static TextInputSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextInputSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from text_input_spinner and casts the resulting binding to this
   * type.
   */
  public static TextInputSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextInputSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextInputSpinnerBinding>inflateInternal(inflater, R.layout.text_input_spinner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextInputSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<TextInputSpinnerBinding>inflateInternal(inflater, R.layout.text_input_spinner, null, false, component);
  }

  @Deprecated
  public static TextInputSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextInputSpinnerBinding)bind(component, view, R.layout.text_input_spinner);
  }
}
