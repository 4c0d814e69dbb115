/*
 * Binds a controls layout to five variables, and four of them drive views: isShow sets the
 * visibility of the control groups, isPlaying and isSoundOn set enabled state, the sound icon and
 * its label, and clickHandler is attached to the clickable containers. Each setter stores its
 * value, ORs one bit into mDirtyFlags under the object's lock and calls requestRebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose bit group is set. The constructor ends with invalidateAll, which sets the 0x20 bit that
 * every group mask includes, so the first pass writes every bound view.
 */
package com.zalmevex.xsafesdk.databinding;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.zalmevex.xsafesdk.R;

public class LayoutTodayLandControlsBindingImpl extends LayoutTodayLandControlsBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 17 to 25 of the bindings array, so mapBindings finds those views by
     * id; slots 0 to 16 hold the tagged views cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_c_duration_1, 17);
        sViewsWithIds.put(R.id.tv_total_duration, 18);
        sViewsWithIds.put(R.id.cl_controls, 19);
        sViewsWithIds.put(R.id.cl_footer1, 20);
        sViewsWithIds.put(R.id.iv_more, 21);
        sViewsWithIds.put(R.id.space, 22);
        sViewsWithIds.put(R.id.iv_snap, 23);
        sViewsWithIds.put(R.id.iv_list, 24);
        sViewsWithIds.put(R.id.tv_list, 25);
    }

    /**
     * A single wrapper created on first use in executeBindings and reused on every later pass, so
     * rebinding does not allocate a new listener.
     */
    private OnClickListenerImpl clickHandlerListener;
    /**
     * Starts with all bits set so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then replaces it with 0x20. The bits are 0x2 isShow, 0x4
     * isPlaying, 0x8 clickHandler, 0x10 isSoundOn and 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public LayoutTodayLandControlsBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the view tree into an array of 26 slots: 17 tagged views plus the 9
        // id-mapped views.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding
                        .mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private LayoutTodayLandControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                               android.view.View root, Object[] bindings) {
        // Zero local fields because no observable fields are tracked. The casts follow slot
        // numbers, so for example bindings[19] is the view with R.id.cl_controls, and the argument
        // order must match the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[5]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[24]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[21]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[15]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[23]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
                , (com.zalmevex.xsafesdk.utils.customViews.SeekBarTrackImageView) bindings[2]
                , (android.widget.Space) bindings[22]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[17]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[25]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[16]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[18]
        );
        // The tags were needed only to locate these views, and clearing them leaves View.getTag
        // free for other uses.
        this.clConRoot.setTag(null);
        this.clDuration.setTag(null);
        this.clList.setTag(null);
        this.clPlayback.setTag(null);
        this.clSnap.setTag(null);
        this.clSound.setTag(null);
        this.flList.setTag(null);
        this.flMore.setTag(null);
        this.flPlayback.setTag(null);
        this.flSnap.setTag(null);
        this.flSound.setTag(null);
        this.ivPlayback.setTag(null);
        this.ivSound.setTag(null);
        this.sbProgress.setTag(null);
        this.tvPlayback.setTag(null);
        this.tvSnap.setTag(null);
        this.tvSound.setTag(null);
        // Links the root view to this binding so that DataBindingUtil.getBinding on the root
        // returns it.
        setRootTag(root);
        // Schedules the first full binding pass once the views are stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x20 already falls inside every group mask, so any
            // partial bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not use. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.zalmevex.xsafesdk.BR.showSDCard == variableId) {
            setShowSDCard((Boolean) variable);
        } else if (com.zalmevex.xsafesdk.BR.isShow == variableId) {
            setIsShow((Boolean) variable);
        } else if (com.zalmevex.xsafesdk.BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        } else if (com.zalmevex.xsafesdk.BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (com.zalmevex.xsafesdk.BR.isSoundOn == variableId) {
            setIsSoundOn((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowSDCard(@Nullable Boolean ShowSDCard) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads mShowSDCard, so no view changes.
        this.mShowSDCard = ShowSDCard;
    }

    @Override
    public void setIsShow(@Nullable Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass is sure to see it;
            // notifyPropertyChanged then tells listeners on this binding that BR.isShow changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.isShow);
        super.requestRebind();
    }

    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.isPlaying);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setIsSoundOn(@Nullable Boolean IsSoundOn) {
        this.mIsSoundOn = IsSoundOn;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.isSoundOn);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen under the lock, so a concurrent setter either lands before
        // the snapshot or leaves its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one consistent set of values.
        java.lang.Boolean isShow = mIsShow;
        java.lang.Boolean isPlaying = mIsPlaying;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isSoundOn = mIsSoundOn;
        int clDurationCompactViewsGONEViewsVISIBLE = 0;
        boolean isPlayingCompactEnableDisableColorsTrueFalse = false;
        OnClickListenerImpl clickHandlerListener = null;
        boolean isSoundOnUnboxed = false;
        android.graphics.drawable.Drawable isSoundOnCompactSetupIconIcIcSpeakerOnNewIcIcSpeakerOffNew = null;
        java.lang.String isSoundOnTvSoundTextCompactContextGetApplicationContextGetStringOnGetApplicationContextGetStringOff = null;

        // The 0x22 mask means the isShow bit or a full rebind. After only setIsShow, dirtyFlags is
        // 0x2: 0x2 & 0x22 is nonzero, but 0x2 & 0x24, 0x28 and 0x30 are zero, so only the
        // visibility block runs.
        if ((dirtyFlags & 0x22L) != 0) {
            // read isShow
            boolean isShowUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isShow);
            if ((dirtyFlags & 0x22L) != 0) {
                if (isShowUnboxed) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // A null isShow unboxes to false and gives GONE, so the groups also take no layout
            // space, unlike INVISIBLE.
            clDurationCompactViewsGONEViewsVISIBLE = isShowUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read isPlaying
            isPlayingCompactEnableDisableColorsTrueFalse = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
        }
        // The 0x28 mask covers clickHandler changes and full rebinds.
        if ((dirtyFlags & 0x28L) != 0) {
            // For a null handler, clickHandlerListener stays null and the views below get a null
            // listener.
            if (clickHandler != null) {
                // reuse the cached listener wrapper, creating it on first use
                clickHandlerListener = this.clickHandlerListener;

                if (this.clickHandlerListener == null) {
                    clickHandlerListener = new OnClickListenerImpl();
                    this.clickHandlerListener = clickHandlerListener;
                }

                // setValue returns the wrapper itself for a non-null handler, so the same instance
                // is attached again.
                clickHandlerListener = clickHandlerListener.setValue(clickHandler);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // read isSoundOn
            isSoundOnUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isSoundOn);
            if ((dirtyFlags & 0x30L) != 0) {
                if (isSoundOnUnboxed) {
                    dirtyFlags |= 0x280L;
                } else {
                    dirtyFlags |= 0x140L;
                }
            }

            if (isSoundOnUnboxed) {
                // The drawable is loaded through AppCompatResources with ivSound's context, and
                // the label comes from tvSound's resources.
                isSoundOnCompactSetupIconIcIcSpeakerOnNewIcIcSpeakerOffNew = AppCompatResources.getDrawable(ivSound.getContext(), R.drawable.ic_speaker_on_new);
                isSoundOnTvSoundTextCompactContextGetApplicationContextGetStringOnGetApplicationContextGetStringOff = tvSound.getResources().getString(R.string.on);
            } else {
                isSoundOnCompactSetupIconIcIcSpeakerOnNewIcIcSpeakerOffNew = AppCompatResources.getDrawable(ivSound.getContext(), R.drawable.ic_speaker_off_new);
                isSoundOnTvSoundTextCompactContextGetApplicationContextGetStringOnGetApplicationContextGetStringOff = tvSound.getResources().getString(R.string.off);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // One visibility value goes to seven views; flList and the other frames keep their own
            // visibility.
            this.clDuration.setVisibility(clDurationCompactViewsGONEViewsVISIBLE);
            this.clList.setVisibility(clDurationCompactViewsGONEViewsVISIBLE);
            this.clPlayback.setVisibility(clDurationCompactViewsGONEViewsVISIBLE);
            this.clSnap.setVisibility(clDurationCompactViewsGONEViewsVISIBLE);
            this.clSound.setVisibility(clDurationCompactViewsGONEViewsVISIBLE);
            this.flMore.setVisibility(clDurationCompactViewsGONEViewsVISIBLE);
            this.sbProgress.setVisibility(clDurationCompactViewsGONEViewsVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // One wrapper serves all six views, so the handler must tell them apart by the View
            // passed to onClick.
            this.clList.setOnClickListener(clickHandlerListener);
            this.clPlayback.setOnClickListener(clickHandlerListener);
            this.flMore.setOnClickListener(clickHandlerListener);
            this.flPlayback.setOnClickListener(clickHandlerListener);
            this.flSnap.setOnClickListener(clickHandlerListener);
            this.flSound.setOnClickListener(clickHandlerListener);
        }
        // Runs only on a full invalidation, because its argument is the constant true.
        if ((dirtyFlags & 0x20L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.flList, true);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The playback container, its icon and its label all follow isPlaying.
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.flPlayback, isPlayingCompactEnableDisableColorsTrueFalse);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivPlayback, isPlayingCompactEnableDisableColorsTrueFalse);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvPlayback, isPlayingCompactEnableDisableColorsTrueFalse);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.ivSound, isSoundOnCompactSetupIconIcIcSpeakerOnNewIcIcSpeakerOffNew);
            // tvSnap's enabled state follows isSoundOn, not isPlaying.
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvSnap, isSoundOnUnboxed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSound, isSoundOnTvSoundTextCompactContextGetApplicationContextGetStringOnGetApplicationContextGetStringOff);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvSound, isSoundOnUnboxed);
        }
    }

    /**
     * Forwards clicks to the current clickHandler so that views can keep the same listener object
     * while the handler changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler means callers attach no listener, instead of a
            // wrapper whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through unchanged.
            this.value.onClick(view);
        }
    }
}
