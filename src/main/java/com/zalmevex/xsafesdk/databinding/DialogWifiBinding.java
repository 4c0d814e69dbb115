/*
 * Declares the binding type for the Wi-Fi dialog layout and holds final references to its button,
 * checkbox, header, images, password field, title and Wi-Fi spinner, along with a bindable click
 * handler. Subclasses implement setClickHandler and the binding work. The static inflate and bind
 * methods create an instance from the dialog_wifi layout through ViewDataBinding. The
 * non-deprecated entry points forward to their component-taking overloads with the default binding
 * component.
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

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.TilLayout;
import com.zalmevex.xsafesdk.utils.customViews.WifiSpinner;

public abstract class DialogWifiBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mClickHandler;

    @NonNull
    public final XsafeButton btnDone;
    @NonNull
    public final AppCompatCheckBox checkboxSave;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final XsafeImageView imgSection;
    @NonNull
    public final XsafeImageView ivCancel;
    @NonNull
    public final TilLayout tilPass;
    @NonNull
    public final XsafeTextView tvTitle;
    @NonNull
    public final WifiSpinner wifiSpinner;

    public DialogWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XsafeButton btnDone
        , AppCompatCheckBox checkboxSave
        , ConstraintLayout clHeader
        , XsafeImageView imgSection
        , XsafeImageView ivCancel
        , TilLayout tilPass
        , XsafeTextView tvTitle
        , WifiSpinner wifiSpinner
    ) {
        // The views arrive already cast, so each field is set once here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount );
        this.btnDone = btnDone;
        this.checkboxSave = checkboxSave;
        this.clHeader = clHeader;
        this.imgSection = imgSection;
        this.ivCancel = ivCancel;
        this.tilPass = tilPass;
        this.tvTitle = tvTitle;
        this.wifiSpinner = wifiSpinner;
    }

    /**
     * DialogWifiBindingImpl stores the handler, sets a dirty bit and schedules a rebind that
     * applies it to the done button and the cancel image.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) ;
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds only the default component.
        return inflate(inflater,  root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast succeeds only when the component resolves dialog_wifi to a DialogWifiBinding
        // subtype.
        return (DialogWifiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wifi, null, false, component);
    }
    @Deprecated
    @NonNull
    public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogWifiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wifi, root, attachToRoot, component);
    }
    public static DialogWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWifiBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from dialog_wifi and casts the result to this
        // type.
        return (DialogWifiBinding)ViewDataBinding.bind(component, view, R.layout.dialog_wifi);
    }
}
