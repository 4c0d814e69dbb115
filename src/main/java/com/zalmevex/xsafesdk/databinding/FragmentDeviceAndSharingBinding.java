/*
 * Holds view references for the fragment_device_and_sharing layout. inflate inflates the layout,
 * optionally adds it to a parent, and passes it to bind. bind looks up six required children by ID
 * and stores them in final fields. If any one is missing, bind throws a NullPointerException that
 * names the first missing ID resource.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDeviceAndSharingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FragmentContainerView frag;

  @NonNull
  public final ViewPager2 fragmentView;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final XsafeTextView tvSettingTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private FragmentDeviceAndSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull FragmentContainerView frag,
      @NonNull ViewPager2 fragmentView, @NonNull XsafeImageView ivBack,
      @NonNull TabLayout tabLayout, @NonNull XsafeTextView tvSettingTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.frag = frag;
    this.fragmentView = fragmentView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceAndSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach, so the inflated root is not given layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceAndSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added manually, so the result is the inflated
    // layout itself; inflating with true would return the parent instead. When attachToParent is
    // true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_device_and_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceAndSharingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block, id still holds the first
    // missing view. The checks run in the order cl_toolbar, frag, fragment_view, iv_back,
    // tabLayout, tv_setting_title.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.frag;
      FragmentContainerView frag = ViewBindings.findChildViewById(rootView, id);
      if (frag == null) {
        break missingId;
      }

      id = R.id.fragment_view;
      ViewPager2 fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      XsafeImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      XsafeTextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentDeviceAndSharingBinding((ConstraintLayout) rootView, clToolbar, frag,
          fragmentView, ivBack, tabLayout, tvSettingTitle);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message names the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
