/*
 * Declares the view references and bindable variables for a control bar with download, playback,
 * share, snap and sound groups, along with the factories that create it. The inflate overloads all
 * load R.layout.today_videos_normal_control through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to an existing view. The shorter forms supply DataBindingUtil's default
 * component. Getters here return the protected fields, while the abstract setters are left to a
 * subclass that stores each value and refreshes the views.
 */
package com.zalmevex.xsafesdk.databinding;

import com.zalmevex.xsafesdk.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TodayVideosNormalControlBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDownload;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPlayback;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShare;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSnap;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSound;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivDownload;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivPlayback;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivShare;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivSnap;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivSound;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvDownload;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvPlayback;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvShare;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSnap;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSound;

    @Bindable
    protected android.view.View.OnClickListener mClickHandler;
    @Bindable
    protected java.lang.Boolean mControlsEnabled;
    @Bindable
    protected java.lang.Boolean mIsSoundOn;
    @Bindable
    protected java.lang.Boolean mShowSDCard;

    /**
     * Receives every view already located and keeps each in a final field. _localFieldCount tells
     * ViewDataBinding how many observable fields it tracks.
     */
    public TodayVideosNormalControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clDownload
        , androidx.constraintlayout.widget.ConstraintLayout clPlayback
        , androidx.constraintlayout.widget.ConstraintLayout clShare
        , androidx.constraintlayout.widget.ConstraintLayout clSnap
        , androidx.constraintlayout.widget.ConstraintLayout clSound
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivDownload
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivPlayback
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivShare
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivSnap
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivSound
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvDownload
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvPlayback
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvShare
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSnap
        , com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvSound
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDownload = clDownload;
        this.clPlayback = clPlayback;
        this.clShare = clShare;
        this.clSnap = clSnap;
        this.clSound = clSound;
        this.ivDownload = ivDownload;
        this.ivPlayback = ivPlayback;
        this.ivShare = ivShare;
        this.ivSnap = ivSnap;
        this.ivSound = ivSound;
        this.tvDownload = tvDownload;
        this.tvPlayback = tvPlayback;
        this.tvShare = tvShare;
        this.tvSnap = tvSnap;
        this.tvSound = tvSound;
    }

    /**
     * Each abstract setter pairs with a getter that returns the stored field as is, possibly null.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    public abstract void setControlsEnabled(@Nullable java.lang.Boolean ControlsEnabled);
    @Nullable
    public java.lang.Boolean getControlsEnabled() {
        return mControlsEnabled;
    }

    public abstract void setIsSoundOn(@Nullable java.lang.Boolean IsSoundOn);
    @Nullable
    public java.lang.Boolean getIsSoundOn() {
        return mIsSoundOn;
    }

    public abstract void setShowSDCard(@Nullable java.lang.Boolean ShowSDCard);
    @Nullable
    public java.lang.Boolean getShowSDCard() {
        return mShowSDCard;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * returned detached.
     */
    @NonNull
    public static TodayVideosNormalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the layout root gets no parent layout parameters.
     */
    @NonNull
    public static TodayVideosNormalControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overloads accept an explicit binding component. The cast relies on this layout's
     * binding being of this type.
     */
    @Deprecated
    @NonNull
    public static TodayVideosNormalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TodayVideosNormalControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.today_videos_normal_control, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static TodayVideosNormalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TodayVideosNormalControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.today_videos_normal_control, root, attachToRoot, bindingComponent);
    }
    /**
     * Expects the root view of today_videos_normal_control and binds it with the default
     * component.
     */
    public static TodayVideosNormalControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TodayVideosNormalControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TodayVideosNormalControlBinding)bind(bindingComponent, view, R.layout.today_videos_normal_control);
    }
}
