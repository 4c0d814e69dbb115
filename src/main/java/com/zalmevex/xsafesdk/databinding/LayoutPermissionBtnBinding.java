/*
 * Wraps the permission button layout and holds its image and message views as typed fields.
 * inflate creates the view and passes it to bind, which checks that both children exist before
 * building the instance through the private constructor.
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

public final class LayoutPermissionBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView ivImg;

  @NonNull
  public final XsafeTextView tvMsg;

  private LayoutPermissionBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView ivImg, @NonNull XsafeTextView tvMsg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the returned root is this layout rather than the
    // parent. Attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_permission_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing child; iv_img is
    // checked before tv_msg.
    missingId: {
      id = R.id.iv_img;
      XsafeImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      XsafeTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutPermissionBtnBinding((ConstraintLayout) rootView, ivImg, tvMsg);
    }
    // getResourceName yields the full name, such as package:id/tv_msg, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
