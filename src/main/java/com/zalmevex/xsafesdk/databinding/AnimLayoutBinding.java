/*
 * Binds the anim layout: a ConstraintLayout root holding one XsafeImageView with id
 * iv_anim_drawable. Both inflate overloads end in bind, which looks the image view up by id and
 * throws when it is absent, so every returned binding holds a non-null ivAnimDrawable.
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

public final class AnimLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView ivAnimDrawable;

  private AnimLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView ivAnimDrawable) {
    this.rootView = rootView;
    this.ivAnimDrawable = ivAnimDrawable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so the inflater returns the inflated root rather than the
    // parent; when attachToParent is true, a parent has to be given.
    View root = inflater.inflate(R.layout.anim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_anim_drawable;
      XsafeImageView ivAnimDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimDrawable == null) {
        break missingId;
      }

      return new AnimLayoutBinding((ConstraintLayout) rootView, ivAnimDrawable);
    }
    // id still holds the view that was not found, so the message carries its full resource name,
    // for example the one for iv_anim_drawable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
