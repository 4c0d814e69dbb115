/*
 * Binds the popup_tutorial layout. bind takes the root as the tutorial container, then requires a
 * card, an image and a text child, looked up in that order. The first id not found is named in a
 * NullPointerException, so a partial binding is never returned. The inflate overloads inflate
 * detached and add the root to the parent by hand only on request.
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

public final class PopupTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTutorial;

  @NonNull
  public final CardView cvTut;

  @NonNull
  public final XsafeImageView ivTip;

  @NonNull
  public final XsafeTextView tvTut;

  private PopupTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTutorial, @NonNull CardView cvTut,
      @NonNull XsafeImageView ivTip, @NonNull XsafeTextView tvTut) {
    this.rootView = rootView;
    this.clTutorial = clTutorial;
    this.cvTut = cvTut;
    this.ivTip = ivTip;
    this.tvTut = tvTut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-id check.
      ConstraintLayout clTutorial = (ConstraintLayout) rootView;

      // id is updated before each lookup so the error path reports the view that was actually
      // missing; for example, a layout lacking iv_tip reports iv_tip even though cv_tut was found.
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

      id = R.id.tv_tut;
      XsafeTextView tvTut = ViewBindings.findChildViewById(rootView, id);
      if (tvTut == null) {
        break missingId;
      }

      // clTutorial and rootView are the same object, passed twice so that getRoot and clTutorial
      // both return it.
      return new PopupTutorialBinding((ConstraintLayout) rootView, clTutorial, cvTut, ivTip, tvTut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
