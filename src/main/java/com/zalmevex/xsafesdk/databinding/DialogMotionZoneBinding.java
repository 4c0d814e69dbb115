/*
 * Base binding for the dialog_motion_zone layout. It holds nineteen view fields, among them two
 * chips in a chip group, header and zone containers, dividers, a camera preview image, an overlay
 * view, a RecyclerView and a ZoneViewGroup. It also holds two bindable values: a Boolean
 * custom-zone flag and a click handler. Both setters are abstract, so a subclass decides how they
 * reach the views; the getters only return the stored fields. Every inflate and bind overload uses
 * R.layout.dialog_motion_zone and falls back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.ZoneViewGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class DialogMotionZoneBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnSave;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout clCustomZone;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clZoneHead;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final XsafeTextView eventTitle;

  @NonNull
  public final XsafeImageView imgSection;

  @NonNull
  public final XsafeImageView ivCameraPreview;

  @NonNull
  public final XsafeImageView ivCancel;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView rvZone;

  @NonNull
  public final XsafeTextView tvCustom;

  @NonNull
  public final XsafeTextView tvReset;

  @NonNull
  public final XsafeTextView tvTitle;

  @NonNull
  public final ZoneViewGroup zone;

  /**
   * A boxed Boolean, so it can be null as well as true or false; callers that unbox
   * getIsCustomZone must handle null.
   */
  @Bindable
  protected Boolean mIsCustomZone;

  /**
   * Null until setClickHandler is called; written only by the subclass.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The subclass must pass the views in this exact order; each is stored once in a final field and
   * never reassigned.
   */
  public DialogMotionZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnSave, Chip chip1, Chip chip2, ChipGroup chipGroup, ConstraintLayout clCustomZone,
      ConstraintLayout clHeader, ConstraintLayout clZoneHead, View divider1, View divider2,
      XsafeTextView eventTitle, XsafeImageView imgSection, XsafeImageView ivCameraPreview,
      XsafeImageView ivCancel, View overlay, RecyclerView rvZone, XsafeTextView tvCustom,
      XsafeTextView tvReset, XsafeTextView tvTitle, ZoneViewGroup zone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chipGroup = chipGroup;
    this.clCustomZone = clCustomZone;
    this.clHeader = clHeader;
    this.clZoneHead = clZoneHead;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.eventTitle = eventTitle;
    this.imgSection = imgSection;
    this.ivCameraPreview = ivCameraPreview;
    this.ivCancel = ivCancel;
    this.overlay = overlay;
    this.rvZone = rvZone;
    this.tvCustom = tvCustom;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.zone = zone;
  }

  /**
   * Abstract: storing the value and any view updates are left to the subclass.
   */
  public abstract void setIsCustomZone(@Nullable Boolean isCustomZone);

  @Nullable
  public Boolean getIsCustomZone() {
    return mIsCustomZone;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogMotionZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMotionZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMotionZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, and the cast assumes the binding it creates for this
    // layout id is a DialogMotionZoneBinding.
    return (DialogMotionZoneBinding)ViewDataBinding.<DialogMotionZoneBinding>inflateInternal(inflater, R.layout.dialog_motion_zone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMotionZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogMotionZoneBinding)ViewDataBinding.<DialogMotionZoneBinding>inflateInternal(inflater, R.layout.dialog_motion_zone, null, false, component);
  }

  public static DialogMotionZoneBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of the dialog_motion_zone layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMotionZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id, then casts the result to this type.
    return (DialogMotionZoneBinding)bind(component, view, R.layout.dialog_motion_zone);
  }
}
