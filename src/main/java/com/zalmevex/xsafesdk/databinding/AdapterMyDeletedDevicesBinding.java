/*
 * Holds the views of the adapter_my_deleted_devices layout and two bindable Booleans, isError and
 * vcShown. Their setters and the view logic come from a subclass. The static inflate and bind
 * methods create the binding through ViewDataBinding and cast it to this type. The shorter
 * overloads pass DataBindingUtil's default component to the longer ones.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;

/**
 * This class holds all the views of the adapter_my_deleted_devices layout.
 **/
public abstract class AdapterMyDeletedDevicesBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public final view references marked non-null, assigned once from views the subclass located
     * in the inflated layout.
     */
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView btnArrow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivCamera;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvCameraName;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSerialNumber;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvVerificationCode;


    /**
     * Protected so the subclass setter can write it; null is allowed, and the subclass unboxes
     * null as false.
     */
    @Bindable
    protected Boolean mIsError;
    /**
     * Controls which of btnArrow and checkbox the subclass shows; null behaves as false.
     */
    @Bindable
    protected Boolean mVcShown;

    /**
     * Takes the views in the order the subclass casts them from its bindings array, so the
     * argument order must stay in step with that constructor.
     */
    public AdapterMyDeletedDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView btnArrow,
                                             androidx.appcompat.widget.AppCompatCheckBox checkbox,
                                             com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivCamera,
                                             com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvCameraName,
                                             com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSerialNumber,
                                             com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvVerificationCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnArrow = btnArrow;
        this.checkbox = checkbox;
        this.ivCamera = ivCamera;
        this.tvCameraName = tvCameraName;
        this.tvSerialNumber = tvSerialNumber;
        this.tvVerificationCode = tvVerificationCode;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind rather than touching
     * views directly.
     */
    public abstract void setIsError(@Nullable Boolean IsError);

    /**
     * Like setIsError, this updates views only on a later executeBindings pass.
     */
    public abstract void setVcShown(@Nullable Boolean VcShown);

    @Nullable
    public Boolean getIsError() {
        return mIsError;
    }

    @Nullable
    public Boolean getVcShown() {
        return mVcShown;
    }

    @NonNull
    public static AdapterMyDeletedDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterMyDeletedDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding registered for this layout id extending this class.
        return ((AdapterMyDeletedDevicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_my_deleted_devices, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static AdapterMyDeletedDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterMyDeletedDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so no parent layout parameters are applied and the view is
        // not attached.
        return ((AdapterMyDeletedDevicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_my_deleted_devices, null, false, bindingComponent));
    }

    /**
     * Binds an existing view inflated from adapter_my_deleted_devices instead of inflating a new
     * one.
     */
    public static AdapterMyDeletedDevicesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterMyDeletedDevicesBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Uses ViewDataBinding's static bind, which creates or looks up the binding for this
        // layout id on the view.
        return ((AdapterMyDeletedDevicesBinding) bind(bindingComponent, view, R.layout.adapter_my_deleted_devices));
    }
}
