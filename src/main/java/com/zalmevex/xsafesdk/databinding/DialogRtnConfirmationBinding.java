/*
 * View binding for the dialog_rtn_confirmation layout that holds the root ConstraintLayout and six
 * required child views as final fields. inflate builds the view tree and bind looks up every child
 * by id, throwing if any is absent, so an instance exists only when all six views were found. The
 * fields are set once in the private constructor and never reassigned.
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

public final class DialogRtnConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final XsafeImageView cancel;

  @NonNull
  public final ConstraintLayout headerLl;

  @NonNull
  public final XsafeImageView imgSection2;

  @NonNull
  public final XsafeTextView tvText1;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked each view.
   */
  private DialogRtnConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeButton btnPositive, @NonNull XsafeImageView cancel,
      @NonNull ConstraintLayout headerLl, @NonNull XsafeImageView imgSection2,
      @NonNull XsafeTextView tvText1, @NonNull XsafeTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.cancel = cancel;
    this.headerLl = headerLl;
    this.imgSection2 = imgSection2;
    this.tvText1 = tvText1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtnConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtnConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout parameters apply to
    // the root while this method controls attachment.
    View root = inflater.inflate(R.layout.dialog_rtn_confirmation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtnConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before its test, so a break leaves id naming the first missing view;
    // views are checked in field order and lookups stop at the first failure.
    missingId: {
      id = R.id.btn_positive;
      XsafeButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cancel;
      XsafeImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header_ll;
      ConstraintLayout headerLl = ViewBindings.findChildViewById(rootView, id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.img_section2;
      XsafeImageView imgSection2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSection2 == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      XsafeTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XsafeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogRtnConfirmationBinding((ConstraintLayout) rootView, btnPositive, cancel,
          headerLl, imgSection2, tvText1, tvTitle);
    }
    // Reached only by a break; the exception message carries the resource name rather than the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
