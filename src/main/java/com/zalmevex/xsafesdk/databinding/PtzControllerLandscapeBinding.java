/*
 * Binds the views of the ptz_controller_landscape layout: a card, a tip image, a Joystick and a
 * text view under a ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate overloads or hand an already inflated view to bind. Both paths end in bind, which
 * finds the four children by id and wraps them in an instance whose public fields then give typed
 * access without further lookups.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.Joystick;

public final class PtzControllerLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTut;

  @NonNull
  public final XsafeImageView ivTip;

  @NonNull
  public final Joystick ptzFullScreen;

  @NonNull
  public final XsafeTextView tvTut;

  /**
   * Only bind calls this constructor, and only after every child has been found, so none of the
   * public fields is ever null.
   */
  private PtzControllerLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTut, @NonNull XsafeImageView ivTip, @NonNull Joystick ptzFullScreen,
      @NonNull XsafeTextView tvTut) {
    this.rootView = rootView;
    this.cvTut = cvTut;
    this.ivTip = ivTip;
    this.ptzFullScreen = ptzFullScreen;
    this.tvTut = tvTut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzControllerLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzControllerLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attaching is left to the
    // explicit addView below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.ptz_controller_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzControllerLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_tut;
      CardView cvTut = ViewBindings.findChildViewById(rootView, id);
      if (cvTut == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      XsafeImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ptz_full_screen;
      Joystick ptzFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ptzFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_tut;
      XsafeTextView tvTut = ViewBindings.findChildViewById(rootView, id);
      if (tvTut == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a view with any other root type
      // fails here with a ClassCastException.
      return new PtzControllerLandscapeBinding((ConstraintLayout) rootView, cvTut, ivTip,
          ptzFullScreen, tvTut);
    }
    // Reached only through a break, so id holds the missing child's id, and its resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
