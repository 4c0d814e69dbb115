/*
 * View binding for adapter_inactive_camera. inflate creates the layout and passes its root to
 * bind, which looks up the checkbox, camera info container, camera image, model text and name text
 * in that order. Each lookup stores its id first, so on the first absent view bind throws
 * NullPointerException with that id's resource name and skips the rest. A binding is built only
 * when all five exist, so every public field is non-null.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public final class AdapterInactiveCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once by the private constructor, so a binding always refers to
   * the views of one inflated root.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clCameraInfo;

  @NonNull
  public final XsafeImageView ivCamera;

  @NonNull
  public final XsafeTextView tvCameraModel;

  @NonNull
  public final XsafeTextView tvCameraName;

  private AdapterInactiveCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout clCameraInfo,
      @NonNull XsafeImageView ivCamera, @NonNull XsafeTextView tvCameraModel,
      @NonNull XsafeTextView tvCameraName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clCameraInfo = clCameraInfo;
    this.ivCamera = ivCamera;
    this.tvCameraModel = tvCameraModel;
    this.tvCameraName = tvCameraName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInactiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInactiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; attachment happens only through addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_inactive_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInactiveCameraBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // For example, if both iv_camera and tv_camera_name are missing, the message names iv_camera.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_camera_info;
      ConstraintLayout clCameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCameraInfo == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      XsafeImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_model;
      XsafeTextView tvCameraModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraModel == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      XsafeTextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a ConstraintLayout root.
      return new AdapterInactiveCameraBinding((ConstraintLayout) rootView, checkbox, clCameraInfo,
          ivCamera, tvCameraModel, tvCameraName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
