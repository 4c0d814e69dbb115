/*
 * Holds the five views of the adapter_camera_select layout: a MaterialCheckBox, a title container,
 * a camera image and two text views. bind looks each one up by id below the root. If any is
 * absent, it throws a NullPointerException with that id's resource name, so a constructed binding
 * never has a null field. The three-argument inflate inflates detached, optionally adds the view
 * to the parent, then delegates to bind.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class AdapterCameraSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView ivCamera;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  private AdapterCameraSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbCheck, @NonNull ConstraintLayout clTitle,
      @NonNull XsafeImageView ivCamera, @NonNull XsafeTextView tvSubTitle,
      @NonNull XsafeTextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.clTitle = clTitle;
    this.ivCamera = ivCamera;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the result stays detached, and the caller must add getRoot to a container.
   */
  @NonNull
  public static AdapterCameraSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_camera_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraSelectBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its resource id.
    int id;
    missingId: {
      // Checks run cb_check, cl_title, iv_camera, tv_sub_title, tv_title; if cl_title and tv_title
      // are both absent, the exception names cl_title because it is reached first.
      id = R.id.cb_check;
      MaterialCheckBox cbCheck = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      XsafeImageView ivCamera = (XsafeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      XsafeTextView tvSubTitle = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XsafeTextView tvTitle = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException; the five views
      // were found below it by findChildViewById.
      return new AdapterCameraSelectBinding((ConstraintLayout) rootView, cbCheck, clTitle, ivCamera,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
