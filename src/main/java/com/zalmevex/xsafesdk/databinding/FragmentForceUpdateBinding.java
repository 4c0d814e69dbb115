/*
 * Data-binding base for the fragment_force_update layout that keeps references to a button, an
 * image view and two text views, plus a bindable click handler whose setter a concrete subclass
 * supplies. The static inflate and bind overloads resolve the layout through ViewDataBinding and
 * cast the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentForceUpdateBinding extends ViewDataBinding {

    @NonNull
    public final XsafeButton btnNow;

    @NonNull
    public final XsafeImageView ivDownload;

    @NonNull
    public final XsafeTextView tvSubTitle;

    @NonNull
    public final XsafeTextView tvTitle;

    /**
     * Protected so that a subclass's setClickHandler can store into it; getClickHandler only reads
     * it.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * The int goes to ViewDataBinding as the number of observed local fields.
     */
    public FragmentForceUpdateBinding(Object obj, View view, int i, XsafeButton btnNow, XsafeImageView ivDownload, XsafeTextView tvSubTitle, XsafeTextView tvTitle) {
        super(obj, view, i);
        this.btnNow = btnNow;
        this.ivDownload = ivDownload;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires fragment_force_update to map to a subclass of this type, otherwise it
        // throws ClassCastException.
        return (FragmentForceUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_force_update, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the root to a
        // container.
        return (FragmentForceUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_force_update, null, false, component);
    }

    public static FragmentForceUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree for this layout instead of inflating a new one.
        return (FragmentForceUpdateBinding) ViewDataBinding.bind(component, view, R.layout.fragment_force_update);
    }

    @Nullable
    public View.OnClickListener getClickHandler() {
        return this.mClickHandler;
    }

    /**
     * Only declared here; how the handler reaches the views is decided by the subclass that
     * implements it.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener onClickListener);
}
