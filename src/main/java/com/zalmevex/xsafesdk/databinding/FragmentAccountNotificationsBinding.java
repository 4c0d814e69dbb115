/*
 * Abstract data-binding base for the account notifications layout. It holds final references to
 * eight views and two bindable Boolean variables whose setters a subclass supplies. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and bind casts the binding
 * the library returns for an existing view. Overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentAccountNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBody;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final XsafeImageView ivBack;
    @NonNull
    public final XsafeImageView ivEmpty;
    @NonNull
    public final RecyclerView rvAccountNotifications;
    @NonNull
    public final AppCompatCheckBox tgbNotification;
    @NonNull
    public final XsafeTextView tvEmpty;
    @NonNull
    public final XsafeTextView tvNotificationTitle;
    /**
     * May be null; the subclass's executeBindings unboxes null as false.
     */
    @Bindable
    protected Boolean mNotificationOn;
    /**
     * Nullable like mNotificationOn; in the subclass, false and null both select the empty-state
     * branch.
     */
    @Bindable
    protected Boolean mHasNotification;

    /**
     * The subclass passes in views it has already looked up, so the argument order here must match
     * its casts. _localFieldCount is the number of observable fields the library tracks.
     */
    public FragmentAccountNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clBody
        , ConstraintLayout clToolbar
        , XsafeImageView ivBack
        , XsafeImageView ivEmpty
        , RecyclerView rvAccountNotifications
        , AppCompatCheckBox tgbNotification
        , XsafeTextView tvEmpty
        , XsafeTextView tvNotificationTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBody = clBody;
        this.clToolbar = clToolbar;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.rvAccountNotifications = rvAccountNotifications;
        this.tgbNotification = tgbNotification;
        this.tvEmpty = tvEmpty;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    @Nullable
    public Boolean getNotificationOn() {
        // Returns the last value set, which can be null; it is not read back from the checkbox.
        return mNotificationOn;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the views update on
     * a later binding pass and not during this call.
     */
    public abstract void setNotificationOn(@Nullable Boolean notificationOn);

    @Nullable
    public Boolean getHasNotification() {
        return mHasNotification;
    }

    public abstract void setHasNotification(@Nullable Boolean hasNotification);

    @NonNull
    public static FragmentAccountNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        // inflateInternal inflates this layout and creates its binding in one step; attachToRoot
        // is passed through unchanged.
        return ViewDataBinding.<FragmentAccountNotificationsBinding>inflateInternal(inflater, R.layout.fragment_account_notifications, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccountNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Inflates with no parent and no attach, so the layout's own root layout_ attributes have
        // no parent to resolve them against.
        return ViewDataBinding.<FragmentAccountNotificationsBinding>inflateInternal(inflater, R.layout.fragment_account_notifications, null, false, component);
    }

    public static FragmentAccountNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding class generated for this layout id.
        return (FragmentAccountNotificationsBinding)bind(component, view, R.layout.fragment_account_notifications);
    }
}
