/*
 * Abstract data-binding base for the concurrent-max layout. It holds six views and one bindable
 * click listener whose setter a subclass supplies. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id; bind casts the binding the library returns
 * for an existing view. Overloads that take no component use DataBindingUtil's default component.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentConcurrentMaxBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout btnNegative;
    @NonNull
    public final XsafeButton btnPositive;
    @NonNull
    public final ConstraintLayout clMsg;
    @NonNull
    public final XsafeImageView ivError;
    @NonNull
    public final XsafeTextView title;
    @NonNull
    public final XsafeTextView tvError;
    /**
     * Nullable; a subclass reads it when binding and may leave the bound views with no listener
     * while it is null.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickHandler;

    /**
     * The subclass passes in views it has already looked up, so the parameter order must match its
     * casts. _localFieldCount tells the library how many observable fields it tracks.
     */
    public FragmentConcurrentMaxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout btnNegative
        , XsafeButton btnPositive
        , ConstraintLayout clMsg
        , XsafeImageView ivError
        , XsafeTextView title
        , XsafeTextView tvError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.clMsg = clMsg;
        this.ivError = ivError;
        this.title = title;
        this.tvError = tvError;
    }

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        // Returns the listener last stored, or null if none has been set.
        return mClickHandler;
    }

    /**
     * Implementations are expected to store the value, mark it dirty and request a rebind, so the
     * views change on a later pass.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    @NonNull
    public static FragmentConcurrentMaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentConcurrentMaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // Inflates this layout and creates its binding together; root and attachToRoot are passed
        // through as given.
        return ViewDataBinding.<FragmentConcurrentMaxBinding>inflateInternal(inflater, R.layout.fragment_concurrent_max, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConcurrentMaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentConcurrentMaxBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Inflates with no parent and no attach; the caller adds the returned root to a container.
        return ViewDataBinding.<FragmentConcurrentMaxBinding>inflateInternal(inflater, R.layout.fragment_concurrent_max, null, false, component);
    }

    public static FragmentConcurrentMaxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConcurrentMaxBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding class generated for this layout id.
        return (FragmentConcurrentMaxBinding)bind(component, view, R.layout.fragment_concurrent_max);
    }
}
