/*
 * Data binding class for adapter_items. It exposes the title container, image frame, contact
 * picture, initials image, camera option list and member and permission texts as fields set in the
 * constructor. Two Boolean variables, isCamEdit and isCamShared, are declared bindable; their
 * setters are abstract and the getters return the protected fields. Factories resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.adapter_items, passing
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.nameinitialscircleimageview.NameInitialsCircleImageView;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class AdapterItemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final XsafeImageView ivContactProf;

  @NonNull
  public final NameInitialsCircleImageView nameICI;

  @NonNull
  public final RecyclerView rvCameraOp;

  @NonNull
  public final XsafeTextView tvMemberNm;

  @NonNull
  public final XsafeTextView tvPermissionShare;

  /**
   * A boxed Boolean, so it can be null; callers of getIsCamEdit must handle null.
   */
  @Bindable
  protected Boolean mIsCamEdit;

  @Bindable
  protected Boolean mIsCamShared;

  /**
   * View arguments must follow this order; the component, root and local field count go to
   * ViewDataBinding.
   */
  public AdapterItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, FrameLayout flImg, XsafeImageView ivContactProf,
      NameInitialsCircleImageView nameICI, RecyclerView rvCameraOp, XsafeTextView tvMemberNm,
      XsafeTextView tvPermissionShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.flImg = flImg;
    this.ivContactProf = ivContactProf;
    this.nameICI = nameICI;
    this.rvCameraOp = rvCameraOp;
    this.tvMemberNm = tvMemberNm;
    this.tvPermissionShare = tvPermissionShare;
  }

  /**
   * Abstract: storing the value and any rebind are left to the concrete subclass, while the getter
   * only returns mIsCamEdit.
   */
  public abstract void setIsCamEdit(@Nullable Boolean isCamEdit);

  @Nullable
  public Boolean getIsCamEdit() {
    return mIsCamEdit;
  }

  /**
   * Same contract as setIsCamEdit, for mIsCamShared as read by getIsCamShared.
   */
  public abstract void setIsCamShared(@Nullable Boolean isCamShared);

  @Nullable
  public Boolean getIsCamShared() {
    return mIsCamShared;
  }

  @NonNull
  public static AdapterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, so root also supplies the layout
    // parameters of the new view.
    return ViewDataBinding.<AdapterItemsBinding>inflateInternal(inflater, R.layout.adapter_items, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached.
    return ViewDataBinding.<AdapterItemsBinding>inflateInternal(inflater, R.layout.adapter_items, null, false, component);
  }

  public static AdapterItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of adapter_items.
    return (AdapterItemsBinding)bind(component, view, R.layout.adapter_items);
  }
}
