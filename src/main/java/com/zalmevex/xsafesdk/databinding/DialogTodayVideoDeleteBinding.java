package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;

/**
 * DataBinding-ViewBinding mapper class for layout file R.layout.dialog_today_video_delete.
 */
public abstract class DialogTodayVideoDeleteBinding extends ViewDataBinding {

    /**
     * Inflates and binds a new DialogTodayVideoDeleteBinding from the provided {@link LayoutInflater} and
     * {@link ViewGroup}.
     *
     * @param inflater the LayoutInflater used to inflate the View.
     * @param parent optional parent of the inflated View.
     * @param attachToParent whether the inflated View should be attached to the parent.
     * @return a new instance of DialogTodayVideoDeleteBinding for the inflated View.
     */
    @NonNull
    public static DialogTodayVideoDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new DialogTodayVideoDeleteBinding from the provided {@link LayoutInflater}.
     */
    @NonNull
    public static DialogTodayVideoDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTodayVideoDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout must map to this binding type, or the cast fails.
        return (DialogTodayVideoDeleteBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_today_video_delete, null, false, component);
    }

    /**
     * Inflates and binds a new DialogTodayVideoDeleteBinding from the provided {@link LayoutInflater} and
     * {@link ViewGroup}.
     *
     * @param inflater the LayoutInflater used to inflate the View.
     * @param parent optional parent of the inflated View.
     * @param attachToParent whether the inflated View should be attached to the parent.
     * @return a new instance of DialogTodayVideoDeleteBinding for the inflated View.
     */
    @Deprecated
    @NonNull
    public static DialogTodayVideoDeleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the parent must be non-null.
        return (DialogTodayVideoDeleteBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_today_video_delete, parent, attachToParent, component);
    }

    /**
     * Binds a DialogTodayVideoDeleteBinding from the View previously bound to a DialogTodayVideoDeleteBinding.
     *
     * @param view the View previously bound to a DialogTodayVideoDeleteBinding
     * @return a new instance of DialogTodayVideoDeleteBinding bound to the provided View.
     */
    public static DialogTodayVideoDeleteBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_today_video_delete layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a DialogTodayVideoDeleteBinding from the View previously bound to a DialogTodayVideoDeleteBinding.
     */
    @Deprecated
    public static DialogTodayVideoDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        // Any other view makes this cast fail.
        return (DialogTodayVideoDeleteBinding)bind(component, view, R.layout.dialog_today_video_delete);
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
        // Returns the last handler set, or null.
        return mClickHandler;
    }

    /**
     * Gets the mUploadStatus
     *
     * @return the mUploadStatus
     */
    @Nullable
    public Integer getUploadStatus()  {
        // Boxed, so it is null until set. Code that reads it must not auto-unbox it directly.
        return mUploadStatus;
    }

    /**
     * Gets the mIsPlaying
     *
     * @return the mIsPlaying
     */
    @Nullable
    public Boolean getIsPlaying()  {
        // Null until set. Unboxing it directly throws NullPointerException.
        return mIsPlaying;
    }

    /**
     * Gets the mIsPersonDetected
     *
     * @return the mIsPersonDetected
     */
    @Nullable
    public Boolean getIsPersonDetected()  {
        // Null until set. Unboxing it directly throws NullPointerException.
        return mIsPersonDetected;
    }

    /**
     * Gets the mIconTint
     *
     * @return the mIconTint
     */
    @Nullable
    public Integer getIconTint()  {
        // Null until set. An unboxed read of an unset tint throws NullPointerException.
        return mIconTint;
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
     * Sets the mUploadStatus
     *
     * @param uploadStatus the uploadStatus to set
     */
    public abstract void setUploadStatus(@Nullable Integer uploadStatus) ;

    /**
     * Sets the mIsPlaying
     *
     * @param isPlaying the isPlaying to set
     */
    public abstract void setIsPlaying(@Nullable Boolean isPlaying) ;

    /**
     * Sets the mIsPersonDetected
     *
     * @param isPersonDetected the isPersonDetected to set
     */
    public abstract void setIsPersonDetected(@Nullable Boolean isPersonDetected) ;

    /**
     * Sets the mIconTint
     *
     * @param iconTint the iconTint to set
     */
    public abstract void setIconTint(@Nullable Integer iconTint) ;

    /**
     * Variables
     */
    @Bindable
    protected View.OnClickListener mClickHandler;
    /**
     * Bindable values live here. Subclass setters write them and then request a rebind.
     */
    @Bindable
    protected Integer mUploadStatus;
    @Bindable
    protected Boolean mIsPlaying;
    @Bindable
    protected Boolean mIsPersonDetected;
    @Bindable
    protected Integer mIconTint;
    // views
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnDelete;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnDontDelete;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView cancel;
    @NonNull
    public final LinearLayout clBtns;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView indicator1;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSubTitle;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvTitle;

    /**
     * Subclasses pass the views in this exact order. Same-typed neighbours, such as the two
     * buttons or the two title texts, would compile when swapped but bind the wrong views.
     */
    public DialogTodayVideoDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnDelete,
        com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnDontDelete,
        com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView cancel, LinearLayout clBtns,
        ConstraintLayout clTitle, ConstraintLayout clTitleBar,
        com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView indicator1,
        com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSubTitle,
        com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvTitle) {
        // _localFieldCount is the number of observable fields this binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnDontDelete = btnDontDelete;
        this.cancel = cancel;
        this.clBtns = clBtns;
        this.clTitle = clTitle;
        this.clTitleBar = clTitleBar;
        this.indicator1 = indicator1;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
}
