/*
 * Binds the banner_device_details layout, a ConstraintLayout root with two XsafeTextView children,
 * btnExpiredBanner and tvExpiredBanner. Both inflate overloads end in bind, which looks up the
 * children by id in order. It returns a binding only when both exist; otherwise it throws, naming
 * the first id that is missing.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public final class BannerDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeTextView btnExpiredBanner;

  @NonNull
  public final XsafeTextView tvExpiredBanner;

  private BannerDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeTextView btnExpiredBanner, @NonNull XsafeTextView tvExpiredBanner) {
    this.rootView = rootView;
    this.btnExpiredBanner = btnExpiredBanner;
    this.tvExpiredBanner = tvExpiredBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root. When attachToParent is
    // true the root is added to the parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDeviceDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_expired_banner;
      XsafeTextView btnExpiredBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnExpiredBanner == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that a break reports the view just searched for. If
      // btn_expired_banner is missing, tv_expired_banner is never looked up.
      id = R.id.tv_expired_banner;
      XsafeTextView tvExpiredBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredBanner == null) {
        break missingId;
      }

      return new BannerDeviceDetailsBinding((ConstraintLayout) rootView, btnExpiredBanner,
          tvExpiredBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
