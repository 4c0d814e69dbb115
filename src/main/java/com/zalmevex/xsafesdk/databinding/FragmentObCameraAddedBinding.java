/*
 * Declares the typed views of the camera-added layout, including a TextureView for a live picture,
 * a progress indicator and a chip group, with one bindable click handler. The inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.fragment_ob_camera_added, using the default
 * binding component when none is given, and bind wraps a view tree that is already inflated. The
 * concrete subclass supplies the views to the constructor and implements setClickHandler, which is
 * expected to store the handler that getClickHandler returns.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentObCameraAddedBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final XsafeImageView ivClose;

  /**
   * A TextureView surface for drawing a live image; nothing here binds content to it.
   */
  @NonNull
  public final TextureView liveView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final XsafeTextView tvSelectCamName;

  /**
   * The single bindable variable of this layout, which may be null.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Views arrive in the fixed order the concrete class passes them; every final field is set here
   * and never reassigned.
   */
  public FragmentObCameraAddedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XsafeButton btnDone, MaterialCardView card, ChipGroup chipGroup,
      ConstraintLayout clTitle, ConstraintLayout clTopBar, XsafeImageView ivClose,
      TextureView liveView, NestedScrollView nsv, CircularProgressIndicator progress,
      XsafeTextView title, XsafeTextView tvSelectCamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.card = card;
    this.chipGroup = chipGroup;
    this.clTitle = clTitle;
    this.clTopBar = clTopBar;
    this.ivClose = ivClose;
    this.liveView = liveView;
    this.nsv = nsv;
    this.progress = progress;
    this.title = title;
    this.tvSelectCamName = tvSelectCamName;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentObCameraAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentObCameraAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentObCameraAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentObCameraAddedBinding>inflateInternal(inflater, R.layout.fragment_ob_camera_added, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentObCameraAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentObCameraAddedBinding>inflateInternal(inflater, R.layout.fragment_ob_camera_added, root, attachToRoot, component);
  }

  public static FragmentObCameraAddedBinding bind(@NonNull View view) {
    // Binds to an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentObCameraAddedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_ob_camera_added.
    return (FragmentObCameraAddedBinding)bind(component, view, R.layout.fragment_ob_camera_added);
  }
}
