/*
 * Declares the typed view references and bindable variables for R.layout.layout_today_video, plus
 * static bind and inflate factories that hand the work to ViewDataBinding and cast the result.
 * Every view field is final and set once by the constructor from arguments that a subclass
 * supplies. The twelve variables are protected @Bindable fields with abstract setters for a
 * subclass to implement, and the getters here return the stored value. Callers get an instance
 * through inflate or bind, then set variables; how those values reach the views is up to the
 * subclass.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Abstract, so instances come only from the factory methods, which return the concrete subclass
 * built for this layout.
 */
public abstract class LayoutTodayVideoBinding extends ViewDataBinding {
    /**
     * Unlike the other fields this is a ViewStubProxy, not a view: the stub's content exists only
     * after the stub is inflated, and it is reached through the proxy.
     */
    @NonNull
    public final ViewStubProxy clControl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOverBack;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOverControl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOverForward;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOverNext;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOverPlayPause;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOverPrev;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOverVideosEmptyError;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVideoView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dragId;
    @NonNull
    public final android.widget.FrameLayout flDisSnapshot;
    @NonNull
    public final android.widget.FrameLayout flEnterFull;
    @NonNull
    public final android.widget.FrameLayout flOverMore;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView imgSnapShot;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView ivCover;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivDisSnapshot;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView ivEnterFull;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivOverBack;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivOverForward;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivOverMore;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivOverNext;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivOverPlayPause;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivOverPrev;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivOverTodaysErrorEmpty;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator loader;
    @NonNull
    public final android.view.TextureView svVideo;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvCDuration;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvOverTodaysErrorEmpty;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvTDuration;
    @NonNull
    public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvZoom;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickHandler;
    /**
     * Boxed Boolean rather than boolean, so each variable can be null, which is its value before
     * any setter runs.
     */
    @Bindable
    protected Boolean mIsBackward;
    @Bindable
    protected Boolean mIsDragging;
    @Bindable
    protected Boolean mIsFirstVideo;
    @Bindable
    protected Boolean mIsForward;
    @Bindable
    protected Boolean mIsLastVideo;
    @Bindable
    protected Boolean mIsPlaying;
    @Bindable
    protected Boolean mIsPortrait;
    @Bindable
    protected Boolean mIsShow;
    @Bindable
    protected Boolean mIsSoundOn;
    @Bindable
    protected Boolean mIsVideoAvailable;
    @Bindable
    protected Boolean mShowSDCard;

