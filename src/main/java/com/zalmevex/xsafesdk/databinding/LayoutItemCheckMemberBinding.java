/*
 * Declares typed references to the five views of the check-member list item: an info container, a
 * MaterialCheckBox, a name-initials circle image and two text views. It has no bindable variables.
 * Instances come from the static inflate and bind factories, which resolve
 * R.layout.layout_item_check_member through ViewDataBinding, and the concrete subclass fills the
 * fields via this constructor.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.nameinitialscircleimageview.NameInitialsCircleImageView;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class LayoutItemCheckMemberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMemInfo;

  @NonNull
  public final MaterialCheckBox ivMemMore;

  @NonNull
  public final NameInitialsCircleImageView ivProf;

  @NonNull
  public final XsafeTextView tvSubTitleTxt;

  @NonNull
  public final XsafeTextView tvTitleTxt;

  /**
   * Arguments are stored unchanged into the same-named final fields; the subclass must pass views
   * in this order: container, checkbox, image, subtitle, title.
   */
  public LayoutItemCheckMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMemInfo, MaterialCheckBox ivMemMore, NameInitialsCircleImageView ivProf,
      XsafeTextView tvSubTitleTxt, XsafeTextView tvTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMemInfo = clMemInfo;
    this.ivMemMore = ivMemMore;
    this.ivProf = ivProf;
    this.tvSubTitleTxt = tvSubTitleTxt;
    this.tvTitleTxt = tvTitleTxt;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static LayoutItemCheckMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Produces an unattached root, since no parent is passed.
   */
  @NonNull
  public static LayoutItemCheckMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemCheckMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the check-member item layout and returns its binding, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<LayoutItemCheckMemberBinding>inflateInternal(inflater, R.layout.layout_item_check_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemCheckMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemCheckMemberBinding>inflateInternal(inflater, R.layout.layout_item_check_member, null, false, component);
  }

  /**
   * view must be the root of an inflated check-member item layout.
   */
  public static LayoutItemCheckMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemCheckMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base type returned by ViewDataBinding.bind for this layout id.
    return (LayoutItemCheckMemberBinding)bind(component, view, R.layout.layout_item_check_member);
  }
}
