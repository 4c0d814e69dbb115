/*
 * Holds the typed view references for the configuring layout and three bindable values: a click
 * handler and two Boolean flags, in-progress and success, which are boxed and may be null. Each
 * value has a protected field read by a public getter and an abstract setter that the subclass
 * implements. The static factories inflate or bind R.layout.fragment_ob_configuring. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call inflateInternal or bind and cast the result to this type.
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

public abstract class FragmentObConfiguringBinding extends ViewDataBinding {
    /**
     * Final view references, assigned once in the constructor from the mapped layout tree.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTopBar;
    /**
     * A ConstraintLayout guideline, kept as a typed reference like the visible views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView imageViewDone;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView imgProgress;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivDevice;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView subTitle;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView title;
    /**
     * Bindable fields are protected so the implementing subclass assigns them in its setters. The
     * getters below return them unchanged.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickHandler;
    /**
     * Boxed Boolean, so null is allowed; the binding treats null as false when deciding
     * visibility.
     */
    @Bindable
    protected Boolean mIsInProgress;
    @Bindable
    protected Boolean mSuccess;

    /**
     * The seven views come in already cast, in the order the subclass reads them from its bindings
     * array. The field count goes straight to ViewDataBinding.
     */
    public FragmentObConfiguringBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clTopBar
        , androidx.constraintlayout.widget.Guideline guideline
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView imageViewDone
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView imgProgress
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivDevice
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView subTitle
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTopBar = clTopBar;
        this.guideline = guideline;
        this.imageViewDone = imageViewDone;
        this.imgProgress = imgProgress;
        this.ivDevice = ivDevice;
        this.subTitle = subTitle;
        this.title = title;
    }
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * The implementation sets dirty bit 0x4 and requests a rebind, which switches imgProgress
     * between visible and gone.
     */
    public abstract void setIsInProgress(@Nullable Boolean IsInProgress);

    @Nullable
    public Boolean getIsInProgress() {
        return mIsInProgress;
    }

    /**
     * Implementations receive the value through this setter or through setVariable with
     * BR.success.
     */
    public abstract void setSuccess(@Nullable Boolean Success);

    @Nullable
    public Boolean getSuccess() {
        return mSuccess;
    }

    @NonNull
    public static FragmentObConfiguringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentObConfiguringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view inflated from this layout rather than creating new views.
     */
    public static FragmentObConfiguringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentObConfiguringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentObConfiguringBinding)inflateInternal(inflater, R.layout.fragment_ob_configuring, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentObConfiguringBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentObConfiguringBinding)inflateInternal(inflater, R.layout.fragment_ob_configuring, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentObConfiguringBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentObConfiguringBinding)bind(bindingComponent, view, R.layout.fragment_ob_configuring);
    }
}
