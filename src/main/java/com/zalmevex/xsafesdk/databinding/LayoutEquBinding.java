/*
 * View-binding holder for a layout whose only view is an EqualizerView root, exposed both through
 * getRoot and through the equ field. No child lookup happens: bind only checks for null and casts.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.EqualizerView;

public final class LayoutEquBinding implements ViewBinding {
  @NonNull
  private final EqualizerView rootView;

  @NonNull
  public final EqualizerView equ;

  private LayoutEquBinding(@NonNull EqualizerView rootView, @NonNull EqualizerView equ) {
    this.rootView = rootView;
    this.equ = equ;
  }

  @Override
  @NonNull
  public EqualizerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEquBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_equ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEquBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the equalizer, so equ and rootView refer to the same object. A root of
    // any other type fails the cast with ClassCastException.
    EqualizerView equ = (EqualizerView) rootView;

    return new LayoutEquBinding((EqualizerView) rootView, equ);
  }
}
