/*
 * Holds the views of the adapter_cam_vc layout, found once by id in bind and exposed as final
 * fields. Both inflate overloads end in bind. bind checks each required view in a fixed order and
 * throws NullPointerException naming the first id it cannot find. space is the only optional view
 * and may be null, so callers must check it before use. The root must itself be a
 * ConstraintLayout, and getRoot returns it.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.TilLayout;

public final class AdapterCamVcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCameraInfo;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final XsafeImageView ivCamera;

  /**
   * Null when the inflated layout has no view with R.id.space; bind guarantees every other field
   * is non-null.
   */
  @Nullable
  public final Space space;

  @NonNull
  public final TilLayout tilVerification;

  @NonNull
  public final XsafeTextView tvCameraModel;

  @NonNull
  public final XsafeTextView tvCameraName;

  @NonNull
  public final XsafeTextView tvCameraSerial;

  private AdapterCamVcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCameraInfo, @NonNull ConstraintLayout clTop,
      @NonNull XsafeImageView ivCamera, @Nullable Space space, @NonNull TilLayout tilVerification,
      @NonNull XsafeTextView tvCameraModel, @NonNull XsafeTextView tvCameraName,
      @NonNull XsafeTextView tvCameraSerial) {
    this.rootView = rootView;
    this.clCameraInfo = clCameraInfo;
    this.clTop = clTop;
    this.ivCamera = ivCamera;
    this.space = space;
    this.tilVerification = tilVerification;
    this.tvCameraModel = tvCameraModel;
    this.tvCameraName = tvCameraName;
    this.tvCameraSerial = tvCameraSerial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCamVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters and the
   * view is added below. If attachToParent is true and parent is null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static AdapterCamVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_cam_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCamVcBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its resource id.
    int id;
    missingId: {
      // Order matters only for the report: if several views are absent, the message names the
      // earliest one checked, for example cl_camera_info before cl_top.
      id = R.id.cl_camera_info;
      ConstraintLayout clCameraInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCameraInfo == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      XsafeImageView ivCamera = (XsafeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      Space space = (Space) ViewBindings.findChildViewById(rootView, R.id.space);

      id = R.id.til_verification;
      TilLayout tilVerification = (TilLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilVerification == null) {
        break missingId;
      }

      id = R.id.tv_camera_model;
      XsafeTextView tvCameraModel = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraModel == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      XsafeTextView tvCameraName = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_camera_serial;
      XsafeTextView tvCameraSerial = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSerial == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new AdapterCamVcBinding((ConstraintLayout) rootView, clCameraInfo, clTop, ivCamera,
          space, tilVerification, tvCameraModel, tvCameraName, tvCameraSerial);
    }
    // getResourceName gives the full package:type/entry name of the id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
