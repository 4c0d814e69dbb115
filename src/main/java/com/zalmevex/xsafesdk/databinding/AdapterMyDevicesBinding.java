/*
 * Gives typed access to one adapter_my_devices row: its root ConstraintLayout, two image views and
 * four text views. Both inflate overloads end in bind, which also serves views inflated elsewhere.
 * bind looks each child up by id in a fixed order and builds the instance only once all six are
 * found, so a caller never gets a partly filled binding.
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

public final class AdapterMyDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView ivImg;

  @NonNull
  public final XsafeImageView ivMore;

  @NonNull
  public final XsafeTextView tvCamName;

  @NonNull
  public final XsafeTextView tvShare;

  @NonNull
  public final XsafeTextView tvSubModel;

  @NonNull
  public final XsafeTextView tvSubscriptionType;

  private AdapterMyDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView ivImg, @NonNull XsafeImageView ivMore,
      @NonNull XsafeTextView tvCamName, @NonNull XsafeTextView tvShare,
      @NonNull XsafeTextView tvSubModel, @NonNull XsafeTextView tvSubscriptionType) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivMore = ivMore;
    this.tvCamName = tvCamName;
    this.tvShare = tvShare;
    this.tvSubModel = tvSubModel;
    this.tvSubscriptionType = tvSubscriptionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set it would return the parent
    // instead of the layout root, and bind needs the root itself. The parent is still passed so
    // the root picks up its layout params.
    View root = inflater.inflate(R.layout.adapter_my_devices, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyDevicesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report which view is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      XsafeImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      XsafeImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_cam_name;
      XsafeTextView tvCamName = ViewBindings.findChildViewById(rootView, id);
      if (tvCamName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      XsafeTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sub_model;
      XsafeTextView tvSubModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubModel == null) {
        break missingId;
      }

      id = R.id.tv_subscription_type;
      XsafeTextView tvSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionType == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new AdapterMyDevicesBinding((ConstraintLayout) rootView, ivImg, ivMore, tvCamName,
          tvShare, tvSubModel, tvSubscriptionType);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, if
    // iv_img is present but iv_more is not, the message names iv_more and the later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
