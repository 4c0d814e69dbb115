/*
 * Gives typed access to the two child views of the adapter_time_slot layout through view binding,
 * with no data binding variables. inflate creates the layout and hands it to bind. bind looks up
 * each required child by id and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class AdapterTimeSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView imgSelected;

  @NonNull
  public final XsafeTextView tvSlot;

  private AdapterTimeSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView imgSelected, @NonNull XsafeTextView tvSlot) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.tvSlot = tvSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root. Attaching happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTimeSlotBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // message below names exactly that view.
    missingId: {
      id = R.id.imgSelected;
      XsafeImageView imgSelected = (XsafeImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tv_slot;
      XsafeTextView tvSlot = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSlot == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout.
      return new AdapterTimeSlotBinding((ConstraintLayout) rootView, imgSelected, tvSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
