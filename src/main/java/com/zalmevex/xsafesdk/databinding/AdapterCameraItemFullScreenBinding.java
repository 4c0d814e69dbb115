/*
 * Wraps the adapter_camera_item_full_screen layout the same way. Its root is the CameraCardView,
 * so cameraItem and getRoot share one instance and bind never searches children.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView;

public final class AdapterCameraItemFullScreenBinding implements ViewBinding {
  @NonNull
  private final CameraCardView rootView;

  @NonNull
  public final CameraCardView cameraItem;

  private AdapterCameraItemFullScreenBinding(@NonNull CameraCardView rootView,
      @NonNull CameraCardView cameraItem) {
    this.rootView = rootView;
    this.cameraItem = cameraItem;
  }

  @Override
  @NonNull
  public CameraCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraItemFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraItemFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to parent only when attachToParent is true;
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_camera_item_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraItemFullScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only if the layout's top element is a CameraCardView; otherwise it throws
    // ClassCastException.
    CameraCardView cameraItem = (CameraCardView) rootView;

    return new AdapterCameraItemFullScreenBinding((CameraCardView) rootView, cameraItem);
  }
}
