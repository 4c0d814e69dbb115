/*
 * Binds the views of the ptz_controller_portrait layout: a header container and a joystick
 * container, both ConstraintLayouts, a back image, a Joystick and a title text, all under a
 * ConstraintLayout root. The inflate overloads build the view tree and pass it on, and bind
 * resolves the five children by id before creating the instance. After that the public fields
 * reach each child directly, and getRoot returns the root to place in a window or parent.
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
import com.zalmevex.xsafesdk.utils.customViews.Joystick;

public final class PtzControllerPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPtzHeader;

  @NonNull
  public final ConstraintLayout clPtzJoystick;

  @NonNull
  public final XsafeImageView ivPtzBack;

  @NonNull
  public final Joystick joystick;

  @NonNull
  public final XsafeTextView tvPtzTitle;

  /**
   * Private so that instances exist only after bind has checked that all five children are
   * present.
   */
  private PtzControllerPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPtzHeader, @NonNull ConstraintLayout clPtzJoystick,
      @NonNull XsafeImageView ivPtzBack, @NonNull Joystick joystick,
      @NonNull XsafeTextView tvPtzTitle) {
    this.rootView = rootView;
    this.clPtzHeader = clPtzHeader;
    this.clPtzJoystick = clPtzJoystick;
    this.ivPtzBack = ivPtzBack;
    this.joystick = joystick;
    this.tvPtzTitle = tvPtzTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzControllerPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzControllerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off in the inflater call and done here by hand, which keeps
    // layout params from the parent; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.ptz_controller_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzControllerPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run header, joystick container, back image, joystick, title; if several are missing,
    // the message names whichever comes first in that order.
    missingId: {
      id = R.id.cl_ptz_header;
      ConstraintLayout clPtzHeader = ViewBindings.findChildViewById(rootView, id);
      if (clPtzHeader == null) {
        break missingId;
      }

      id = R.id.cl_ptz_joystick;
      ConstraintLayout clPtzJoystick = ViewBindings.findChildViewById(rootView, id);
      if (clPtzJoystick == null) {
        break missingId;
      }

      id = R.id.iv_ptz_back;
      XsafeImageView ivPtzBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzBack == null) {
        break missingId;
      }

      id = R.id.joystick;
      Joystick joystick = ViewBindings.findChildViewById(rootView, id);
      if (joystick == null) {
        break missingId;
      }

      id = R.id.tv_ptz_title;
      XsafeTextView tvPtzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzTitle == null) {
        break missingId;
      }

      // Succeeds only when the passed view is itself a ConstraintLayout; otherwise the cast throws
      // ClassCastException rather than the missing-view exception.
      return new PtzControllerPortraitBinding((ConstraintLayout) rootView, clPtzHeader,
          clPtzJoystick, ivPtzBack, joystick, tvPtzTitle);
    }
    // Turns the numeric id into its resource name, for example one ending in tv_ptz_title, so the
    // error identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
