/*
 * Plain view binding for dialog_attachment_image, with no data-binding variables or rebinding. It
 * either inflates the layout or wraps a root that already exists, then finds the indicator, the
 * close icon and the attachment RecyclerView by ID. If any of the three is missing it throws
 * straight away, so a returned binding always has all three fields set.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;

public final class DialogAttachmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final RecyclerView rvAttach;

  private DialogAttachmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView indicator, @NonNull XsafeImageView ivClose,
      @NonNull RecyclerView rvAttach) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.rvAttach = rvAttach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand, so bind receives
    // the layout's own root rather than the parent. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_attachment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the first view not found.
    // For example, if only rv_attach is absent, the message ends with the full resource name of
    // rv_attach.
    missingId: {
      id = R.id.indicator;
      XsafeImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_close;
      XsafeImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_attach;
      RecyclerView rvAttach = ViewBindings.findChildViewById(rootView, id);
      if (rvAttach == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws.
      return new DialogAttachmentImageBinding((ConstraintLayout) rootView, indicator, ivClose,
          rvAttach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
