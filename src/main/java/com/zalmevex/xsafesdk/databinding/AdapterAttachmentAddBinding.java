/*
 * Wraps a layout with no referenced children, exposing only its ConstraintLayout root; inflate and
 * bind just cast and store that view.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.xsafesdk.R;

public final class AdapterAttachmentAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterAttachmentAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAttachmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAttachmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only sets layout params, then attaches explicitly when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_attachment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAttachmentAddBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new AdapterAttachmentAddBinding((ConstraintLayout) rootView);
  }
}
