/*
 * Wraps the splash screen layout, rooted at a MotionLayout, with typed references to its fragment
 * container and app icon. Both inflate overloads end in bind, which checks the required children
 * in order and only then builds the immutable holder.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentView;

  @NonNull
  public final XsafeImageView icAppIcon;

  @NonNull
  public final MotionLayout motionLayout;

  private ActivitySplashScreenBinding(@NonNull MotionLayout rootView,
      @NonNull FragmentContainerView fragmentView, @NonNull XsafeImageView icAppIcon,
      @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
    this.icAppIcon = icAppIcon;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root that has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the addView below does
    // any attaching, and the value returned is always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fragment_view;
      FragmentContainerView fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      id = R.id.ic_app_icon;
      XsafeImageView icAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (icAppIcon == null) {
        break missingId;
      }

      // The root doubles as motionLayout, so it and getRoot() return the same object; a root of
      // another type fails here with ClassCastException.
      MotionLayout motionLayout = (MotionLayout) rootView;

      return new ActivitySplashScreenBinding((MotionLayout) rootView, fragmentView, icAppIcon,
          motionLayout);
    }
    // Converts the failing numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
