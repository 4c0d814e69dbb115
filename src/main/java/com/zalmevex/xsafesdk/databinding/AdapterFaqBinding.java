/*
 * Plain view binding for adapter_faq, with no data binding. inflate creates the layout and hands
 * its root to bind, which looks up the expand icon, subtitle and title by id. The binding is built
 * only when all three exist; otherwise bind throws NullPointerException naming the first missing
 * id, so the layout and this class must stay in step.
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

public final class AdapterFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView ivExpCol;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  private AdapterFaqBinding(@NonNull ConstraintLayout rootView, @NonNull XsafeImageView ivExpCol,
      @NonNull XsafeTextView tvSubTitle, @NonNull XsafeTextView tvTitle) {
    this.rootView = rootView;
    this.ivExpCol = ivExpCol;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent, when given, only supplies layout
    // parameters, and addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.adapter_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFaqBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Leaving this labeled block early skips the constructor and reaches the throw below. For
    // example, if tv_sub_title is absent, id still holds R.id.tv_sub_title when the block breaks,
    // so that name is reported.
    missingId: {
      id = R.id.iv_exp_col;
      XsafeImageView ivExpCol = ViewBindings.findChildViewById(rootView, id);
      if (ivExpCol == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      XsafeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XsafeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterFaqBinding((ConstraintLayout) rootView, ivExpCol, tvSubTitle, tvTitle);
    }
    // getResourceName returns the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
