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
import com.zalmevex.xsafesdk.utils.customViews.PTZView;
import com.google.android.material.chip.Chip;

/**
 * A view binding class for the view "joystick_layout.xml" layout file.
 */
public final class JoystickLayoutBinding implements ViewBinding {
  /** The view that this class binds to (<code>joystick_layout.xml</code>) */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The non-null view object.
   *
   * @see ViewBinding#getRoot()
   */
  @NonNull
  public final PTZView bgCircle;

  /**
   * The non-null view object.
   *
   * @see ViewBinding#getRoot()
   */
  @NonNull
  public final Chip chipJoystickClose;

  /**
   * The non-null view object.
   *
   * @see ViewBinding#getRoot()
   */
  @NonNull
  public final XsafeImageView ivPtzDown;

  /**
   * The non-null view object.
   *
   * @see ViewBinding#getRoot()
   */
  @NonNull
  public final XsafeImageView ivPtzLeft;

  /**
   * The non-null view object.
   *
   * @see ViewBinding#getRoot()
   */
  @NonNull
  public final XsafeImageView ivPtzRight;

  /**
   * The non-null view object.
   *
   * @see ViewBinding#getRoot()
   */
  @NonNull
  public final XsafeImageView ivPtzUp;

  /** Private constructor to prevent creation without using {@link #bind} */
  private JoystickLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull PTZView bgCircle,
      @NonNull Chip chipJoystickClose, @NonNull XsafeImageView ivPtzDown,
      @NonNull XsafeImageView ivPtzLeft, @NonNull XsafeImageView ivPtzRight,
      @NonNull XsafeImageView ivPtzUp) {
    this.rootView = rootView;
    this.bgCircle = bgCircle;
    this.chipJoystickClose = chipJoystickClose;
    this.ivPtzDown = ivPtzDown;
    this.ivPtzLeft = ivPtzLeft;
    this.ivPtzRight = ivPtzRight;
    this.ivPtzUp = ivPtzUp;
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
  public static JoystickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static JoystickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching, and addView attaches afterwards. A null root with attachToRoot
    // true throws NullPointerException there.
    View view = inflater.inflate(R.layout.joystick_layout, root, false);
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
  public static JoystickLayoutBinding bind(@NonNull View view) {
    int id;
    // Every lookup that fails breaks out with id set to that view's id. The error then reports the
    // first absent view in this order: bg_circle, chip_joystick_close, then down, left, right and
    // up.
    missingId: {
      id = R.id.bg_circle;
      // A child with this id but a different class throws ClassCastException instead of reaching
      // the missing-id path.
      PTZView bgCircle = (PTZView) ViewBindings.findChildViewById(view, id);
      if (bgCircle == null) {
        break missingId;
      }

      id = R.id.chip_joystick_close;
      Chip chipJoystickClose = (Chip) ViewBindings.findChildViewById(view, id);
      if (chipJoystickClose == null) {
        break missingId;
      }

      id = R.id.iv_ptz_down;
      XsafeImageView ivPtzDown = (XsafeImageView) ViewBindings.findChildViewById(view, id);
      if (ivPtzDown == null) {
        break missingId;
      }

      id = R.id.iv_ptz_left;
      XsafeImageView ivPtzLeft = (XsafeImageView) ViewBindings.findChildViewById(view, id);
      if (ivPtzLeft == null) {
        break missingId;
      }

      id = R.id.iv_ptz_right;
      XsafeImageView ivPtzRight = (XsafeImageView) ViewBindings.findChildViewById(view, id);
      if (ivPtzRight == null) {
        break missingId;
      }

      id = R.id.iv_ptz_up;
      XsafeImageView ivPtzUp = (XsafeImageView) ViewBindings.findChildViewById(view, id);
      if (ivPtzUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws. All six children were found
      // non-null to get here.
      return new JoystickLayoutBinding((ConstraintLayout) view, bgCircle, chipJoystickClose,
          ivPtzDown, ivPtzLeft, ivPtzRight, ivPtzUp);
    }
    // Reached only through break, so id is always one of the six looked-up ids and resolves to a
    // resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
