/*
 * Holds typed references to the views of the light quality option dialog, including a radio group
 * of four buttons, and the subscription flag that layout binds. The constructor stores each view
 * once. The subclass decides, through the abstract setter, how a new flag reaches the views. The
 * static inflate and bind methods create or attach a binding for dialog_option_light_quality and
 * cast the result to this type.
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

public abstract class DialogOptionLightQualityBinding extends ViewDataBinding {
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
    public final RadioGroup rgQuality;
    @NonNull
    public final XsafeTextView tvTitle;
    @NonNull
    public final View viewLayer;
    /**
     * Boxed, so it stays null until a value is set. The subclass setter writes it, and
     * getIsSubscribed returns it unchanged.
     */
    @Bindable
    protected Boolean mIsSubscribed;

    /**
     * Each argument lands in the field of the same name, so the subclass must pass views in this
     * parameter order.
     */
    public DialogOptionLightQualityBinding(Object _bindingComponent, View _root, int _localFieldCount, XsafeButton btnDone,
        ConstraintLayout clContent, ConstraintLayout clQuality, ConstraintLayout clTitle,
        XsafeImageView indicator, XsafeImageView ivClose, AppCompatRadioButton radioBtn1,
        AppCompatRadioButton radioBtn2, AppCompatRadioButton radioBtn3, AppCompatRadioButton radioBtn4,
        RadioGroup rgQuality, XsafeTextView tvTitle, View viewLayer) {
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
        this.rgQuality = rgQuality;
        this.tvTitle = tvTitle;
        this.viewLayer = viewLayer;
    }

    /**
     * Abstract here, so updating the views when the flag changes is left to the concrete binding.
     */
    public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

    @Nullable
    public Boolean getIsSubscribed() {
        return mIsSubscribed;
    }

    @NonNull
    public static DialogOptionLightQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOptionLightQualityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOptionLightQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogOptionLightQualityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_option_light_quality, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogOptionLightQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every other inflate overload here ends in one of the two inflateInternal calls, which
        // differ only in parent and attaching.
        return (DialogOptionLightQualityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_option_light_quality, root, attachToRoot, bindingComponent);
    }

    public static DialogOptionLightQualityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component. The cast
        // expects a binding made for dialog_option_light_quality.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOptionLightQualityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogOptionLightQualityBinding)bind(bindingComponent, view, R.layout.dialog_option_light_quality);
    }
}
