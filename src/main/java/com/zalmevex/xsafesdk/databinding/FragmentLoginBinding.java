/*
 * Declares the login screen's bound views and its single click-handler variable, leaving
 * setClickHandler to a subclass. The static inflate and bind methods without a component fill in
 * the library's default component. They pass through to the component-taking overloads, which
 * inflate or bind R.layout.fragment_login and cast the result to this type.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.TilLayout;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final XsafeButton btnContinue;
    @NonNull
    public final ConstraintLayout clBtns;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final XsafeImageView ivBack;
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final TilLayout tilLay;
    @NonNull
    public final XsafeTextView title;
    @NonNull
    public final XsafeTextView tvHint;
    // variables
    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * _localFieldCount tells the parent how many observable fields to track. The view arguments
     * follow the alphabetical order of their field names and are stored one to one.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XsafeButton btnContinue, ConstraintLayout clBtns, ConstraintLayout clToolbar, XsafeImageView
        ivBack, NestedScrollView nsv, TilLayout tilLay, XsafeTextView title, XsafeTextView tvHint
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.clBtns = clBtns;
        this.clToolbar = clToolbar;
        this.ivBack = ivBack;
        this.nsv = nsv;
        this.tilLay = tilLay;
        this.title = title;
        this.tvHint = tvHint;
    }
    /**
     * An implementation must store the handler, mark it dirty and request a rebind so the views
     * pick it up; the getter below reads only mClickHandler.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent registered with DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding the library registers for it;
        // the cast assumes that binding is this type.
        return (FragmentLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's XML layout params are not generated until it is added to
        // a container.
        return (FragmentLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build around an already inflated view.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
