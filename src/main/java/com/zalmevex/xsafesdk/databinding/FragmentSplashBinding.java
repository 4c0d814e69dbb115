/*
 * Gives typed access to the splash layout's root ConstraintLayout and five child views: an
 * indicator, a submit button, a background image, a tutorial list and a horizontal scroll view.
 * Both inflate overloads inflate fragment_splash and then call bind, so inflating and binding a
 * view you already have go through the same checks. bind resolves the children in a fixed order
 * and stops at the first one that is missing.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.anyrviewindicator.AnyViewIndicator;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyViewIndicator anyViewIndicator;

  @NonNull
  public final XsafeButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final RecyclerView rvTutorial;

  @NonNull
  public final HorizontalScrollView scrollView;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyViewIndicator anyViewIndicator, @NonNull XsafeButton btnSubmit,
      @NonNull AppCompatImageView ivBg, @NonNull RecyclerView rvTutorial,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.anyViewIndicator = anyViewIndicator;
    this.btnSubmit = btnSubmit;
    this.ivBg = ivBg;
    this.rvTutorial = rvTutorial;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens solely through addView below.
    // attachToParent=true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: indicator, btn_submit, iv_bg, rv_tutorial, scroll_view.
    // Suppose the indicator exists but btn_submit does not: the break leaves id = R.id.btn_submit,
    // the later views are never searched, and the message names btn_submit.
    missingId: {
      id = R.id.any_view_indicator;
      AnyViewIndicator anyViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (anyViewIndicator == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      XsafeButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_tutorial;
      RecyclerView rvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rvTutorial == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All five children were found non-null, so the @NonNull contracts on the public fields
      // hold. A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, anyViewIndicator, btnSubmit,
          ivBg, rvTutorial, scrollView);
    }
    // getResourceName turns the id left by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
