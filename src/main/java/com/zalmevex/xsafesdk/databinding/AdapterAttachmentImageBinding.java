/*
 * Binds an attachment thumbnail layout holding a CardView, two image views and two Space views
 * under a ConstraintLayout root. inflate creates the view detached, attaches it only on request
 * and calls bind, which looks up the five children in a fixed order and stops at the first one
 * missing. The resulting holder is immutable, so picking up a different view means calling bind
 * again.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;

public final class AdapterAttachmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView flSs;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final XsafeImageView ivSs;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  private AdapterAttachmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView flSs, @NonNull XsafeImageView ivClose, @NonNull XsafeImageView ivSs,
      @NonNull Space space1, @NonNull Space space2) {
    this.rootView = rootView;
    this.flSs = flSs;
    this.ivClose = ivClose;
    this.ivSs = ivSs;
    this.space1 = space1;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.adapter_attachment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAttachmentImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run fl_ss, iv_close, iv_ss, space_1, space_2, so if both iv_close and space_2 are
      // absent the exception names iv_close.
      id = R.id.fl_ss;
      CardView flSs = ViewBindings.findChildViewById(rootView, id);
      if (flSs == null) {
        break missingId;
      }

      id = R.id.iv_close;
      XsafeImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ss;
      XsafeImageView ivSs = ViewBindings.findChildViewById(rootView, id);
      if (ivSs == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; another type throws ClassCastException.
      return new AdapterAttachmentImageBinding((ConstraintLayout) rootView, flSs, ivClose, ivSs,
          space1, space2);
    }
    // id still holds the last id tried, which is the missing one, and is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
