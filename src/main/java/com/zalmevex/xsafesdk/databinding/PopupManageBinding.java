/*
 * Binds the popup_manage layout. Each inflate overload expands the layout detached and passes the
 * root to bind, which requires a btn_positive child. bind returns a holder whose clPopup field and
 * root are the same ConstraintLayout instance.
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

public final class PopupManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final ConstraintLayout clPopup;

  private PopupManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeButton btnPositive, @NonNull ConstraintLayout clPopup) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clPopup = clPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root; with attachToParent true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.popup_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_positive;
      XsafeButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The popup container is the root itself, so this step cannot fail on a missing id; a root
      // of another type throws ClassCastException instead.
      ConstraintLayout clPopup = (ConstraintLayout) rootView;

      return new PopupManageBinding((ConstraintLayout) rootView, btnPositive, clPopup);
    }
    // Reached only when btn_positive is absent; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
