/*
 * Declares the typed view fields and the bindable click handler for the dialog_today_videos
 * layout, and leaves the setter to a subclass. Its static factories either inflate that layout or
 * bind an existing view. The overloads that take no component pass DataBindingUtil's default
 * component to the ones that take one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogTodayVideosBinding extends ViewDataBinding {

    @NonNull
    public final XsafeImageView cancel;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final XsafeImageView indicator1;

    @NonNull
    public final XsafeTextView listError;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final XsafeTextView tvTitle;

    /**
     * Written by the subclass's setClickHandler and read back through getClickHandler.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    public DialogTodayVideosBinding(Object _bindingComponent, View _root, int _localFieldCount, XsafeImageView cancel
            , ConstraintLayout clTitle, XsafeImageView indicator1, XsafeTextView listError, RecyclerView rv
            , XsafeTextView tvTitle) {
        // Gives the local field count to ViewDataBinding and keeps the views that the subclass
        // found, in the order it passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.clTitle = clTitle;
        this.indicator1 = indicator1;
        this.listError = listError;
        this.rv = rv;
        this.tvTitle = tvTitle;
    }

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    @Deprecated
    public static DialogTodayVideosBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_today_videos under root, attaching it only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<DialogTodayVideosBinding>inflateInternal(inflater, R.layout.dialog_today_videos, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTodayVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTodayVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<DialogTodayVideosBinding>inflateInternal(inflater, R.layout.dialog_today_videos, null, false, component);
    }

    @NonNull
    public static DialogTodayVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static DialogTodayVideosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTodayVideosBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view by this layout id and casts the result to this type.
        return (DialogTodayVideosBinding) bind(component, view, R.layout.dialog_today_videos);
    }
}
