/*
 * Holds typed references to the profile layout's root ConstraintLayout and eleven descendant
 * views, including a pull-to-refresh container and three account item rows. inflate builds the
 * layout and hands the new view to bind. bind looks up each required id in a fixed order and
 * either returns a complete binding or throws an exception naming the first id it could not find.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.AccountItemLayout;
import com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clMobileNo;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final PullToRefreshView ptrProfile;

  @NonNull
  public final AccountItemLayout siEmail;

  @NonNull
  public final AccountItemLayout siMobileNo;

  @NonNull
  public final AccountItemLayout siName;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clMobileNo,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clToolbar,
      @NonNull XsafeImageView ivBack, @NonNull NestedScrollView nsv,
      @NonNull PullToRefreshView ptrProfile, @NonNull AccountItemLayout siEmail,
      @NonNull AccountItemLayout siMobileNo, @NonNull AccountItemLayout siName,
      @NonNull XsafeTextView tvTitle) {
    this.rootView = rootView;
    this.clEmail = clEmail;
    this.clMobileNo = clMobileNo;
    this.clName = clName;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.nsv = nsv;
    this.ptrProfile = ptrProfile;
    this.siEmail = siEmail;
    this.siMobileNo = siMobileNo;
    this.siName = siName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view, the one to attach to a window or parent.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the view by hand when asked, so parent only
    // supplies layout params. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Labelled block: each failed lookup breaks to the error path with id still set to the failing
    // view. Reaching the return means all eleven were found.
    missingId: {
      id = R.id.cl_email;
      // Searches below the root, not the root itself. A view of a different class throws
      // ClassCastException at this assignment rather than returning null.
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_mobileNo;
      ConstraintLayout clMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (clMobileNo == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      XsafeImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.ptr_profile;
      PullToRefreshView ptrProfile = ViewBindings.findChildViewById(rootView, id);
      if (ptrProfile == null) {
        break missingId;
      }

      id = R.id.si_email;
      AccountItemLayout siEmail = ViewBindings.findChildViewById(rootView, id);
      if (siEmail == null) {
        break missingId;
      }

      id = R.id.si_mobileNo;
      AccountItemLayout siMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (siMobileNo == null) {
        break missingId;
      }

      id = R.id.si_name;
      AccountItemLayout siName = ViewBindings.findChildViewById(rootView, id);
      if (siName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XsafeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentProfileBinding((ConstraintLayout) rootView, clEmail, clMobileNo, clName,
          clToolbar, ivBack, nsv, ptrProfile, siEmail, siMobileNo, siName, tvTitle);
    }
    // Reached only through a break. For example, if cl_name is absent, cl_email and cl_mobileNo
    // were found, id holds R.id.cl_name, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
