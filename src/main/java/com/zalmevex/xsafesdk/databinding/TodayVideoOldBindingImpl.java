/*
 * Binds a video-player control layout to seven nullable Boolean variables and a click handler.
 * Each setter stores its value, raises its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits under the lock, then updates only the view
 * groups whose bit, or the all-expressions bit 0x100, is set. Enabled state, elevation and icons
 * go through BindingUtilKt helpers, and one reused OnClickListenerImpl forwards clicks from nine
 * frame containers to the bound handler. The constructor ends with invalidateAll so that the first
 * pass refreshes every view.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

/**
 * Concrete binding: the view fields and the m-prefixed variable fields it writes are inherited
 * from TodayVideoOldBinding, and this class supplies the setters and the update pass.
 */
public class TodayVideoOldBindingImpl extends TodayVideoOldBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view resource ID to a fixed slot (25 to 36) in the bindings array, which
     * the private constructor then reads back by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_player, 25);
        sViewsWithIds.put(R.id.cl_backward, 26);
        sViewsWithIds.put(R.id.cl_prev, 27);
        sViewsWithIds.put(R.id.cl_play_pause, 28);
        sViewsWithIds.put(R.id.cl_next, 29);
        sViewsWithIds.put(R.id.cl_forward, 30);
        sViewsWithIds.put(R.id.cl_sound, 31);
        sViewsWithIds.put(R.id.cl_playback, 32);
        sViewsWithIds.put(R.id.cl_snap, 33);
        sViewsWithIds.put(R.id.cl_more, 34);
        sViewsWithIds.put(R.id.iv_more, 35);
        sViewsWithIds.put(R.id.tv_more, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private TodayVideoOldBindingImpl.OnClickListenerImpl clickListener;

    /**
     * mapBindings walks the view tree under root and fills an array of 37 slots, just enough for
     * indexes 0 through 36 that the private constructor reads.
     */
    public TodayVideoOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields, which is why onFieldChange has nothing to handle. Each
     * cast must match the real view type at that slot, and the argument order must match the
     * parent constructor's parameter order. Slot 0, the root ConstraintLayout, is not passed up
     * and is kept here as mboundView0.
     */
    private TodayVideoOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[35]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[19]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[22]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[16]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[36]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[20]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[23]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[17]
            );
        // Clears the tag that mapBindings used to recognise each bound view, leaving the view's
        // tag free.
        this.flBackward.setTag(null);
        this.flForward.setTag(null);
        this.flMore.setTag(null);
        this.flNext.setTag(null);
        this.flPlayPause.setTag(null);
        this.flPlayback.setTag(null);
        this.flPrev.setTag(null);
        this.flSnap.setTag(null);
        this.flSound.setTag(null);
        this.ivBackward.setTag(null);
        this.ivForward.setTag(null);
        this.ivNext.setTag(null);
        this.ivPlayPause.setTag(null);
        this.ivPlayback.setTag(null);
        this.ivPrev.setTag(null);
        this.ivSnap.setTag(null);
        this.ivSound.setTag(null);
        // The root layout is the only view this class holds itself; it receives no bound values in
        // executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBackward.setTag(null);
        this.tvForward.setTag(null);
        this.tvNext.setTag(null);
        this.tvPlayback.setTag(null);
        this.tvPrev.setTag(null);
        this.tvSnap.setTag(null);
        this.tvSound.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass can touch all
        // views.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x100 alone. Every mask in executeBindings includes 0x100, so the
     * next pass refreshes everything; for example, 0x100 & 0x140 is nonzero, so the sound icon and
     * text are set even though no setter ran.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, after a setter or invalidateAll has run and before
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the matching typed setter and returns false for any other id,
     * changing nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLastVideo == variableId) {
            setIsLastVideo((Boolean) variable);
        }
        else if (BR.isError == variableId) {
            setIsError((Boolean) variable);
        }
        else if (BR.isForward == variableId) {
            setIsForward((Boolean) variable);
        }
        else if (BR.isBackward == variableId) {
            setIsBackward((Boolean) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.isSoundOn == variableId) {
            setIsSoundOn((Boolean) variable);
        }
        else if (BR.isFirstVideo == variableId) {
            setIsFirstVideo((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is raised, so executeBindings, which reads the fields
     * after clearing the flags, sees it. Observers of isLastVideo are then notified and a rebind
     * is scheduled; the other setters follow the same steps with their own bit.
     */
    @Override
    public void setIsLastVideo(@Nullable Boolean IsLastVideo) {
        this.mIsLastVideo = IsLastVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLastVideo);
        super.requestRebind();
    }
    @Override
    public void setIsError(@Nullable Boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }
    @Override
    public void setIsForward(@Nullable Boolean IsForward) {
        this.mIsForward = IsForward;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isForward);
        super.requestRebind();
    }
    @Override
    public void setIsBackward(@Nullable Boolean IsBackward) {
        this.mIsBackward = IsBackward;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isBackward);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    /**
     * Bit 0x20 makes the next pass rebuild the forwarding listener and reassign it to every
     * container.
     */
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsSoundOn(@Nullable Boolean IsSoundOn) {
        this.mIsSoundOn = IsSoundOn;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isSoundOn);
        super.requestRebind();
    }
    @Override
    public void setIsFirstVideo(@Nullable Boolean IsFirstVideo) {
        this.mIsFirstVideo = IsFirstVideo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isFirstVideo);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each value is computed only if its bit or 0x100 is set, and views are written in a second
     * phase guarded by the same masks. A skipped computation therefore never leaves its default
     * false or null on a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock. A setter that runs after this point
        // sets its bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the values stable for the whole pass even if a setter runs meanwhile.
        java.lang.Boolean isLastVideo = mIsLastVideo;
        java.lang.Boolean isError = mIsError;
        java.lang.Boolean isForward = mIsForward;
        java.lang.Boolean isBackward = mIsBackward;
        java.lang.Boolean isPlaying = mIsPlaying;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isSoundOn = mIsSoundOn;
        java.lang.Boolean isFirstVideo = mIsFirstVideo;

        boolean nextEnabled = false;
        boolean playPauseEnabled = false;
        boolean forwardEnabled = false;
        boolean backwardEnabled = false;
        boolean playingEnabled = false;
        android.graphics.drawable.Drawable playPauseDrawable = null;
        TodayVideoOldBindingImpl.OnClickListenerImpl clickHandlerListener = null;
        android.graphics.drawable.Drawable soundDrawable = null;
        java.lang.String soundText = null;
        boolean prevEnabled = false;

        // safeUnbox turns null into false, so a null isLastVideo enables Next. isLastVideo = TRUE
        // gives !true = false, and the Next group is disabled.
        if ((dirtyFlags & 0x101L) != 0) {
                // read !isLastVideo
                nextEnabled = safeUnbox(java.lang.Boolean.valueOf(!safeUnbox(isLastVideo)));
        }
        // Play/pause is enabled unless isError is TRUE; a null isError counts as no error.
        if ((dirtyFlags & 0x102L) != 0) {
                // read !isError
                playPauseEnabled = !safeUnbox(isError);
        }
        if ((dirtyFlags & 0x104L) != 0) {
                // read isForward
                forwardEnabled = safeUnbox(isForward);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                // read isBackward
                backwardEnabled = safeUnbox(isBackward);
        }
        // isPlaying picks the pause or play icon for ivPlayPause. It also feeds the enabled state
        // of the playback, snap and sound groups applied below.
        if ((dirtyFlags & 0x110L) != 0) {
                // read isPlaying
                playingEnabled = safeUnbox(isPlaying);
                if ((dirtyFlags & 0x110L) != 0) {
                    if (playingEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            // read isPlaying ? ic_pause_new : ic_play_new
                playPauseDrawable = playingEnabled
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPlayPause.getContext(), R.drawable.ic_pause_new)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPlayPause.getContext(), R.drawable.ic_play_new);
        }
        // The listener is built only for a non-null handler. Otherwise clickHandlerListener stays
        // null and the setOnClickListener calls below remove any listener. clickListener is
        // created once and reused; only its target changes.
        if ((dirtyFlags & 0x120L) != 0) {
                if (clickHandler != null) {
                    // read (clickHandler)::setValue
                    clickHandlerListener = (((clickListener == null) ? (clickListener = new TodayVideoOldBindingImpl.OnClickListenerImpl()) : clickListener).setValue(clickHandler));
                }
        }
        // isSoundOn picks both the label (R.string.on or off) and the speaker icon; null counts as
        // off.
        if ((dirtyFlags & 0x140L) != 0) {
                // read isSoundOn
                boolean soundOn = safeUnbox(isSoundOn);
                if ((dirtyFlags & 0x140L) != 0) {
                    if (soundOn) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }

                // read isSoundOn ? on : off
                soundText = soundOn ? tvSound.getResources().getString(R.string.on) : tvSound.getResources().getString(R.string.off);
            // read isSoundOn ? ic_speaker_on_new : ic_speaker_off_new
                soundDrawable = soundOn ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSound.getContext(), R.drawable.ic_speaker_on_new) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSound.getContext(), R.drawable.ic_speaker_off_new);
        }
        // Same inversion as Next: a null or FALSE isFirstVideo enables Prev.
        if ((dirtyFlags & 0x180L) != 0) {
                // read !isFirstVideo
                prevEnabled = safeUnbox(java.lang.Boolean.valueOf(!safeUnbox(isFirstVideo)));
        }
        // All nine containers share one listener, so the handler receives the clicked container
        // view as its argument.
        if ((dirtyFlags & 0x120L) != 0) {
            this.flBackward.setOnClickListener(clickHandlerListener);
            this.flForward.setOnClickListener(clickHandlerListener);
            this.flMore.setOnClickListener(clickHandlerListener);
            this.flNext.setOnClickListener(clickHandlerListener);
            this.flPlayPause.setOnClickListener(clickHandlerListener);
            this.flPlayback.setOnClickListener(clickHandlerListener);
            this.flPrev.setOnClickListener(clickHandlerListener);
            this.flSnap.setOnClickListener(clickHandlerListener);
            this.flSound.setOnClickListener(clickHandlerListener);
        }
        // Backward and the groups that follow get elevation and enabled state on the container,
        // plus enabled state on the icon and label.
        if ((dirtyFlags & 0x108L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.flBackward, backwardEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.flBackward, backwardEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivBackward, backwardEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvBackward, backwardEnabled);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.flForward, forwardEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.flForward, forwardEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivForward, forwardEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvForward, forwardEnabled);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.flNext, nextEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.flNext, nextEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivNext, nextEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvNext, nextEnabled);
        }
        // The play/pause group's enabled state follows isError only, while its icon follows
        // isPlaying in the next block; no label is updated here.
        if ((dirtyFlags & 0x102L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.flPlayPause, playPauseEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.flPlayPause, playPauseEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivPlayPause, playPauseEnabled);
        }
        // The sound container and icon are enabled only while playing, but the sound icon's
        // drawable and its text come from isSoundOn in a separate block.
        if ((dirtyFlags & 0x110L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.flPlayback, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.flPlayback, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.flSnap, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.flSnap, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.flSound, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.flSound, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.ivPlayPause, playPauseDrawable);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivPlayback, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivSnap, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivSound, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvPlayback, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvSnap, playingEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvSound, playingEnabled);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.flPrev, prevEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.flPrev, prevEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivPrev, prevEnabled);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvPrev, prevEnabled);
        }
        // Runs after the isPlaying block, so when both bits are set the sound drawable from
        // isSoundOn is the last one written to ivSound.
        if ((dirtyFlags & 0x140L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.ivSound, soundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSound, soundText);
        }
    }
    // forwards clicks to the bound click handler
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current target; it is replaced whenever a pass sees the clickHandler bit set.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null handler, so the containers get no listener rather than a
         * forwarder with nothing to call.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLastVideo
        flag 1 (0x2L): isError
        flag 2 (0x4L): isForward
        flag 3 (0x8L): isBackward
        flag 4 (0x10L): isPlaying
        flag 5 (0x20L): clickHandler
        flag 6 (0x40L): isSoundOn
        flag 7 (0x80L): isFirstVideo
        flag 8 (0x100L): null
    flag mapping end*/
}
