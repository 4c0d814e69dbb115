/*
 * View binding for adapter_footer_item. inflate builds the layout and passes its root to bind,
 * which finds the see-more button by id and wraps the root and button in a new binding. If the
 * button is absent, bind throws NullPointerException carrying the id's resource name, and a root
 * that is not a ConstraintLayout fails the cast.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;

public final class AdapterFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XsafeButton btnSeeMore;

  private AdapterFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull XsafeButton btnSeeMore) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so parent here
    // only gives layout parameters.
    View root = inflater.inflate(R.layout.adapter_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFooterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The only break out of this block leads to the throw; a found button returns from inside the
    // block.
    missingId: {
      id = R.id.btn_see_more;
      XsafeButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      return new AdapterFooterItemBinding((ConstraintLayout) rootView, btnSeeMore);
    }
    // id is R.id.btn_see_more here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
