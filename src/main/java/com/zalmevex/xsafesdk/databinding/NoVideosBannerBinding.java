/*
 * Binds the no_videos_banner layout to typed references for its root, an image child and a text
 * child. Each inflate overload expands the layout and passes the root to bind, which looks up the
 * two children by id. The result is either a complete, immutable holder or a NullPointerException
 * naming the first id that could not be found.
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

public final class NoVideosBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeImageView ivTodaysErrorEmpty;

  @NonNull
  public final XsafeTextView tvTodaysErrorEmpty;

  private NoVideosBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeImageView ivTodaysErrorEmpty, @NonNull XsafeTextView tvTodaysErrorEmpty) {
    this.rootView = rootView;
    this.ivTodaysErrorEmpty = ivTodaysErrorEmpty;
    this.tvTodaysErrorEmpty = tvTodaysErrorEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoVideosBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoVideosBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root itself; attaching is done
    // by hand below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.no_videos_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoVideosBannerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the resource id that failed,
    // which the lines after the block turn into the error message.
    missingId: {
      id = R.id.iv_todays_error_empty;
      XsafeImageView ivTodaysErrorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivTodaysErrorEmpty == null) {
        break missingId;
      }

      id = R.id.tv_todays_error_empty;
      XsafeTextView tvTodaysErrorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaysErrorEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new NoVideosBannerBinding((ConstraintLayout) rootView, ivTodaysErrorEmpty,
          tvTodaysErrorEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
