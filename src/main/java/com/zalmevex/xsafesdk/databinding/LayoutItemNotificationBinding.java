/*
 * Holds direct references to the notification item's views, looked up by ID with no binding
 * expressions or dirty flags. inflate always inflates without attaching and then adds the view to
 * parent itself, so bind receives the item's own root. bind finds each required child in turn and
 * either builds the binding or throws, naming the first ID it could not find.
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

public final class LayoutItemNotificationBinding implements ViewBinding {
  /**
   * The item's top view, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView btnCb;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final XsafeImageView ivTypeIcon;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTimeStamp;

  @NonNull
  public final XsafeTextView tvTitle;

  private LayoutItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView btnCb, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clTime, @NonNull XsafeImageView ivTypeIcon,
      @NonNull XsafeTextView tvSubTitle, @NonNull XsafeTextView tvTimeStamp,
      @NonNull XsafeTextView tvTitle) {
    this.rootView = rootView;
    this.btnCb = btnCb;
    this.clInfo = clInfo;
    this.clTime = clTime;
    this.ivTypeIcon = ivTypeIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTimeStamp = tvTimeStamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because LayoutInflater would otherwise return parent, not the
    // inflated item that bind needs.
    View root = inflater.inflate(R.layout.layout_item_notification, parent, false);
    if (attachToParent) {
      // Passing parent to inflate already gave root layout params from parent, so adding it
      // afterwards keeps those params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNotificationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was missing.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if tv_timeStamp
    // is missing, the five views before it are found, id is left as R.id.tv_timeStamp, and the
    // exception names that resource.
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

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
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

      id = R.id.tv_timeStamp;
      XsafeTextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XsafeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutItemNotificationBinding((ConstraintLayout) rootView, btnCb, clInfo, clTime,
          ivTypeIcon, tvSubTitle, tvTimeStamp, tvTitle);
    }
    // Reached only through a break. The resource name turns the int ID into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
