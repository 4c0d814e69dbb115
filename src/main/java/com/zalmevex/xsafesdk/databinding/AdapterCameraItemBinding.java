/*
 * Wraps the adapter_camera_item layout, whose root view is itself the CameraCardView. bind
 * therefore does no child lookup, and getRoot and cameraItem return the same object.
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

public final class AdapterCameraItemBinding implements ViewBinding {
  @NonNull
  private final CameraCardView rootView;

  @NonNull
  public final CameraCardView cameraItem;

  private AdapterCameraItemBinding(@NonNull CameraCardView rootView,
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
  public static AdapterCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraItemBinding bind(@NonNull View rootView) {
    // A null view is rejected explicitly, with the parameter name as the NullPointerException
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CameraCardView fails here with ClassCastException.
    CameraCardView cameraItem = (CameraCardView) rootView;

    return new AdapterCameraItemBinding((CameraCardView) rootView, cameraItem);
  }
}
