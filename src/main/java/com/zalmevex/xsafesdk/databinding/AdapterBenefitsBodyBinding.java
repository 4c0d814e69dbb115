/*
 * Binds a benefits list item: an icon plus title and subtitle text views inside a ConstraintLayout
 * root. inflate creates the view detached and attaches it only on request, then bind looks up the
 * children and throws NullPointerException naming the first one missing. A successful bind yields
 * an immutable holder whose fields are never null.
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

public final class AdapterBenefitsBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView ivIcon;

  @NonNull
  public final XsafeTextView tvItemSub;

  @NonNull
  public final XsafeTextView tvItemTitle;

  private AdapterBenefitsBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView ivIcon, @NonNull XsafeTextView tvItemSub,
      @NonNull XsafeTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvItemSub = tvItemSub;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBenefitsBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBenefitsBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.adapter_benefits_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBenefitsBodyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order is iv_icon, tv_item_sub, tv_item_title; with only the two text views missing, the
      // error names tv_item_sub.
      id = R.id.iv_icon;
      XsafeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_sub;
      XsafeTextView tvItemSub = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSub == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      XsafeTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; another type throws ClassCastException.
      return new AdapterBenefitsBodyBinding((ConstraintLayout) rootView, ivIcon, tvItemSub,
          tvItemTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
