/*
 * Declares the views of the dialog_option_quality layout and two bindable inputs, a subscription
 * flag and a camera group, which a concrete subclass turns into view state. The static inflate and
 * bind methods create an instance either by inflating the layout or by attaching to a view that is
 * already inflated. The one- and three-argument forms pass the library's default binding component
 * on to the deprecated overloads that take it explicitly. Because the setters are abstract, the
 * getters return only what a subclass stores in the protected fields.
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

import com.zalmevex.network.model.sdk.DeviceGroup;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogOptionQualityBinding extends ViewDataBinding {
    /**
     * Each view field is fixed at construction, and the constructor arguments must arrive in the
     * same order as its parameter list.
     */
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clQuality;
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
    public final AppCompatRadioButton radioOff;
    @NonNull
    public final AppCompatRadioButton radioOn;
    @NonNull
    public final RadioGroup rgQuality;
    @NonNull
    public final RadioGroup rgTracking;
    @NonNull
    public final XsafeTextView tvTitle;
    @NonNull
    public final XsafeTextView tvTrackTitle;
    @NonNull
    public final View viewLayer;
    /**
     * Boxed, so it is null until a setter runs. The implementation in this package unboxes null as
     * false.
     */
    @Bindable
    protected Boolean mIsSubscribed;
    /**
     * Null until set. The implementation compares it with CAM_360 to decide one container's
     * visibility.
     */
    @Bindable
    protected DeviceGroup mCamGroup;
    public DialogOptionQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clContent, ConstraintLayout clQuality, XsafeImageView indicator,
        XsafeImageView ivClose, AppCompatRadioButton radioBtn1, AppCompatRadioButton radioBtn2,
        AppCompatRadioButton radioBtn3, AppCompatRadioButton radioBtn4,
        AppCompatRadioButton radioOff, AppCompatRadioButton radioOn, RadioGroup rgQuality,
        RadioGroup rgTracking, XsafeTextView tvTitle, XsafeTextView tvTrackTitle,
        View viewLayer) {
        // _localFieldCount tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clQuality = clQuality;
        this.indicator = indicator;
        this.ivClose = ivClose;
        this.radioBtn1 = radioBtn1;
        this.radioBtn2 = radioBtn2;
        this.radioBtn3 = radioBtn3;
        this.radioBtn4 = radioBtn4;
        this.radioOff = radioOff;
        this.radioOn = radioOn;
        this.rgQuality = rgQuality;
        this.rgTracking = rgTracking;
        this.tvTitle = tvTitle;
        this.tvTrackTitle = tvTrackTitle;
        this.viewLayer = viewLayer;
    }

    /**
     * An implementation must write mIsSubscribed for getIsSubscribed to return the new value.
     */
    public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

    @Nullable
    public Boolean getIsSubscribed() {
        return mIsSubscribed;
    }

    public abstract void setCamGroup(@Nullable DeviceGroup camGroup);

    @Nullable
    public DeviceGroup getCamGroup() {
        return mCamGroup;
    }

    @NonNull
    public static DialogOptionQualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOptionQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogOptionQualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // parent itself.
        return ViewDataBinding.<DialogOptionQualityBinding>inflateInternal(inflater, R.layout.dialog_option_quality, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogOptionQualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. When it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogOptionQualityBinding>inflateInternal(inflater, R.layout.dialog_option_quality, root, attachToRoot, component);
    }

    public static DialogOptionQualityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOptionQualityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that view was inflated from dialog_option_quality, whose layout id
        // selects the binding class.
        return (DialogOptionQualityBinding)bind(component, view, R.layout.dialog_option_quality);
    }
}
