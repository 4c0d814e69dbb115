package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.FullScreenControl;

/**
 * A view binding class for the view "full_screen_stub.xml" layout file.
 */
public final class FullScreenStubBinding implements ViewBinding {
  /** The view that this class binds to (<code>full_screen_stub.xml</code>) */
  @NonNull
  private final FullScreenControl rootView;

  /**
   * The non-null view object.
   *
   * @see ViewBinding#getRoot()
   */
  @NonNull
  public final FullScreenControl btmFsc;

  /** Private constructor to prevent creation without using {@link #bind} */
  private FullScreenStubBinding(@NonNull FullScreenControl rootView,
      @NonNull FullScreenControl btmFsc) {
    this.rootView = rootView;
    this.btmFsc = btmFsc;
  }

  @NonNull
  @Override
  public FullScreenControl getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds the view without attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   */
  @NonNull
  public static FullScreenStubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is detached and layout_ attributes on its root are not resolved.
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
  public static FullScreenStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching, so root only supplies layout params. addView below attaches when
    // asked. If attachToRoot is true, root must be non-null or addView throws
    // NullPointerException.
    View view = inflater.inflate(R.layout.full_screen_stub, root, false);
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
  public static FullScreenStubBinding bind(@NonNull View view) {
    // Fails early with the field name instead of failing later on the cast.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is btmFsc itself, so both fields hold the same object. A view of another
    // type throws ClassCastException.
    FullScreenControl btmFsc = (FullScreenControl) view;
    return new FullScreenStubBinding((FullScreenControl) view, btmFsc);
  }
}
