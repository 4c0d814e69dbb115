/*
 * View-binding holder for a drawer item row: an icon and a text view under a ConstraintLayout
 * root. inflate creates the row and attaches it if asked, then bind finds both children by ID. If
 * either lookup fails, bind throws with the resource name of the missing view.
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

public final class LayoutDrawerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView ivIcon;

  @NonNull
  public final XsafeTextView tvItem;

  private LayoutDrawerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView ivIcon, @NonNull XsafeTextView tvItem) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. The add below happens
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerItemBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so the code after the labelled block can name it if the
    // search fails.
    int id;
    missingId: {
      id = R.id.iv_icon;
      XsafeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_item;
      XsafeTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast assumes the top view of the layout is a ConstraintLayout; if it is not, this
      // throws ClassCastException.
      return new LayoutDrawerItemBinding((ConstraintLayout) rootView, ivIcon, tvItem);
    }
    // Reached only through a break; the last ID tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