    /**
     * Assigns each argument to the matching final field in parameter order; a subclass must pass
     * views in exactly this order or fields will hold the wrong views. _localFieldCount goes to
     * ViewDataBinding for its observable-field tracking.
     */
    public LayoutTodayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewStubProxy clControl, ConstraintLayout clOverBack, ConstraintLayout clOverControl, ConstraintLayout clOverForward, ConstraintLayout clOverNext, ConstraintLayout clOverPlayPause, ConstraintLayout clOverPrev, ConstraintLayout clOverVideosEmptyError, ConstraintLayout clVideoView, ConstraintLayout dragId, FrameLayout flDisSnapshot, FrameLayout flEnterFull, FrameLayout flOverMore, XsafeShapeView imgSnapShot, XsafeShapeView ivCover, XsafeImageView ivDisSnapshot, CheckBoxImageView ivEnterFull, XsafeImageView ivOverBack, XsafeImageView ivOverForward, XsafeImageView ivOverMore, XsafeImageView ivOverNext, XsafeImageView ivOverPlayPause, XsafeImageView ivOverPrev, XsafeImageView ivOverTodaysErrorEmpty, CircularProgressIndicator loader, TextureView svVideo, XsafeTextView tvCDuration, XsafeTextView tvOverTodaysErrorEmpty, XsafeTextView tvTDuration, XsafeTextView tvZoom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clControl = clControl;
        this.clOverBack = clOverBack;
        this.clOverControl = clOverControl;
        this.clOverForward = clOverForward;
        this.clOverNext = clOverNext;
        this.clOverPlayPause = clOverPlayPause;
        this.clOverPrev = clOverPrev;
        this.clOverVideosEmptyError = clOverVideosEmptyError;
        this.clVideoView = clVideoView;
        this.dragId = dragId;
        this.flDisSnapshot = flDisSnapshot;
        this.flEnterFull = flEnterFull;
        this.flOverMore = flOverMore;
        this.imgSnapShot = imgSnapShot;
        this.ivCover = ivCover;
        this.ivDisSnapshot = ivDisSnapshot;
        this.ivEnterFull = ivEnterFull;
        this.ivOverBack = ivOverBack;
        this.ivOverForward = ivOverForward;
        this.ivOverMore = ivOverMore;
        this.ivOverNext = ivOverNext;
        this.ivOverPlayPause = ivOverPlayPause;
        this.ivOverPrev = ivOverPrev;
        this.ivOverTodaysErrorEmpty = ivOverTodaysErrorEmpty;
        this.loader = loader;
        this.svVideo = svVideo;
        this.tvCDuration = tvCDuration;
        this.tvOverTodaysErrorEmpty = tvOverTodaysErrorEmpty;
        this.tvTDuration = tvTDuration;
        this.tvZoom = tvZoom;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static LayoutTodayVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTodayVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because ViewDataBinding.bind creates the binding registered for
        // R.layout.layout_today_video.
        return (LayoutTodayVideoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_today_video);
    }

    @NonNull
    public static LayoutTodayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTodayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end here with the same layout id, differing only in parent, attach
        // flag and component.
        return (LayoutTodayVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_today_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTodayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTodayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, since there is nothing to attach to.
        return (LayoutTodayVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_today_video, null, false, bindingComponent);
    }

    /**
     * Each setter below is implemented by a subclass, which decides whether and how the value
     * updates views.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

    public abstract void setIsBackward(@Nullable Boolean IsBackward);

    public abstract void setIsDragging(@Nullable Boolean IsDragging);

    public abstract void setIsFirstVideo(@Nullable Boolean IsFirstVideo);

    public abstract void setIsForward(@Nullable Boolean IsForward);

    public abstract void setIsLastVideo(@Nullable Boolean IsLastVideo);

    public abstract void setIsPlaying(@Nullable Boolean IsPlaying);

    public abstract void setIsPortrait(@Nullable Boolean IsPortrait);

    public abstract void setIsShow(@Nullable Boolean IsShow);

    public abstract void setIsSoundOn(@Nullable Boolean IsSoundOn);

    public abstract void setIsVideoAvailable(@Nullable Boolean IsVideoAvailable);

    public abstract void setShowSDCard(@Nullable Boolean ShowSDCard);

    // Property getters
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        // The getters do no binding work and return exactly what was last stored, or null if the
        // setter has not run.
        return mClickHandler;
    }

    @Nullable
    public Boolean getIsBackward() {
        return mIsBackward;
    }

    @Nullable
    public Boolean getIsDragging() {
        return mIsDragging;
    }

    @Nullable
    public Boolean getIsFirstVideo() {
        return mIsFirstVideo;
    }

    @Nullable
    public Boolean getIsForward() {
        return mIsForward;
    }

    @Nullable
    public Boolean getIsLastVideo() {
        return mIsLastVideo;
    }

    @Nullable
    public Boolean getIsPlaying() {
        return mIsPlaying;
    }

    @Nullable
    public Boolean getIsPortrait() {
        return mIsPortrait;
    }

    @Nullable
    public Boolean getIsShow() {
        return mIsShow;
    }

    @Nullable
    public Boolean getIsSoundOn() {
        return mIsSoundOn;
    }

    @Nullable
    public Boolean getIsVideoAvailable() {
        return mIsVideoAvailable;
    }

    @Nullable
    public Boolean getShowSDCard() {
        return mShowSDCard;
    }
}
