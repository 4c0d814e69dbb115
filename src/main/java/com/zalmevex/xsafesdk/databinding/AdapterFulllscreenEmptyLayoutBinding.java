/*
 * View binding for adapter_fulllscreen_empty_layout, whose only required child is the CardView
 * cv_empty. inflate creates the layout using the parent only as a source of layout parameters,
 * attaches it with addView when asked, and hands the root to bind. bind returns a binding of the
 * ConstraintLayout root and the card, or throws NullPointerException naming cv_empty when the card
 * is absent.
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

public final class AdapterFulllscreenEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvEmpty;

  private AdapterFulllscreenEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvEmpty) {
    this.rootView = rootView;
    this.cvEmpty = cvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFulllscreenEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFulllscreenEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fulllscreen_empty_layout, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFulllscreenEmptyLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Breaking out here is the missing-view path; the return inside is reached only after the card
    // is found.
    missingId: {
      id = R.id.cv_empty;
      CardView cvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cvEmpty == null) {
        break missingId;
      }

      return new AdapterFulllscreenEmptyLayoutBinding((ConstraintLayout) rootView, cvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
