/*
 * View-binding holder for the custom snackbar layout. inflate builds the view tree, and bind looks
 * up each required child by ID and wraps them, together with the root, in one object whose fields
 * are final. The lookup stops at the first child that is not found and throws using that child's
 * resource name. A binding is therefore returned only when every required view exists.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public final class LayoutCustomSnackarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSnack;

  @NonNull
  public final View divider;

  @NonNull
  public final XsafeImageView ivCancel;

  @NonNull
  public final XsafeImageView ivType;

  @NonNull
  public final XsafeTextView tvMsg;

  private LayoutCustomSnackarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSnack, @NonNull View divider,
      @NonNull XsafeImageView ivCancel, @NonNull XsafeImageView ivType,
      @NonNull XsafeTextView tvMsg) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clSnack = clSnack;
    this.divider = divider;
    this.ivCancel = ivCancel;
    this.ivType = ivType;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSnackarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSnackarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent supplies only layout params; the view is
    // attached manually below and only when asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_snackar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSnackarBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so that the failure path after the labelled block
    // can report which view was missing.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // clSnack is the root view itself rather than a child found by lookup, so it needs no null
      // check.
      ConstraintLayout clSnack = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      XsafeImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_type;
      XsafeImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      XsafeTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LayoutCustomSnackarBinding((ConstraintLayout) rootView, clRoot, clSnack, divider,
          ivCancel, ivType, tvMsg);
    }
    // Reached only through a break. The resource name of the last ID tried becomes the message of
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
