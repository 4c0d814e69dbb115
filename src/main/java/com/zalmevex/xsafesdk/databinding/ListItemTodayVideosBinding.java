/*
 * Holds typed references to the card, divider, preview and preview-overlay views of the
 * list_item_today_videos layout, so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child by id and
 * builds the holder only when all four are found; otherwise it throws, naming the first missing
 * id.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;

public final class ListItemTodayVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvData;

  @NonNull
  public final View divider;

  @NonNull
  public final XsafeShapeView ivPreview;

  @NonNull
  public final XsafeImageView ivPreviewOverlay;

  /**
   * Private so instances come only from bind, which has already checked that every view it passes
   * here is non-null.
   */
  private ListItemTodayVideosBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvData,
      @NonNull View divider, @NonNull XsafeShapeView ivPreview,
      @NonNull XsafeImageView ivPreviewOverlay) {
    this.rootView = rootView;
    this.cvData = cvData;
    this.divider = divider;
    this.ivPreview = ivPreview;
    this.ivPreviewOverlay = ivPreviewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ListItemTodayVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTodayVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_today_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTodayVideosBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first id
    // not found; for example, if the divider is absent, the message names R.id.divider's resource.
    missingId: {
      id = R.id.cv_data;
      CardView cvData = ViewBindings.findChildViewById(rootView, id);
      if (cvData == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      XsafeShapeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview_overlay;
      XsafeImageView ivPreviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewOverlay == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemTodayVideosBinding((ConstraintLayout) rootView, cvData, divider,
          ivPreview, ivPreviewOverlay);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
