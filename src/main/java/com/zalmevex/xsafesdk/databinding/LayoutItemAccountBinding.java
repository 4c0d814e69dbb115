/*
 * Binds the account item layout with plain view binding, with no bindable variables and no
 * rebinding. inflate creates the view tree and hands it to bind. bind looks up each of six child
 * views by id and builds the binding only if all are present. If any lookup fails, it throws with
 * the resource name of the first id that was missing. The root must be a ConstraintLayout, because
 * bind casts it to one.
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

public final class LayoutItemAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView btnCb;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final XsafeImageView ivTypeIcon;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  @NonNull
  public final XsafeTextView tvUpdating;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private LayoutItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView btnCb, @NonNull ConstraintLayout clInfo,
      @NonNull XsafeImageView ivTypeIcon, @NonNull XsafeTextView tvSubTitle,
      @NonNull XsafeTextView tvTitle, @NonNull XsafeTextView tvUpdating) {
    this.rootView = rootView;
    this.btnCb = btnCb;
    this.clInfo = clInfo;
    this.ivTypeIcon = ivTypeIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUpdating = tvUpdating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment.
   */
  @NonNull
  public static LayoutItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_item_account, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view. For example, if btn_cb is found but
   * cl_info is not, id still holds R.id.cl_info when the loop breaks, so the message names that
   * resource.
   */
  @NonNull
  public static LayoutItemAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path below,
    // keeping id set to the view that failed.
    missingId: {
      id = R.id.btn_cb;
      XsafeImageView btnCb = ViewBindings.findChildViewById(rootView, id);
      if (btnCb == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      XsafeImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      XsafeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XsafeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_updating;
      XsafeTextView tvUpdating = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdating == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new LayoutItemAccountBinding((ConstraintLayout) rootView, btnCb, clInfo, ivTypeIcon,
          tvSubTitle, tvTitle, tvUpdating);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
