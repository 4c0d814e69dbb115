/*
 * Gives typed access to the release-notes layout: a top LinearLayoutCompat plus eight descendants,
 * among them a RecyclerView and text views for version and date. inflate builds the layout and
 * passes it to bind. bind resolves each id in turn and throws, with the resource name of the first
 * view it cannot find, instead of returning a partial binding.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public final class FragmentReleaseNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clReleaseInfo;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final XsafeShapeView cvLogo;

  @NonNull
  public final XsafeImageView ivBack;

  @NonNull
  public final RecyclerView rvReleaseNote;

  @NonNull
  public final XsafeTextView tvAppVersion;

  @NonNull
  public final XsafeTextView tvReleaseDate;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private FragmentReleaseNotesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clReleaseInfo, @NonNull ConstraintLayout clToolbar,
      @NonNull XsafeShapeView cvLogo, @NonNull XsafeImageView ivBack,
      @NonNull RecyclerView rvReleaseNote, @NonNull XsafeTextView tvAppVersion,
      @NonNull XsafeTextView tvReleaseDate, @NonNull XsafeTextView tvTitle) {
    this.rootView = rootView;
    this.clReleaseInfo = clReleaseInfo;
    this.clToolbar = clToolbar;
    this.cvLogo = cvLogo;
    this.ivBack = ivBack;
    this.rvReleaseNote = rvReleaseNote;
    this.tvAppVersion = tvAppVersion;
    this.tvReleaseDate = tvReleaseDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The returned type matches the layout's top view, so callers get LinearLayoutCompat without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. The view is added by hand only when attachToParent is true,
    // which requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseNotesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Any failed lookup jumps past the return to the error lines below. The id variable then holds
    // the view that was not found.
    missingId: {
      id = R.id.cl_release_info;
      // findChildViewById returns null for an absent id. A view of another class fails the cast
      // here with ClassCastException.
      ConstraintLayout clReleaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReleaseInfo == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cv_logo;
      XsafeShapeView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      XsafeImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_release_note;
      RecyclerView rvReleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (rvReleaseNote == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      XsafeTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_release_date;
      XsafeTextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XsafeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A top view that is not a LinearLayoutCompat makes this cast throw ClassCastException.
      return new FragmentReleaseNotesBinding((LinearLayoutCompat) rootView, clReleaseInfo,
          clToolbar, cvLogo, ivBack, rvReleaseNote, tvAppVersion, tvReleaseDate, tvTitle);
    }
    // For example, if every view but rv_release_note is present, lookup stops there and the
    // message gives that id's resource name, not the ids after it.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though the cause is a missing view, so callers catching
    // it must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
