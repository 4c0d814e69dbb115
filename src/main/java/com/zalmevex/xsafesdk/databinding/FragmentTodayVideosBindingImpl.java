/*
 * Binds the today-videos fragment layout: it toggles visibility of its content, toolbar, empty,
 * loading and seek-bar views, and wires the close button's click. Setters store a value, set a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, computes every affected visibility and then applies it to the views. The included filter
 * layout is a nested binding: invalidation, pending-binding checks, lifecycle owner and execution
 * are all forwarded to it. Dirty bits are 0x1 filter layout, 0x2 isVideoAvailable, 0x10
 * clickHandler, 0x40 isLoading, 0x80 isPortrait and 0x100 full invalidation; higher bits record
 * which branch a value took.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentTodayVideosBindingImpl extends FragmentTodayVideosBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root is split into 15 binding slots. Slot 3 hosts the included video_filter_layout,
        // whose binding lands in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, 
            new String[] {"video_filter_layout"},
            new int[] {10},
            new int[] {R.layout.video_filter_layout});
        // Views that have an id but no binding tag are mapped to slots 11 to 14 so that
        // mapBindings can still find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.cl_content, 12);
        sViewsWithIds.put(R.id.tl_video_view, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    // listeners
    private com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBindingImpl.OnClickListenerImpl clickListener;

    public FragmentTodayVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 15-slot array that the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTodayVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Slot 0 of it is the included filter binding, which
        // onFieldChange reports as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.zalmevex.xsafesdk.utils.customViews.TodayVideosNormalControl) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding) bindings[10]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.customViews.SeekBarTrackImageView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            );
        // Clearing the tags that mapBindings used to find the views leaves the tags free for other
        // code.
        this.clControls.setTag(null);
        this.clFilters.setTag(null);
        this.clToolbar.setTag(null);
        this.clVideosEmptyError.setTag(null);
        this.ivClose.setTag(null);
        // Registering the included binding lets its changes reach onChangeLayoutFilter.
        setContainedBinding(this.layoutFilter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rvTodayVideo.setTag(null);
        this.seekBar.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with just the full-invalidation
        // bit, so the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask that executeBindings tests, so all views are
                // recomputed. Any bits still pending are overwritten rather than merged.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated here too; otherwise its views would keep stale
        // values after a full rebind.
        layoutFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if this binding has any dirty bit or the included filter
            // binding has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so callers can tell the variable
        // was not taken. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.isVideoAvailable == variableId) {
            setIsVideoAvailable((java.lang.Boolean) variable);
        }
        else if (BR.isLastVideo == variableId) {
            setIsLastVideo((java.lang.Boolean) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isFirstVideo == variableId) {
            setIsFirstVideo((java.lang.Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (BR.isPortrait == variableId) {
            setIsPortrait((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVideoAvailable(@Nullable java.lang.Boolean IsVideoAvailable) {
        this.mIsVideoAvailable = IsVideoAvailable;
        synchronized(this) {
            // Bit 0x2 feeds the masks 0x102, 0x182 and 0x142, so a change here recomputes content,
            // seek-bar and empty-error visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVideoAvailable);
        super.requestRebind();
    }
    @Override
    public void setIsLastVideo(@Nullable java.lang.Boolean IsLastVideo) {
        // Only stores the value. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read this field.
        this.mIsLastVideo = IsLastVideo;
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mIsPlaying = IsPlaying;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x10 is tested only by mask 0x110, which re-wires the close button's listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsFirstVideo(@Nullable java.lang.Boolean IsFirstVideo) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mIsFirstVideo = IsFirstVideo;
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x40 drives the loading overlay and, through mask 0x142, the empty-error view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setIsPortrait(@Nullable java.lang.Boolean IsPortrait) {
        this.mIsPortrait = IsPortrait;
        synchronized(this) {
            // Bit 0x80 drives the toolbar and filters and, through mask 0x182, the seek bar.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isPortrait);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included binding's lifecycle-aware updates tied to the
        // same owner.
        layoutFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFilter((com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFilter(com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding LayoutFilter, int fieldId) {
        // Only a whole-object change of the included binding is tracked. It sets bit 0x1 and
        // returns true so that a rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter running during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideoAvailable = mIsVideoAvailable;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isPortrait = mIsPortrait;
        boolean isVideoAvailableValue = false;
        boolean isLoadingValue = false;
        boolean isPortraitValue = false;
        int tvEmptyVisibility = 0;
        int videoContentVisibility = 0;
        int loadingVisibility = 0;
        int toolbarVisibility = 0;
        int seekBarVisibility = 0;
        int emptyErrorVisibility = 0;
        com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBindingImpl.OnClickListenerImpl clickHandlerListener = null;

        // 0x1c2 covers every input that reads isVideoAvailable. safeUnbox turns a null Boolean
        // into false, so an unset value counts as no video.
        if ((dirtyFlags & 0x1c2L) != 0) {
            isVideoAvailableValue = safeUnbox(isVideoAvailable);
            if ((dirtyFlags & 0x102L) != 0) {
                if (isVideoAvailableValue) {
                    dirtyFlags |= 0x44000L;
                }
                else {
                    dirtyFlags |= 0x22000L;
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (isVideoAvailableValue) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (isVideoAvailableValue) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                // For example, with isVideoAvailable true the list and controls become VISIBLE and
                // tvEmpty becomes GONE; with false or null it is the reverse.
                tvEmptyVisibility = isVideoAvailableValue ? View.GONE : View.VISIBLE;
                videoContentVisibility = isVideoAvailableValue ? View.VISIBLE : View.GONE;
            }
        }
        // If clickHandler is null, clickHandlerListener stays null and the close button's listener
        // is cleared below.
        if ((dirtyFlags & 0x110L) != 0 && clickHandler != null) {
            if (clickListener == null) {
                clickListener = new com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBindingImpl.OnClickListenerImpl();
            }
            // The wrapper is created once and reused; setValue only swaps the delegate, so the
            // same listener object stays on the view.
            clickHandlerListener = clickListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            isLoadingValue = safeUnbox(isLoading);
            if ((dirtyFlags & 0x140L) != 0) {
                if (isLoadingValue) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The loading overlay in mboundView7 is VISIBLE only while isLoading is true; null
            // counts as false.
            loadingVisibility = isLoadingValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x180L) != 0) {
            isPortraitValue = safeUnbox(isPortrait);
            if ((dirtyFlags & 0x180L) != 0) {
                if (isPortraitValue) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The toolbar and filters are shown only in portrait; a null isPortrait hides them.
            toolbarVisibility = isPortraitValue ? View.VISIBLE : View.GONE;
        }
        // the empty/error view also depends on isLoading when no video is available
        if ((dirtyFlags & 0x80000L) != 0) {
            // Bit 0x80000 means no video is available, so the empty-error result depends on
            // isLoading, which is read here even if isLoading itself did not change.
            isLoadingValue = safeUnbox(isLoading);
            if ((dirtyFlags & 0x140L) != 0) {
                if (isLoadingValue) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // the seek bar also depends on isPortrait when a video is available
        if ((dirtyFlags & 0x10000L) != 0) {
            // Bit 0x10000 means a video is available, so the seek bar depends on isPortrait, which
            // is read here even when only isVideoAvailable changed.
            isPortraitValue = safeUnbox(isPortrait);
            if ((dirtyFlags & 0x180L) != 0) {
                if (isPortraitValue) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The seek bar shows only when a video is available and the screen is portrait. For
            // example, available and landscape gives false, so GONE.
            boolean showSeekBar = safeUnbox(isVideoAvailableValue ? isPortraitValue : false);
            if ((dirtyFlags & 0x182L) != 0) {
                if (showSeekBar) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            seekBarVisibility = showSeekBar ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // The error view shows only when no video is available and nothing is loading. For
            // example, not available and not loading gives false, so VISIBLE; available gives
            // true, so GONE.
            boolean hideEmptyError = safeUnbox(isVideoAvailableValue ? true : isLoadingValue);
            if ((dirtyFlags & 0x142L) != 0) {
                if (hideEmptyError) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            emptyErrorVisibility = hideEmptyError ? View.GONE : View.VISIBLE;
        }
        // Views are written only after all values are computed, and each write is gated by the
        // same mask that computed its value. Untouched views keep their last state.
        if ((dirtyFlags & 0x102L) != 0) {
            this.clControls.setVisibility(videoContentVisibility);
            this.rvTodayVideo.setVisibility(videoContentVisibility);
            this.tvEmpty.setVisibility(tvEmptyVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.clFilters.setVisibility(toolbarVisibility);
            this.clToolbar.setVisibility(toolbarVisibility);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.clVideosEmptyError.setVisibility(emptyErrorVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.ivClose.setOnClickListener(clickHandlerListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.mboundView7.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.seekBar.setVisibility(seekBarVisibility);
        }
        // The included binding runs after this one on every pass, whatever bits were set here.
        executeBindingsOn(layoutFilter);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate, so a null handler leaves ivClose without a listener
         * instead of a wrapper that would call through null.
         */
        public com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBindingImpl.OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        // Clicks are forwarded unchanged to the delegate handler.
        value. onClick (arg0);        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
