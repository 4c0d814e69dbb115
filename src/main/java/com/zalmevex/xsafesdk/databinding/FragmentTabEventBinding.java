/*
 * Declares the typed view references and bindable values for the event settings tab layout, plus
 * static ways to get a binding for it. inflate builds new views from R.layout.fragment_tab_event,
 * and bind attaches to a view tree that already exists. The seven bindable values sit in protected
 * fields read by plain getters, while their setters are abstract, so a concrete subclass decides
 * how each change reaches the views. Every factory path ends in a ViewDataBinding call whose
 * result is cast to this type.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.network.model.sdk.CameraType;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout;
import com.zalmevex.xsafesdk.utils.customViews.SwitchLayout;

public abstract class FragmentTabEventBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected CameraType mCamType;
    /**
     * The values are Boolean objects rather than booleans, so each one holds null until its setter
     * runs, and the getters return null in that state.
     */
    @Bindable
    protected Boolean mIsSdCardPresent;
    @Bindable
    protected Boolean mIsSubscribed;
    @Bindable
    protected Boolean mMotionOn;
    @Bindable
    protected Boolean mMotionRecordOn;
    @Bindable
    protected Boolean mRecordEventOn;
    @Bindable
    protected Boolean mRecordSoundOn;
    /**
     * The view fields are final and set only in the constructor, so each one keeps pointing at the
     * view found when the binding was made.
     */
    @NonNull
    public final ConstraintLayout clEvent;
    @NonNull
    public final ConstraintLayout clMotionSound;
    @NonNull
    public final ConstraintLayout clRecordEvent;
    @NonNull
    public final NestedScrollView nsvEvent;
    @NonNull
    public final SettingItemLayout siDetectionZone;
    @NonNull
    public final SettingItemLayout siMotionSen;
    @NonNull
    public final SettingItemLayout siMotionSound;
    @NonNull
    public final SwitchLayout swRecordEvent;
    @NonNull
    public final SwitchLayout swRecordMotion;
    @NonNull
    public final SwitchLayout swRecordSound;
    @NonNull
    public final XsafeTextView tvEventDetection;
    @NonNull
    public final XsafeTextView tvMotionAlarm;
    @NonNull
    public final XsafeTextView tvRecordEvent;

    /**
     * _localFieldCount is passed on to ViewDataBinding. The thirteen views arrive in field order
     * and are stored as given, so a caller must pass them in exactly this order.
     */
    public FragmentTabEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clEvent
        , ConstraintLayout clMotionSound
        , ConstraintLayout clRecordEvent
        , NestedScrollView nsvEvent
        , SettingItemLayout siDetectionZone
        , SettingItemLayout siMotionSen
        , SettingItemLayout siMotionSound
        , SwitchLayout swRecordEvent
        , SwitchLayout swRecordMotion
        , SwitchLayout swRecordSound
        , XsafeTextView tvEventDetection
        , XsafeTextView tvMotionAlarm
        , XsafeTextView tvRecordEvent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEvent = clEvent;
        this.clMotionSound = clMotionSound;
        this.clRecordEvent = clRecordEvent;
        this.nsvEvent = nsvEvent;
        this.siDetectionZone = siDetectionZone;
        this.siMotionSen = siMotionSen;
        this.siMotionSound = siMotionSound;
        this.swRecordEvent = swRecordEvent;
        this.swRecordMotion = swRecordMotion;
        this.swRecordSound = swRecordSound;
        this.tvEventDetection = tvEventDetection;
        this.tvMotionAlarm = tvMotionAlarm;
        this.tvRecordEvent = tvRecordEvent;
    }

    /**
     * Abstract, so the subclass that owns the views decides which views change for each value.
     */
    public abstract void setCamType(@Nullable CameraType CamType);

    public abstract void setIsSdCardPresent(@Nullable Boolean IsSdCardPresent);

    public abstract void setIsSubscribed(@Nullable Boolean IsSubscribed);

    public abstract void setMotionOn(@Nullable Boolean MotionOn);

    public abstract void setMotionRecordOn(@Nullable Boolean MotionRecordOn);

    public abstract void setRecordEventOn(@Nullable Boolean RecordEventOn);

    public abstract void setRecordSoundOn(@Nullable Boolean RecordSoundOn);

    /**
     * Each getter returns the last stored value as is, which may be null.
     */
    @Nullable
    public CameraType getCamType() {
        return mCamType;
    }

    @Nullable
    public Boolean getIsSdCardPresent() {
        return mIsSdCardPresent;
    }

    @Nullable
    public Boolean getIsSubscribed() {
        return mIsSubscribed;
    }

    @Nullable
    public Boolean getMotionOn() {
        return mMotionOn;
    }

    @Nullable
    public Boolean getMotionRecordOn() {
        return mMotionRecordOn;
    }

    @Nullable
    public Boolean getRecordEventOn() {
        return mRecordEventOn;
    }

    @Nullable
    public Boolean getRecordSoundOn() {
        return mRecordSoundOn;
    }

    //Binding Inflater
    @Deprecated
    @NonNull
    public static FragmentTabEventBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates R.layout.fragment_tab_event. The cast assumes that layout maps to
        // this binding type.
        return (FragmentTabEventBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_tab_event, _root, _attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentTabEventBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // Delegates to the four-argument form, using DataBindingUtil's default component.
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabEventBinding inflate(@NonNull LayoutInflater _inflater) {
        // Builds the layout with no parent, so the returned root view is not attached anywhere.
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTabEventBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
        // Passes no parent and false for attaching, and the cast assumes the layout maps to this
        // binding type.
        return (FragmentTabEventBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_tab_event, null, false, _bindingComponent);
    }

    public static FragmentTabEventBinding bind(@NonNull View _root) {
        // Meant for a view already inflated from fragment_tab_event; it uses the default
        // component.
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabEventBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind looks up the binding for R.layout.fragment_tab_event on _root, and
        // the result is cast to this type.
        return (FragmentTabEventBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.fragment_tab_event);
    }
}
