/*
 * Holds typed references to the views of the notification style dialog layout, plus the
 * click-handler variable that layout binds. The final fields are filled once by a subclass
 * constructor call. The static inflate and bind methods create or attach a binding for that layout
 * and cast the library's result to this type. The handler setter is abstract, so the concrete
 * subclass decides how a new value reaches the views.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.TextInputSpinner;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class DialogNotificationStyleBinding extends ViewDataBinding {
    @NonNull
    public final XsafeButton btnDone;
    @NonNull
    public final Chip chip1;
    @NonNull
    public final Chip chip2;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final XsafeImageView imgSection;
    @NonNull
    public final XsafeImageView ivCancel;
    @NonNull
    public final TextInputSpinner ledSpinner;
    @NonNull
    public final XsafeTextView ledTitle;
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final TextInputSpinner soundSpinner;
    @NonNull
    public final XsafeTextView soundTitle;
    @NonNull
    public final XsafeTextView tvTitle;
    @NonNull
    public final XsafeTextView vibrateTitle;
    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * Each argument is kept exactly as given, so the subclass must pass views in this order.
     * _localFieldCount tells the base class how many observable fields to watch.
     */
    public DialogNotificationStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, XsafeButton btnDone, Chip chip1,
        Chip chip2, ChipGroup chipGroup, ConstraintLayout clHeader, View divider1, View divider2, View divider3,
        XsafeImageView imgSection, XsafeImageView ivCancel, TextInputSpinner ledSpinner,
        XsafeTextView ledTitle, NestedScrollView nsv, TextInputSpinner soundSpinner, XsafeTextView soundTitle,
        XsafeTextView tvTitle, XsafeTextView vibrateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chipGroup = chipGroup;
        this.clHeader = clHeader;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.imgSection = imgSection;
        this.ivCancel = ivCancel;
        this.ledSpinner = ledSpinner;
        this.ledTitle = ledTitle;
        this.nsv = nsv;
        this.soundSpinner = soundSpinner;
        this.soundTitle = soundTitle;
        this.tvTitle = tvTitle;
        this.vibrateTitle = vibrateTitle;
    }

    /**
     * The subclass stores the value in mClickHandler, marks it dirty and asks for a rebind.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static DialogNotificationStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component. With attachToRoot true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNotificationStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNotificationStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogNotificationStyleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_style, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogNotificationStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogNotificationStyleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_style, root, attachToRoot, bindingComponent);
    }

    public static DialogNotificationStyleBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component. The cast
        // expects a binding made for dialog_notification_style.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotificationStyleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogNotificationStyleBinding)bind(bindingComponent, view, R.layout.dialog_notification_style);
    }
}
