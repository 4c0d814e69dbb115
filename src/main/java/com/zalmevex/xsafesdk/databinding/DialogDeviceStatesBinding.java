/*
 * Holds typed references to the views of the device-states dialog: an OK button, a cancel image, a
 * title bar with its text and indicator, two LightStatesExpMin rows for the light-off and light-on
 * states, and a plain view. Both inflate methods build the dialog_device_states layout and hand
 * its root to bind, which looks up each child by id and either returns a binding holding all of
 * them or throws naming the first id it could not find. Callers then reach the widgets through the
 * public final fields and the outer ConstraintLayout through getRoot.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.LightStatesExpMin;

/**
 * Instances are only made by bind, which checks every view first, so no field is null once a
 * binding exists.
 */
public final class DialogDeviceStatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeButton btnOk;

  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final LightStatesExpMin llLightOff;

  @NonNull
  public final LightStatesExpMin llLightOn;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final View view;

  private DialogDeviceStatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeButton btnOk, @NonNull XsafeImageView cancel,
      @NonNull ConstraintLayout clTitle, @NonNull XsafeImageView indicator,
      @NonNull LightStatesExpMin llLightOff, @NonNull LightStatesExpMin llLightOn,
      @NonNull XsafeTextView title, @NonNull View view) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cancel = cancel;
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.llLightOff = llLightOff;
    this.llLightOn = llLightOn;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost ConstraintLayout that was passed to bind, not one of its children.
    return rootView;
  }

  @NonNull
  public static DialogDeviceStatesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so when several views are missing the message names the
    // earliest one here; with both cancel and title absent, it names cancel.
    missingId: {
      id = R.id.btn_ok;
      XsafeButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cancel;
      XsafeImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      XsafeImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_light_off;
      LightStatesExpMin llLightOff = ViewBindings.findChildViewById(rootView, id);
      if (llLightOff == null) {
        break missingId;
      }

      id = R.id.ll_light_on;
      LightStatesExpMin llLightOn = ViewBindings.findChildViewById(rootView, id);
      if (llLightOn == null) {
        break missingId;
      }

      id = R.id.title;
      XsafeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a ConstraintLayout; any other root
      // type fails here with ClassCastException instead of the missing-view message.
      return new DialogDeviceStatesBinding((ConstraintLayout) rootView, btnOk, cancel, clTitle,
          indicator, llLightOff, llLightOn, title, view);
    }
    // getResourceName returns the full package:type/entry form, so a missing cancel view gives a
    // message ending in id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDeviceStatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new root rather than the
    // parent, which bind needs; passing parent still lets the inflater make matching layout
    // params.
    View root = inflater.inflate(R.layout.dialog_device_states, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
