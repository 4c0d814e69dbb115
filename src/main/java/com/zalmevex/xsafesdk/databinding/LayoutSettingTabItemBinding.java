/*
 * Wraps the settings tab item layout, whose root is itself an XsafeTextView, so tabText and
 * getRoot() return the same view. inflate creates the view and hands it to bind, which wraps an
 * existing one.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public final class LayoutSettingTabItemBinding implements ViewBinding {
  @NonNull
  private final XsafeTextView rootView;

  @NonNull
  public final XsafeTextView tabText;

  private LayoutSettingTabItemBinding(@NonNull XsafeTextView rootView,
      @NonNull XsafeTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public XsafeTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching it.
   */
  @NonNull
  public static LayoutSettingTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false builds layout params from the parent without
    // attaching. Attaching is done afterwards, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_setting_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingTabItemBinding bind(@NonNull View rootView) {
    // Fails fast with the argument's name instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab text itself; a root of another type throws ClassCastException here.
    XsafeTextView tabText = (XsafeTextView) rootView;

    return new LayoutSettingTabItemBinding((XsafeTextView) rootView, tabText);
  }
}
