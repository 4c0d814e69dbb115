/*
 * Describes the data-binding holder for the dialog_infrared_light layout: non-null references to
 * fifteen of its views, including five radio buttons in two radio groups, and one bindable
 * variable, isSubscribed. The static factories inflate or bind that layout through ViewDataBinding
 * and cast the result to this type. The concrete subclass that ViewDataBinding creates implements
 * setIsScrolled's counterpart here, setIsSubscribed, and writes the field that getIsSubscribed
 * reads. This type declares no click-handler variable, so any listeners for btnDone, ivClose or
 * the radio groups must be attached to the exposed views directly.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogInfraredLightBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnDone;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clQuality;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final AppCompatRadioButton radioBtn1;

  @NonNull
  public final AppCompatRadioButton radioBtn2;

  @NonNull
  public final AppCompatRadioButton radioBtn3;

  @NonNull
  public final AppCompatRadioButton radioBtn4;

  @NonNull
  public final AppCompatRadioButton radioBtn5;

  @NonNull
  public final RadioGroup rgQuality;

  @NonNull
  public final RadioGroup rgSmart;

  @NonNull
  public final XsafeTextView tvSubTitle;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Holds the last value given to setIsSubscribed, or null until one is given; the getter returns
   * it as it is, without unboxing.
   */
  @Bindable
  protected Boolean mIsSubscribed;

  /**
   * Only stores the fifteen views, all of which the caller supplies; none of them can be replaced
   * later because the fields are final.
   */
  public DialogInfraredLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnDone, ConstraintLayout clContent, ConstraintLayout clQuality,
      ConstraintLayout clTitle, XsafeImageView indicator, XsafeImageView ivClose,
      AppCompatRadioButton radioBtn1, AppCompatRadioButton radioBtn2,
      AppCompatRadioButton radioBtn3, AppCompatRadioButton radioBtn4,
      AppCompatRadioButton radioBtn5, RadioGroup rgQuality, RadioGroup rgSmart,
      XsafeTextView tvSubTitle, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.clContent = clContent;
    this.clQuality = clQuality;
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radioBtn3 = radioBtn3;
    this.radioBtn4 = radioBtn4;
    this.radioBtn5 = radioBtn5;
    this.rgQuality = rgQuality;
    this.rgSmart = rgSmart;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass; since the type is Boolean, null is a legal value separate from
   * false.
   */
  public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

  /**
   * Returns the stored field directly, so it reflects the last set value even before any binding
   * pass has run.
   */
  @Nullable
  public Boolean getIsSubscribed() {
    return mIsSubscribed;
  }

  /**
   * Uses the default binding component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static DialogInfraredLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInfraredLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.dialog_infrared_light.
    return (DialogInfraredLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_infrared_light, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfraredLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInfraredLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached, and the caller is responsible for adding
    // it to a container.
    return (DialogInfraredLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_infrared_light, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated instead of creating a new one.
   */
  public static DialogInfraredLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfraredLightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The unqualified bind resolves to the inherited ViewDataBinding.bind(Object, View, int)
    // because of its argument order.
    return (DialogInfraredLightBinding)bind(component, view, R.layout.dialog_infrared_light);
  }
}
