/*
 * Declares the invalid-login screen's bound views, including an error icon, a title, a subtitle
 * and an OK button. It also holds one click-handler variable whose setter a subclass supplies. The
 * inflate and bind shortcuts fill in the library's default component and delegate to overloads
 * marked @Deprecated. Those overloads inflate or bind R.layout.fragment_login_invalid and cast the
 * result to this type.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentLoginInvalidBinding extends ViewDataBinding {
    @NonNull
    public final XsafeButton btnOk;
    @NonNull
    public final ConstraintLayout clBody;
    @NonNull
    public final ConstraintLayout clBtns;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final XsafeImageView ivBack;
    @NonNull
    public final XsafeImageView ivError;
    @NonNull
    public final XsafeTextView subTitle;
    @NonNull
    public final XsafeTextView tvTitle;
    // variables
    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * _localFieldCount tells the parent how many observable fields to track. The views follow the
     * alphabetical order of their field names and are stored one to one.
     */
    public FragmentLoginInvalidBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XsafeButton btnOk, ConstraintLayout clBody, ConstraintLayout clBtns, ConstraintLayout
        clToolbar, XsafeImageView ivBack, XsafeImageView ivError, XsafeTextView subTitle,
        XsafeTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.clBody = clBody;
        this.clBtns = clBtns;
        this.clToolbar = clToolbar;
        this.ivBack = ivBack;
        this.ivError = ivError;
        this.subTitle = subTitle;
        this.tvTitle = tvTitle;
    }
    /**
     * A subclass must store the handler, mark it dirty and request a rebind, because the getter
     * below reads only mClickHandler.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        // Returns whatever was last stored, or null before any setter call.
        return mClickHandler;
    }

    @NonNull
    public static FragmentLoginInvalidBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent registered with DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginInvalidBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginInvalidBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentLoginInvalidBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding the library registers for it;
        // the cast assumes that binding is this type.
        return (FragmentLoginInvalidBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_invalid, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginInvalidBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's XML layout params are not generated until it is added to
        // a container.
        return (FragmentLoginInvalidBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_invalid, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginInvalidBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build around an already inflated view.
        return (FragmentLoginInvalidBinding)bind(component, view, R.layout.fragment_login_invalid);
    }
}
