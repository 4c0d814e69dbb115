/*
 * Holds typed references to an adapter_notification_style row: the root ConstraintLayout, a nested
 * ConstraintLayout, one image view and two text views. Both inflate overloads finish in bind. bind
 * resolves the four children by id in declaration order and builds the instance only when all are
 * present, throwing otherwise.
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

public final class AdapterNotificationStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView btnCb;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final XsafeTextView tvSubTitle1;

  @NonNull
  public final XsafeTextView tvSubTitle2;

  private AdapterNotificationStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView btnCb, @NonNull ConstraintLayout clInfo,
      @NonNull XsafeTextView tvSubTitle1, @NonNull XsafeTextView tvSubTitle2) {
    this.rootView = rootView;
    this.btnCb = btnCb;
    this.clInfo = clInfo;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotificationStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotificationStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind casts to
    // ConstraintLayout. Here parent only supplies layout params; attaching happens on the next
    // line when requested.
    View root = inflater.inflate(R.layout.adapter_notification_style, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotificationStyleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report which view is missing.
    int id;
    missingId: {
      id = R.id.btn_cb;
      XsafeImageView btnCb = ViewBindings.findChildViewById(rootView, id);
      if (btnCb == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_1;
      XsafeTextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_2;
      XsafeTextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      return new AdapterNotificationStyleBinding((ConstraintLayout) rootView, btnCb, clInfo,
          tvSubTitle1, tvSubTitle2);
    }
    // Only reachable by break, and id then names the first missing view. For example, it is
    // cl_info when btn_cb was found but cl_info was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
