/*
 * View binding for the dialog_rtn_update_success layout, holding its root ConstraintLayout and
 * four required child views: a button, an image and two text views. inflate builds the view tree
 * and hands it to bind, which resolves each child by id and fails fast if one is absent.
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

public final class DialogRtnUpdateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeButton btnPositive;

  @NonNull
  public final XsafeImageView ivTick;

  @NonNull
  public final XsafeTextView tvTextBody;

  @NonNull
  public final XsafeTextView tvTextTitle;

  /**
   * Only bind calls this, after confirming that all four children are present.
   */
  private DialogRtnUpdateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeButton btnPositive, @NonNull XsafeImageView ivTick,
      @NonNull XsafeTextView tvTextBody, @NonNull XsafeTextView tvTextTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivTick = ivTick;
    this.tvTextBody = tvTextBody;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtnUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtnUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rtn_update_success, parent, false);
    // Attached by hand after inflation; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtnUpdateSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still set to the view that was not found,
    // e.g. a missing iv_tick skips both text lookups and reports iv_tick.
    missingId: {
      id = R.id.btn_positive;
      XsafeButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      XsafeImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_text_body;
      XsafeTextView tvTextBody = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBody == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      XsafeTextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      return new DialogRtnUpdateSuccessBinding((ConstraintLayout) rootView, btnPositive, ivTick,
          tvTextBody, tvTextTitle);
    }
    // The message carries the full resource name of the missing id, and the exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
