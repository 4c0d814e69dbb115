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
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A view binding class for the view "header_refresh_view.xml" layout file.
 */
public final class HeaderRefreshViewBinding implements ViewBinding {
  /** The view that this class binds to (<code>header_refresh_view.xml</code>) */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The non-null view object.
   *
   * @see ViewBinding#getRoot()
   */
  @NonNull
  public final XsafeImageView icon;

  /**
   * The non-null view object.
   *
   * @see ViewBinding#getRoot()
   */
  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * The non-null view object.
   *
   * @see ViewBinding#getRoot()
   */
  @NonNull
  public final XsafeTextView text;

  /** Private constructor to prevent creation without using {@link #bind} */
  private HeaderRefreshViewBinding(@NonNull ConstraintLayout rootView, @NonNull XsafeImageView icon,
      @NonNull CircularProgressIndicator progress, @NonNull XsafeTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.text = text;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds the view without attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   */
  @NonNull
  public static HeaderRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, binds, and optionally attaches the view to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root An optional view used as the root.
   * @param attachToRoot Whether to attach the inflated hierarchy to the root.
   */
  @NonNull
  public static HeaderRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching. root must be non-null whenever attachToRoot is true, because
    // addView is called on it.
    View view = inflater.inflate(R.layout.header_refresh_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the views of the layout.
   *
   * @param view The root view of the layout.
   */
  @NonNull
  public static HeaderRefreshViewBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being looked for.
    // The exception then names the first missing view in lookup order: icon, progress, then text.
    missingId: {
      id = R.id.icon;
      // A view with this id but the wrong class throws ClassCastException here instead of reaching
      // the missing-id path.
      XsafeImageView icon = (XsafeImageView) ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      XsafeTextView text = (XsafeTextView) ViewBindings.findChildViewById(view, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new HeaderRefreshViewBinding((ConstraintLayout) view, icon, progress, text);
    }
    String missingId = view.getResources().getResourceName(id);
    // Only reached through break, so id is always one of the three looked-up ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
