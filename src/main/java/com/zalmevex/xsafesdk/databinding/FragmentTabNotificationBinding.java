/*
 * Declares the binding for the notification tab layout: sixteen view references fixed at
 * construction and four nullable Boolean variables whose setters a subclass provides. The static
 * inflate and bind methods create an instance for R.layout.fragment_tab_notification through
 * ViewDataBinding, using either the default DataBindingComponent or one the caller passes. The
 * non-deprecated overloads only add the default component and delegate. Each getter returns its
 * stored variable, which stays null until the matching setter runs.
 */
package com.zalmevex.xsafesdk.databinding;

import com.zalmevex.xsafesdk.R;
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.AccountItemLayout;
import com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout;
import com.zalmevex.xsafesdk.utils.customViews.SwitchLayout;

public abstract class FragmentTabNotificationBinding extends ViewDataBinding {

    @NonNull
    public final XsafeButton btnSchedule;

    @NonNull
    public final ConstraintLayout clNotification;

    @NonNull
    public final ConstraintLayout clNotificationWhen;

    @NonNull
    public final ConstraintLayout clNtfSchedule;

    @NonNull
    public final ConstraintLayout clNtfStyle;

    @NonNull
    public final ConstraintLayout clSchedule;

    @NonNull
    public final NestedScrollView nsvNotification;

    @NonNull
    public final RecyclerView rvSchedule;

    @NonNull
    public final SettingItemLayout siEventDetection;

    @NonNull
    public final AccountItemLayout siNtfStyle;

    @NonNull
    public final SwitchLayout swCamera;

    @NonNull
    public final SwitchLayout swNotification;

    @NonNull
    public final SwitchLayout swNtfSchedule;

    @NonNull
    public final XsafeTextView tvNotificationWhen;

    @NonNull
    public final XsafeTextView tvSNotification;

    @NonNull
    public final XsafeTextView tvScheduleTitle;

    @Bindable
    protected Boolean mCameraOn;

    @Bindable
    protected Boolean mNotificationOn;

    @Bindable
    protected Boolean mPersonOn;

    @Bindable
    protected Boolean mScheduleOn;

    /**
     * Passes the component, root and observable-field count to ViewDataBinding, then stores each
     * view. Callers must keep this parameter order, since several views share a type and a swap
     * would still compile.
     */
    public FragmentTabNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XsafeButton btnSchedule, ConstraintLayout clNotification, ConstraintLayout clNotificationWhen
        , ConstraintLayout clNtfSchedule, ConstraintLayout clNtfStyle, ConstraintLayout clSchedule
        , NestedScrollView nsvNotification, RecyclerView rvSchedule, SettingItemLayout siEventDetection
        , AccountItemLayout siNtfStyle, SwitchLayout swCamera, SwitchLayout swNotification
        , SwitchLayout swNtfSchedule, XsafeTextView tvNotificationWhen, XsafeTextView tvSNotification
        , XsafeTextView tvScheduleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSchedule = btnSchedule;
        this.clNotification = clNotification;
        this.clNotificationWhen = clNotificationWhen;
        this.clNtfSchedule = clNtfSchedule;
        this.clNtfStyle = clNtfStyle;
        this.clSchedule = clSchedule;
        this.nsvNotification = nsvNotification;
        this.rvSchedule = rvSchedule;
        this.siEventDetection = siEventDetection;
        this.siNtfStyle = siNtfStyle;
        this.swCamera = swCamera;
        this.swNotification = swNotification;
        this.swNtfSchedule = swNtfSchedule;
        this.tvNotificationWhen = tvNotificationWhen;
        this.tvSNotification = tvSNotification;
        this.tvScheduleTitle = tvScheduleTitle;
    }

    /**
     * Each setter is abstract: the subclass decides how a new value is stored and when the views
     * update.
     */
    public abstract void setCameraOn(@Nullable Boolean cameraOn);

    @Nullable
    public Boolean getCameraOn() {
        return mCameraOn;
    }

    public abstract void setNotificationOn(@Nullable Boolean notificationOn);

    @Nullable
    public Boolean getNotificationOn() {
        return mNotificationOn;
    }

    public abstract void setPersonOn(@Nullable Boolean personOn);

    @Nullable
    public Boolean getPersonOn() {
        return mPersonOn;
    }

    public abstract void setScheduleOn(@Nullable Boolean scheduleOn);

    @Nullable
    public Boolean getScheduleOn() {
        return mScheduleOn;
    }

    /**
     * attachToRoot follows LayoutInflater rules: with true, the inflated tree is added to root.
     */
    @NonNull
    public static FragmentTabNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so no parent's layout parameters are applied.
     */
    @NonNull
    public static FragmentTabNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated from this layout, using the default component.
     */
    public static FragmentTabNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTabNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here. component may be null, as its annotation allows, and is
        // handed to the binding as is.
        return ViewDataBinding.<FragmentTabNotificationBinding>inflateInternal(inflater, R.layout.fragment_tab_notification, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTabNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentTabNotificationBinding>inflateInternal(inflater, R.layout.fragment_tab_notification, null, false, component);
    }

    @Deprecated
    public static FragmentTabNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding ViewDataBinding returns for this layout is of this
        // type.
        return (FragmentTabNotificationBinding)bind(component, view, R.layout.fragment_tab_notification);
    }
}
