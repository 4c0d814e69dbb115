/*
 * Declares the views of the dialog_optional_update layout and two bindable inputs, a day count and
 * a click handler, whose setters a concrete subclass must supply. Instances are created by
 * inflating that layout or by binding an existing view. The shorter overloads pass the default
 * binding component on to the deprecated ones.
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

public abstract class DialogOptionalUpdateBinding extends ViewDataBinding {
    /**
     * Each view field is set once by the constructor, in parameter order.
     */
    @NonNull
    public final XsafeButton btnLater;
    @NonNull
    public final XsafeButton btnNow;
    @NonNull
    public final ConstraintLayout clBody;
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final XsafeImageView indicator;
    @NonNull
    public final XsafeImageView ivCancel;
    @NonNull
    public final XsafeImageView ivDownload;
    @NonNull
    public final XsafeTextView tvSubTitle;
    @NonNull
    public final XsafeTextView tvTitle;
    /**
     * Boxed, so it stays null until a setter stores a value, and getDaysLeft returns that null as
     * is.
     */
    @Bindable
    protected Integer mDaysLeft;
    /**
     * Null until a subclass setter stores a listener.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;
    public DialogOptionalUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        XsafeButton btnLater, XsafeButton btnNow, ConstraintLayout clBody,
        ConstraintLayout clTitleBar, XsafeImageView indicator, XsafeImageView ivCancel,
        XsafeImageView ivDownload, XsafeTextView tvSubTitle, XsafeTextView tvTitle) {
        // _localFieldCount tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLater = btnLater;
        this.btnNow = btnNow;
        this.clBody = clBody;
        this.clTitleBar = clTitleBar;
        this.indicator = indicator;
        this.ivCancel = ivCancel;
        this.ivDownload = ivDownload;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setDaysLeft(@Nullable Integer daysLeft);

    @Nullable
    public Integer getDaysLeft() {
        return mDaysLeft;
    }

    /**
     * An implementation must write mClickHandler for getClickHandler to return the new listener.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static DialogOptionalUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOptionalUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogOptionalUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach getRoot()
        // itself.
        return ViewDataBinding.<DialogOptionalUpdateBinding>inflateInternal(inflater, R.layout.dialog_optional_update, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogOptionalUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<DialogOptionalUpdateBinding>inflateInternal(inflater, R.layout.dialog_optional_update, root, attachToRoot, component);
    }

    public static DialogOptionalUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOptionalUpdateBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view was inflated from dialog_optional_update, whose layout id selects
        // the binding class.
        return (DialogOptionalUpdateBinding)bind(component, view, R.layout.dialog_optional_update);
    }
}
