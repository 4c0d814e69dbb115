/*
 * Gives typed access to the views of the device-logout dialog: a done button, a close icon, title
 * and subtitle text, an indicator, three ConstraintLayout containers and the rgDevices RadioGroup.
 * The inflate overloads create the dialog_devices_logout layout without attaching it, attach it by
 * hand if asked, and pass the root to bind. bind resolves every child by id before it builds
 * anything, so a binding either holds all ten views or is never created and a NullPointerException
 * names the missing id.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

/**
 * Only bind calls the private constructor, so each field holds a view that was found in the
 * inflated layout.
 */
public final class DialogDevicesLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clQuality;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivClose;

  /**
   * Only the group is bound here; any radio buttons it holds are not exposed as fields, so code
   * must reach them through rgDevices itself.
   */
  @NonNull
  public final RadioGroup rgDevices;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  private DialogDevicesLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeButton btnDone, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clQuality, @NonNull ConstraintLayout clTitle,
      @NonNull XsafeImageView indicator, @NonNull XsafeImageView ivClose,
      @NonNull RadioGroup rgDevices, @NonNull XsafeTextView tvSubTitle,
      @NonNull XsafeTextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clContent = clContent;
    this.clQuality = clQuality;
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.rgDevices = rgDevices;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view to pass to a dialog as its content, since every bound field is a descendant
    // of it.
    return rootView;
  }

  @NonNull
  public static DialogDevicesLogoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still set to the view that failed.
    missingId: {
      id = R.id.btn_done;
      XsafeButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // clContent, clQuality and clTitle are all required, even though they only group other
      // views.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_quality;
      ConstraintLayout clQuality = ViewBindings.findChildViewById(rootView, id);
      if (clQuality == null) {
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

      id = R.id.iv_close;
      XsafeImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rg_devices;
      RadioGroup rgDevices = ViewBindings.findChildViewById(rootView, id);
      if (rgDevices == null) {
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

      // Casting the root requires the layout's top-level element to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new DialogDevicesLogoutBinding((ConstraintLayout) rootView, btnDone, clContent,
          clQuality, clTitle, indicator, ivClose, rgDevices, tvSubTitle, tvTitle);
    }
    // The resource name, for example one ending in id/rg_devices when the group is absent, makes
    // the failure point to the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDevicesLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicesLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the inflated root, which bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_devices_logout, parent, false);
    // A true attachToParent with a null parent fails at addView, so the flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
