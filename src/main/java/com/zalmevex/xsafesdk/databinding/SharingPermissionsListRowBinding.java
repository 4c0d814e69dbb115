/*
 * Wraps the sharing_permissions_list_row layout, whose root is itself a PermissionCheckBtn, so
 * rootView and permissionTitle are the same view. inflate builds the view unattached, adds it to
 * the parent only on request, then bind wraps it.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.PermissionCheckBtn;

/** A ViewBinding for sharing_permissions_list_row layout */
public final class SharingPermissionsListRowBinding implements ViewBinding {
  @NonNull
  private final PermissionCheckBtn rootView;

  @NonNull
  public final PermissionCheckBtn permissionTitle;

  private SharingPermissionsListRowBinding(@NonNull PermissionCheckBtn rootView,
      @NonNull PermissionCheckBtn permissionTitle) {
    this.rootView = rootView;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public PermissionCheckBtn getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingPermissionsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingPermissionsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than the parent. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sharing_permissions_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingPermissionsListRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a PermissionCheckBtn.
    PermissionCheckBtn permissionTitle = (PermissionCheckBtn) rootView;

    return new SharingPermissionsListRowBinding((PermissionCheckBtn) rootView, permissionTitle);
  }
}
