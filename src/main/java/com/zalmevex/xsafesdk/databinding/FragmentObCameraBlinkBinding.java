/*
 * Declares the typed view references and the bindable click handler for the camera-blink layout,
 * plus static factories that inflate or bind R.layout.fragment_ob_camera_blink. A subclass
 * supplies setClickHandler, which stores the handler and schedules a rebind; getClickHandler
 * returns the stored value. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call inflateInternal or
 * bind with this layout id and cast the result to this type.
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

public abstract class FragmentObCameraBlinkBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor from the mapped view tree, so
     * they keep pointing at the same views for the life of the binding.
     */
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnNegative;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnPositive;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView cameraBg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clView;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivCameraView;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView title;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar toolbar;
    @Bindable
    protected android.view.View.OnClickListener mClickHandler;

    /**
     * The local field count goes to ViewDataBinding unchanged. The seven views arrive already
     * resolved and cast, in the order the subclass reads them from its bindings array.
     */
    public FragmentObCameraBlinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnNegative
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnPositive
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView cameraBg
        , androidx.constraintlayout.widget.ConstraintLayout clView
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivCameraView
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView title
        , com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.cameraBg = cameraBg;
        this.clView = clView;
        this.ivCameraView = ivCameraView;
        this.title = title;
        this.toolbar = toolbar;
    }
    /**
     * The implementation stores the handler, sets dirty bit 0x1 and requests a rebind, so both
     * buttons receive it.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static FragmentObCameraBlinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentObCameraBlinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentObCameraBlinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentObCameraBlinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentObCameraBlinkBinding)inflateInternal(inflater, R.layout.fragment_ob_camera_blink, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentObCameraBlinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentObCameraBlinkBinding)inflateInternal(inflater, R.layout.fragment_ob_camera_blink, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentObCameraBlinkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentObCameraBlinkBinding)bind(bindingComponent, view, R.layout.fragment_ob_camera_blink);
    }
}
