/*
 * Provides typed references to the event-detection dialog's views: a done button, a close icon, a
 * title with its indicator, three ConstraintLayout containers, and the rgQuality RadioGroup with
 * its two radio buttons. Both inflate overloads create dialog_event_detection unattached,
 * optionally add it to a parent, and pass it to bind. bind looks up the eleven views in a fixed
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException that carries the resource name of the first missing id.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

/**
 * The private constructor is reached only through bind, so a caller never sees a partly filled
 * binding.
 */
public final class DialogEventDetectionBinding implements ViewBinding {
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
   * The two options are exposed directly, so code can check or set either one without searching
   * rgQuality's children.
   */
  @NonNull
  public final AppCompatRadioButton radioBtn1;

  @NonNull
  public final AppCompatRadioButton radioBtn2;

  @NonNull
  public final RadioGroup rgQuality;

  @NonNull
  public final XsafeTextView tvTitle;

  private DialogEventDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeButton btnDone, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clQuality, @NonNull ConstraintLayout clTitle,
      @NonNull XsafeImageView indicator, @NonNull XsafeImageView ivClose,
      @NonNull AppCompatRadioButton radioBtn1, @NonNull AppCompatRadioButton radioBtn2,
      @NonNull RadioGroup rgQuality, @NonNull XsafeTextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clContent = clContent;
    this.clQuality = clQuality;
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.rgQuality = rgQuality;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the top-level ConstraintLayout that holds every bound view, ready to be used as the
    // dialog's content.
    return rootView;
  }

  @NonNull
  public static DialogEventDetectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id pointing at the view
    // that failed.
    missingId: {
      id = R.id.btn_done;
      XsafeButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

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

      // The radio buttons are searched for from the root, not from rgQuality, so they only need to
      // sit somewhere under the root.
      id = R.id.radio_btn1;
      AppCompatRadioButton radioBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn1 == null) {
        break missingId;
      }

      id = R.id.radio_btn2;
      AppCompatRadioButton radioBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn2 == null) {
        break missingId;
      }

      id = R.id.rg_quality;
      RadioGroup rgQuality = ViewBindings.findChildViewById(rootView, id);
      if (rgQuality == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XsafeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new DialogEventDetectionBinding((ConstraintLayout) rootView, btnDone, clContent,
          clQuality, clTitle, indicator, ivClose, radioBtn1, radioBtn2, rgQuality, tvTitle);
    }
    // A missing radio_btn2, for example, gives a message ending in id/radio_btn2, which points to
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogEventDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always makes the inflater return the new root, which bind expects, while
    // parent can still supply layout params.
    View root = inflater.inflate(R.layout.dialog_event_detection, parent, false);
    // Attaching is done here by hand, so a true flag needs a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
