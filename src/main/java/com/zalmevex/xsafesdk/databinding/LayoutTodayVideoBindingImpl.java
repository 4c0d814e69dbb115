/*
 * Binds the video screen layout to twelve variables, ten of which drive view visibilities, enabled
 * states, click listeners and a play/pause icon. Each of those ten setters stores its value, ORs
 * one bit into mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Bit 0x1000, set by
 * invalidateAll, is part of every mask tested, so a full invalidation refreshes everything. The
 * clControl stub shares the same pass: once it has been inflated, its own binding is executed at
 * the end of executeBindings.
 */
package com.zalmevex.xsafesdk.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class LayoutTodayVideoBindingImpl extends LayoutTodayVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id rather than by position, each paired with its slot in the bindings
        // array that mapBindings fills; slots 0 to 15 are filled without an entry here.
        sViewsWithIds.put(R.id.cl_video_view, 16);
        sViewsWithIds.put(R.id.img_snap_shot, 17);
        sViewsWithIds.put(R.id.iv_enter_full, 18);
        sViewsWithIds.put(R.id.fl_dis_snapshot, 19);
        sViewsWithIds.put(R.id.iv_dis_snapshot, 20);
        sViewsWithIds.put(R.id.tv_over_todays_error_empty, 21);
        sViewsWithIds.put(R.id.iv_over_todays_error_empty, 22);
        sViewsWithIds.put(R.id.tv_c_duration, 23);
        sViewsWithIds.put(R.id.tv_t_duration, 24);
        sViewsWithIds.put(R.id.iv_over_more, 25);
        sViewsWithIds.put(R.id.iv_over_prev, 26);
        sViewsWithIds.put(R.id.iv_over_next, 27);
        sViewsWithIds.put(R.id.tv_zoom, 28);
        sViewsWithIds.put(R.id.cl_control, 29);
        sViewsWithIds.put(R.id.loader, 30);
    }
    /**
     * A wrapper around the current clickHandler. It is created the first time executeBindings
     * needs it and afterwards only repointed, so the same listener object stays on the views
     * across rebinds.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Bit set of pending changes: 0x1 isVideoAvailable, 0x2 showSDCard, 0x4 isLastVideo, 0x8
     * isPortrait, 0x10 isForward, 0x20 isShow, 0x40 isBackward, 0x80 isPlaying, 0x100
     * clickHandler, 0x400 isFirstVideo, 0x1000 everything. It starts as all ones, so
     * hasPendingBindings is true even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutTodayVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 31 slots. Index 0 is the root layout, and the rest are the views
        // the private constructor hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LayoutTodayVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, so onFieldChange has nothing to watch.
        // Arguments follow the base class's parameter order, so each bindings index must match the
        // view type it is cast to.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[29])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView) bindings[17]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[20]
            , (com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView) bindings[18]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[25]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[27]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[26]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[22]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[30]
            , (android.view.TextureView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[23]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[21]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[24]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[28]
            );
        // Links the stub, so the binding of the layout it inflates later is tied to this one.
        this.clControl.setContainingBinding(this);
        // Clears the tag each of these views carried for mapBindings, now that the tag has been
        // read.
        this.clOverBack.setTag(null);
        this.clOverControl.setTag(null);
        this.clOverForward.setTag(null);
        this.clOverNext.setTag(null);
        this.clOverPlayPause.setTag(null);
        this.clOverPrev.setTag(null);
        this.clOverVideosEmptyError.setTag(null);
        this.dragId.setTag(null);
        this.flEnterFull.setTag(null);
        this.flOverMore.setTag(null);
        this.ivCover.setTag(null);
        this.ivOverBack.setTag(null);
        this.ivOverForward.setTag(null);
        this.ivOverPlayPause.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.svVideo.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues the first full bind; the views reflect none of the variables until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x1000 alone is in every mask
                // tested by executeBindings, so this one bit stands for every variable at once.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter; a value of the wrong type fails with
        // ClassCastException. An unknown id returns false so the caller knows this binding has no
        // such variable.
        boolean variableSet = true;
        if (BR.isVideoAvailable == variableId) {
            setIsVideoAvailable((java.lang.Boolean) variable);
        }
        else if (BR.showSDCard == variableId) {
            setShowSDCard((java.lang.Boolean) variable);
        }
        else if (BR.isLastVideo == variableId) {
            setIsLastVideo((java.lang.Boolean) variable);
        }
        else if (BR.isPortrait == variableId) {
            setIsPortrait((java.lang.Boolean) variable);
        }
        else if (BR.isForward == variableId) {
            setIsForward((java.lang.Boolean) variable);
        }
        else if (BR.isShow == variableId) {
            setIsShow((java.lang.Boolean) variable);
        }
        else if (BR.isBackward == variableId) {
            setIsBackward((java.lang.Boolean) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isSoundOn == variableId) {
            setIsSoundOn((java.lang.Boolean) variable);
        }
        else if (BR.isFirstVideo == variableId) {
            setIsFirstVideo((java.lang.Boolean) variable);
        }
        else if (BR.isDragging == variableId) {
            setIsDragging((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // Each dirty-marking setter keeps this order: store the field, OR its bit under the lock
        // that executeBindings also takes, notify observers, then schedule a rebind.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsBackward(@Nullable java.lang.Boolean IsBackward) {
        this.mIsBackward = IsBackward;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isBackward);
        super.requestRebind();
    }
    @Override
    public void setIsDragging(@Nullable java.lang.Boolean IsDragging) {
        this.mIsDragging = IsDragging;
    }
    @Override
    public void setIsFirstVideo(@Nullable java.lang.Boolean IsFirstVideo) {
        this.mIsFirstVideo = IsFirstVideo;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.isFirstVideo);
        super.requestRebind();
    }
    @Override
    public void setIsForward(@Nullable java.lang.Boolean IsForward) {
        this.mIsForward = IsForward;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isForward);
        super.requestRebind();
    }
    @Override
    public void setIsLastVideo(@Nullable java.lang.Boolean IsLastVideo) {
        this.mIsLastVideo = IsLastVideo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLastVideo);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    @Override
    public void setIsPortrait(@Nullable java.lang.Boolean IsPortrait) {
        this.mIsPortrait = IsPortrait;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPortrait);
        super.requestRebind();
    }
    @Override
    public void setIsShow(@Nullable java.lang.Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }
    @Override
    public void setIsSoundOn(@Nullable java.lang.Boolean IsSoundOn) {
        this.mIsSoundOn = IsSoundOn;
    }
    @Override
    public void setIsVideoAvailable(@Nullable java.lang.Boolean IsVideoAvailable) {
        this.mIsVideoAvailable = IsVideoAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVideoAvailable);
        super.requestRebind();
    }
    @Override
    public void setShowSDCard(@Nullable java.lang.Boolean ShowSDCard) {
        this.mShowSDCard = ShowSDCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showSDCard);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setter called while
            // the views are being updated then marks a fresh bit and schedules another pass, so
            // its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean isVideoAvailable = mIsVideoAvailable;
        java.lang.Boolean showSDCard = mShowSDCard;
        java.lang.Boolean isLastVideo = mIsLastVideo;
        java.lang.Boolean isPortrait = mIsPortrait;
        java.lang.Boolean isForward = mIsForward;
        java.lang.Boolean isShow = mIsShow;
        java.lang.Boolean isBackward = mIsBackward;
        java.lang.Boolean isPlaying = mIsPlaying;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isFirstVideo = mIsFirstVideo;

        // visibility of the views shown only when no video is available, and of those shown only with a video
        int noVideoVisibility = 0;
        int videoVisibility = 0;
        // Runs when isVideoAvailable changed or on full invalidation. A null value unboxes to
        // false, so null shows the empty-state views (error panel and cover) and hides the video
        // views.
        if ((dirtyFlags & 0x1001L) != 0) {
            boolean videoAvailable = ViewDataBinding.safeUnbox(isVideoAvailable);
            if ((dirtyFlags & 0x1001L) != 0) {
                // The extra high bits only record in the local copy which branch was taken; no
                // later test reads 0x440000 or 0x220000.
                dirtyFlags |= videoAvailable ? 0x440000L : 0x220000L;
            }
            videoVisibility = videoAvailable ? View.VISIBLE : View.GONE;
            if (videoAvailable) {
                noVideoVisibility = View.GONE;
            } else {
                noVideoVisibility = View.VISIBLE;
            }
        }

        boolean sdCardShown = false;
        // Mask 0x100a covers showSDCard, isPortrait and full invalidation, because the "more"
        // button's visibility depends on both variables.
        if ((dirtyFlags & 0x100aL) != 0) {
            sdCardShown = ViewDataBinding.safeUnbox(showSDCard);
            if ((dirtyFlags & 0x100aL) != 0) {
                if (sdCardShown) {
                    // Bit 0x100000 is a branch marker tested below: the portrait flag is consulted
                    // only while the SD card is shown.
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }

        // Next is enabled unless isLastVideo is true; a null isLastVideo unboxes to false, so next
        // is then enabled.
        boolean nextEnabled = (dirtyFlags & 0x1004L) != 0
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isLastVideo))) : false;

        boolean forwardEnabled = false;
        if ((dirtyFlags & 0x1010L) != 0) {
            forwardEnabled = ViewDataBinding.safeUnbox(isForward);
        }

        int controlsVisibility = 0;
        if ((dirtyFlags & 0x1020L) != 0) {
            // A null isShow means hidden. The same visibility is applied to both the overlay
            // controls and the enter-full-screen frame.
            boolean controlsShown = ViewDataBinding.safeUnbox(isShow);
            if ((dirtyFlags & 0x1020L) != 0) {
                dirtyFlags |= controlsShown ? 0x1000000L : 0x800000L;
            }
            if (!controlsShown) {
                controlsVisibility = View.GONE;
            } else {
                controlsVisibility = View.VISIBLE;
            }
        }

        boolean backwardEnabled = false;
        if ((dirtyFlags & 0x1040L) != 0) {
            backwardEnabled = ViewDataBinding.safeUnbox(isBackward);
        }

        OnClickListenerImpl clickListener = null;
        Drawable playPauseDrawable = null;
        // Chooses the pause icon while playing and the play icon otherwise, loading it through the
        // play/pause view's own context.
        if ((dirtyFlags & 0x1080L) != 0) {
            boolean playing = ViewDataBinding.safeUnbox(isPlaying);
            if ((dirtyFlags & 0x1080L) != 0) {
                dirtyFlags |= playing ? 0x4000L : 0x2000L;
            }
            Context context;
            int playPauseIcon;
            if (playing) {
                context = ivOverPlayPause.getContext();
                playPauseIcon = R.drawable.ic_pause_new;
            } else {
                context = ivOverPlayPause.getContext();
                playPauseIcon = R.drawable.ic_play_new;
            }
            playPauseDrawable = AppCompatResources.getDrawable(context, playPauseIcon);
        }

        // Only a non-null handler gets wrapped. With null, clickListener stays null, and the click
        // block below removes the listeners from all six views.
        if ((dirtyFlags & 0x1100L) != 0 && clickHandler != null) {
            OnClickListenerImpl listener = mClickHandlerOnClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mClickHandlerOnClickAndroidViewViewOnClickListener = listener;
            }
            // setValue returns the wrapper itself here, because clickHandler is known to be
            // non-null.
            clickListener = listener.setValue(clickHandler);
        }

        // Mirrors the next button: prev is enabled unless isFirstVideo is true, with null counting
        // as false.
        boolean prevEnabled = (dirtyFlags & 0x1400L) != 0
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isFirstVideo))) : false;

        // visibility of the "more" button while the SD card is shown
        int moreWithSDCardVisibility = 0;
        // Example: showSDCard true and isPortrait true set 0x100000, giving VISIBLE; with
        // isPortrait false or null the result is GONE.
        if ((dirtyFlags & 0x100000L) != 0) {
            boolean portrait = ViewDataBinding.safeUnbox(isPortrait);
            if ((dirtyFlags & 0x100000L) != 0) {
                dirtyFlags |= portrait ? 0x10000L : 0x8000L;
            }
            moreWithSDCardVisibility = portrait ? View.VISIBLE : View.GONE;
        }
        long moreDirtyFlags = dirtyFlags & 0x100aL;
        // Example: showSDCard false leaves 0x100000 clear, so moreVisibility is GONE whatever
        // isPortrait is. The default of 0 is never applied, because moreDirtyFlags also gates the
        // setVisibility call.
        int moreVisibility = moreDirtyFlags != 0 ? (sdCardShown ? moreWithSDCardVisibility : View.GONE) : 0;

        // Views are written in groups, each under the same mask that computed its value, so views
        // whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x1100L) != 0) {
            this.clOverBack.setOnClickListener(clickListener);
            this.clOverForward.setOnClickListener(clickListener);
            this.clOverNext.setOnClickListener(clickListener);
            this.clOverPlayPause.setOnClickListener(clickListener);
            this.clOverPrev.setOnClickListener(clickListener);
            this.flOverMore.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.clOverBack, backwardEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivOverBack, backwardEnabled);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.clOverControl.setVisibility(controlsVisibility);
            this.flEnterFull.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.clOverForward, forwardEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivOverForward, forwardEnabled);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.clOverNext, nextEnabled);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.clOverPrev, prevEnabled);
        }
        // The video views and the empty-state views always take opposite visibilities and are set
        // together, so they cannot disagree after a pass.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.clOverVideosEmptyError.setVisibility(noVideoVisibility);
            this.dragId.setVisibility(videoVisibility);
            this.ivCover.setVisibility(noVideoVisibility);
            this.svVideo.setVisibility(videoVisibility);
        }
        if (moreDirtyFlags != 0) {
            this.flOverMore.setVisibility(moreVisibility);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.ivOverPlayPause, playPauseDrawable);
        }
        // Runs the stub's binding only once the stub has been inflated; before that getBinding
        // returns null and there is nothing to update.
        if (clControl.getBinding() != null) {
            executeBindingsOn(clControl.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null handler, so callers install no listener at all rather than a
         * wrapper around nothing.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever handler was set last.
            this.value.onClick(arg0);
        }
    }
}
