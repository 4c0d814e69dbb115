/*
 * Wraps a layout whose only view is a text view, so the root and tvBenefits are one object. bind
 * rejects a null view and otherwise casts it, with no child lookup.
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

public final class AdapterBenefitsBinding implements ViewBinding {
  @NonNull
  private final XsafeTextView rootView;

  @NonNull
  public final XsafeTextView tvBenefits;

  private AdapterBenefitsBinding(@NonNull XsafeTextView rootView,
      @NonNull XsafeTextView tvBenefits) {
    this.rootView = rootView;
    this.tvBenefits = tvBenefits;
  }

  @Override
  @NonNull
  public XsafeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; addView attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBenefitsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a view that is not an XsafeTextView throws ClassCastException here.
    XsafeTextView tvBenefits = (XsafeTextView) rootView;

    return new AdapterBenefitsBinding((XsafeTextView) rootView, tvBenefits);
  }
}
