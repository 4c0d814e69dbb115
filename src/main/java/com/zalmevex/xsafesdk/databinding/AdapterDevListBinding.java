/*
 * Holds the camera image and name text of the adapter_dev_list layout. bind finds both below the
 * root by id, ivCam first, and throws NullPointerException naming the first id it cannot find, so
 * a returned binding always carries non-null views. inflate adds the view to a parent only when
 * attachToParent is true.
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

public final class AdapterDevListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView ivCam;

  @NonNull
  public final XsafeTextView tvCamName;

  private AdapterDevListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView ivCam, @NonNull XsafeTextView tvCamName) {
    this.rootView = rootView;
    this.ivCam = ivCam;
    this.tvCamName = tvCamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDevListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDevListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control, while parent still lets the
    // inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.adapter_dev_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDevListBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_cam;
      XsafeImageView ivCam = (XsafeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCam == null) {
        break missingId;
      }

      id = R.id.tv_cam_name;
      XsafeTextView tvCamName = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCamName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; getRoot later
      // returns this same root.
      return new AdapterDevListBinding((ConstraintLayout) rootView, ivCam, tvCamName);
    }
    // Reached only through a break, with id holding the resource id that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
