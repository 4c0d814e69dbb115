/*
 * Binds the attachment row layout, where the ConstraintLayout root also serves as clAttach and
 * contains the attachment image. bind looks up only iv_attachment, since the container needs no
 * lookup, and throws NullPointerException naming that id if the image is missing.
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

public final class AdapterAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAttach;

  @NonNull
  public final XsafeImageView ivAttachment;

  private AdapterAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttach, @NonNull XsafeImageView ivAttachment) {
    this.rootView = rootView;
    this.clAttach = clAttach;
    this.ivAttachment = ivAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent only lends layout params, and addView attaches
    // the view when requested.
    View root = inflater.inflate(R.layout.adapter_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // clAttach is the root itself, so it and getRoot() return the same view; the cast throws
      // ClassCastException for any other root type.
      ConstraintLayout clAttach = (ConstraintLayout) rootView;

      id = R.id.iv_attachment;
      XsafeImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      return new AdapterAttachmentBinding((ConstraintLayout) rootView, clAttach, ivAttachment);
    }
    // Only iv_attachment can reach this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
