/*
 * Holds the views of the adapter_locked_devices layout plus one bindable Boolean, isError, whose
 * setter and view logic a subclass supplies. The static inflate and bind methods create a binding
 * through ViewDataBinding and cast the result to this type. The shorter overloads pass
 * DataBindingUtil's default component to the longer ones.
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
 * This class holds all the views of the adapter_locked_devices layout.
 **/
public abstract class AdapterLockedDevicesBinding extends androidx.databinding.ViewDataBinding {

    /**
     * View references are final and marked non-null; they are assigned once, from views the
     * subclass located in the inflated layout.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivCamera;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvCameraName;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvModelName;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSubscriptionType;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvType;


    /**
     * Protected so the subclass setter can store the value; it may hold null, which the subclass's
     * color logic treats as false.
     */
    @Bindable
    protected Boolean mIsError;

    /**
     * Receives views already resolved by the subclass and passes the local field count to
     * ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    public AdapterLockedDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          androidx.appcompat.widget.AppCompatCheckBox checkbox, com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivCamera,
                                          com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvCameraName,
                                          com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvModelName, com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSubscriptionType,
                                          com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.ivCamera = ivCamera;
        this.tvCameraName = tvCameraName;
        this.tvModelName = tvModelName;
        this.tvSubscriptionType = tvSubscriptionType;
        this.tvType = tvType;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the view change
     * shows up on a later executeBindings pass.
     */
    public abstract void setIsError(@Nullable Boolean IsError);

    @Nullable
    public Boolean getIsError() {
        return mIsError;
    }

    @NonNull
    public static AdapterLockedDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterLockedDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by its id and returns the binding registered for it;
        // the cast assumes that binding extends this class.
        return ((AdapterLockedDevicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_locked_devices, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static AdapterLockedDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterLockedDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the layout gets no parent layout parameters and is never
        // attached.
        return ((AdapterLockedDevicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_locked_devices, null, false, bindingComponent));
    }

    /**
     * Wraps a view already inflated from adapter_locked_devices instead of inflating a new one.
     */
    public static AdapterLockedDevicesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterLockedDevicesBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's static bind, which creates or looks up the binding for
        // this layout id on the given view.
        return ((AdapterLockedDevicesBinding) bind(bindingComponent, view, R.layout.adapter_locked_devices));
    }
}
