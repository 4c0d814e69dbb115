package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;

/**
 * DataBinding-ViewBinding mapper class for layout file R.layout.dialog_time_slot.
 */
public abstract class DialogTimeSlotBinding extends ViewDataBinding {

    /**
     * Inflates and binds a new DialogTimeSlotBinding from the provided {@link LayoutInflater} and
     * {@link ViewGroup}.
     *
     * @param inflater the LayoutInflater used to inflate the View.
     * @param parent optional parent of the inflated View.
     * @param attachToParent whether the inflated View should be attached to the parent.
     * @return a new instance of DialogTimeSlotBinding for the inflated View.
     */
    @NonNull
    public static DialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new DialogTimeSlotBinding from the provided {@link LayoutInflater}.
     */
    @NonNull
    public static DialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied to the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout must map to this binding type, or the cast fails.
        return (DialogTimeSlotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_slot, null,
                false, component);
    }

    /**
     * Inflates and binds a new DialogTimeSlotBinding from the provided {@link LayoutInflater} and
     * {@link ViewGroup}.
     *
     * @param inflater the LayoutInflater used to inflate the View.
     * @param parent optional parent of the inflated View.
     * @param attachToParent whether the inflated View should be attached to the parent.
     * @return a new instance of DialogTimeSlotBinding for the inflated View.
     */
    @Deprecated
    @NonNull
    public static DialogTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the parent must be non-null.
        return (DialogTimeSlotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_slot, parent,
                attachToParent, component);
    }

    /**
     * Binds a DialogTimeSlotBinding from the View previously bound to a DialogTimeSlotBinding.
     *
     * @param view the View previously bound to a DialogTimeSlotBinding
     * @return a new instance of DialogTimeSlotBinding bound to the provided View.
     */
    public static DialogTimeSlotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a DialogTimeSlotBinding from the View previously bound to a DialogTimeSlotBinding.
     */
    @Deprecated
    public static DialogTimeSlotBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_time_slot layout. Any other view makes the cast
        // fail.
        return (DialogTimeSlotBinding)bind(component, view, R.layout.dialog_time_slot);
    }

    /**
     * Variable Getters
     */
    /**
     * Gets the mClickHandler
     *
     * @return the mClickHandler
     */
    @Nullable
    public View.OnClickListener getClickHandler()  {
        // Returns the last value set, or null if none was set.
        return mClickHandler;
    }

    /**
     * Gets the mIsScrolled
     *
     * @return the mIsScrolled
     */
    @Nullable
    public Boolean getIsScrolled()  {
        // Null is allowed here. When bound, null counts as false, which hides the scroll divider.
        return mIsScrolled;
    }

    /**
     * Gets the mClear
     *
     * @return the mClear
     */
    @Nullable
    public Boolean getClear()  {
        // Null is allowed here. When bound, null counts as false, which makes the clear text
        // invisible.
        return mClear;
    }

    /**
     * Variable Setters
     */
    /**
     * Sets the mClickHandler
     *
     * @param clickHandler the clickHandler to set
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler) ;

    /**
     * Sets the mIsScrolled
     *
     * @param isScrolled the isScrolled to set
     */
    public abstract void setIsScrolled(@Nullable Boolean isScrolled) ;

    /**
     * Sets the mClear
     *
     * @param clear the clear to set
     */
    public abstract void setClear(@Nullable Boolean clear) ;

    /**
     * Variables
     */
    @Bindable
    protected View.OnClickListener mClickHandler;
    /**
     * The values stay boxed so that "never set" can be told apart from false. Binding still treats
     * null as false.
     */
    @Bindable
    protected Boolean mIsScrolled;
    @Bindable
    protected Boolean mClear;
    // views
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView cancel;
    @NonNull
    public final com.google.android.material.chip.ChipGroup cgTimeDuration;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final View divider1;
    @NonNull
    public final HorizontalScrollView horSv;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView indicator;
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final RecyclerView rvTimeSlot;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView title;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvClear;

    /**
     * Subclasses pass the views in this exact parameter order. Swapping two of the same type would
     * compile but bind the wrong views.
     */
    public DialogTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView cancel, com.google.android.material.chip.ChipGroup cgTimeDuration,
        ConstraintLayout clTitle, View divider1, HorizontalScrollView horSv,
        com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView indicator, NestedScrollView nsv,
        RecyclerView rvTimeSlot, com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView title,
        com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvClear) {
        // _localFieldCount is the number of observable fields watched. The shown subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.cgTimeDuration = cgTimeDuration;
        this.clTitle = clTitle;
        this.divider1 = divider1;
        this.horSv = horSv;
        this.indicator = indicator;
        this.nsv = nsv;
        this.rvTimeSlot = rvTimeSlot;
        this.title = title;
        this.tvClear = tvClear;
    }
}
