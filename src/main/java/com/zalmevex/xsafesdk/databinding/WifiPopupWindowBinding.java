/*
 * View binding for wifi_popup_window, whose root is a ConstraintLayout holding a required CardView
 * and RecyclerView. inflate inflates the layout unattached, optionally adds it to the parent, and
 * hands the root to bind. bind looks up both views by id and builds the holder. If a lookup fails,
 * it throws with the resource name of the first id it could not find.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;

public final class WifiPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvList;

  @NonNull
  public final RecyclerView rvWifi;

  private WifiPopupWindowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvList,
      @NonNull RecyclerView rvWifi) {
    this.rootView = rootView;
    this.cvList = cvList;
    this.rvWifi = rvWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.wifi_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed. For example, if cv_list is found but rv_wifi is not, id equals R.id.rv_wifi when the
    // break runs.
    missingId: {
      id = R.id.cv_list;
      CardView cvList = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvList == null) {
        break missingId;
      }

      id = R.id.rv_wifi;
      RecyclerView rvWifi = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWifi == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // is some other type.
      return new WifiPopupWindowBinding((ConstraintLayout) rootView, cvList, rvWifi);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
