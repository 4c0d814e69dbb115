/*
 * Pushes the six toolbar variables into the home toolbar views. They drive the play/pause icon and
 * the full-screen button's visibility, a shared click handler, the container padding and title
 * size, the layout-switch icon and its visibility, and whether play/pause is enabled. Each setter
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the lock and runs only the blocks whose masks match. Bit 0x40, set by invalidateAll during
 * construction, is part of every mask and forces a full pass. The click wrapper is kept in a field
 * and reused across rebinds.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class ToolbarHomeBindingImpl extends ToolbarHomeBinding {

    /**
     * Both tables are null: there are no included layouts and no views mapped by id, so all six
     * views are found by tag, which matches the array size of 6 passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public ToolbarHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The slots map as follows: 0 lyt, 1 toolbarTitle, 2 ivFull, 3 switchLayout, 4 flPlayPause, 5
     * playPause. All six tags are cleared once the views are located, and invalidateAll then
     * schedules the first full bind.
     */
    private ToolbarHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            );
        this.flPlayPause.setTag(null);
        this.ivFull.setTag(null);
        this.lyt.setTag(null);
        this.playPause.setTag(null);
        this.switchLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 lies above the six setter bits (0x1 through 0x20) and appears in every mask in
     * executeBindings. For example, 0x40 & 0x48 is non-zero, so every block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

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
     * Routes on the BR id. An id not bound by this layout returns false, and a value of another
     * type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.topShift == variableId) {
            setTopShift((Boolean) variable);
        }
        else if (BR.has3orMore == variableId) {
            setHas3orMore((Boolean) variable);
        }
        else if (BR.isGridLayout == variableId) {
            setIsGridLayout((Boolean) variable);
        }
        else if (BR.isAllError == variableId) {
            setIsAllError((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters share one pattern (store, set bit under lock, notify, request rebind). The bits
     * are isPlaying 0x1, clickHandler 0x2, topShift 0x4, has3orMore 0x8, isGridLayout 0x10 and
     * isAllError 0x20.
     */
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setTopShift(@Nullable Boolean TopShift) {
        this.mTopShift = TopShift;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.topShift);
        super.requestRebind();
    }
    @Override
    public void setHas3orMore(@Nullable Boolean Has3orMore) {
        this.mHas3orMore = Has3orMore;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.has3orMore);
        super.requestRebind();
    }
    @Override
    public void setIsGridLayout(@Nullable Boolean IsGridLayout) {
        this.mIsGridLayout = IsGridLayout;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isGridLayout);
        super.requestRebind();
    }
    @Override
    public void setIsAllError(@Nullable Boolean IsAllError) {
        this.mIsAllError = IsAllError;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isAllError);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so a field change never
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    /**
     * The flags are copied and cleared under the lock, so setter calls made during the pass mark
     * the next pass. Example: after only setIsAllError(true), dirtyFlags is 0x20, only the 0x60
     * mask matches, and only playPause's enabled state is rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPlaying = mIsPlaying;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean topShift = mTopShift;
        android.graphics.drawable.Drawable playPauseDrawable = null;
        int ivFullVisibility = 0;
        java.lang.Boolean has3orMore = mHas3orMore;
        java.lang.Boolean isGridLayout = mIsGridLayout;
        android.graphics.drawable.Drawable switchLayoutDrawable = null;
        java.lang.Boolean isAllError = mIsAllError;
        float topPadding = 0;
        float titleTextSize = 0;
        float bottomPadding = 0;
        boolean has3orMoreValue = false;
        int switchLayoutVisibility = 0;
        boolean playPauseEnabled = false;
        boolean notAllError = false;
        OnClickListenerImpl clickHandlerOnClickListener = null;

        if ((dirtyFlags & 0x41L) != 0) {
            boolean isPlayingBoolean = false;
            // A null isPlaying unboxes to false, which selects ic_play and sets ivFull to GONE.
            // The full-screen button shows only while isPlaying is true.
            isPlayingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            if((dirtyFlags & 0x41L) != 0) {
                if(isPlayingBoolean) {
                        // These bits record the chosen branch in the local copy only; mDirtyFlags
                        // was already cleared.
                        dirtyFlags |= 0x50000L;
                }
                else {
                        dirtyFlags |= 0x28000L;
                }
            }


                // isPlaying ? ic_pause : ic_play
                playPauseDrawable = ((isPlayingBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(playPause.getContext(), R.drawable.ic_pause)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(playPause.getContext(), R.drawable.ic_play)));
                // isPlaying ? View.VISIBLE : View.GONE
                ivFullVisibility = ((isPlayingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // With a null handler the listener stays null, and flPlayPause, ivFull and
                // switchLayout lose their previous listener. Otherwise the stored wrapper is
                // created once and re-pointed through setValue.
                if (clickHandler != null) {
                    // one wrapper instance is reused for every click target
                    clickHandlerOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            boolean topShiftBoolean = false;
            // When topShift is true, top and bottom padding both come from dp_0 and the title size
            // from sp_14. False (or null) gives dp_12 top padding, dp_4 bottom padding and sp_16
            // for the title. getDimension returns each as a float pixel value.
            topShiftBoolean = androidx.databinding.ViewDataBinding.safeUnbox(topShift);
            if((dirtyFlags & 0x44L) != 0) {
                if(topShiftBoolean) {
                        dirtyFlags |= 0x4500L;
                }
                else {
                        dirtyFlags |= 0x2280L;
                }
            }


                // topShift ? dp_0 : dp_12
                topPadding = ((topShiftBoolean) ? (lyt.getResources().getDimension(R.dimen.dp_0)) : (lyt.getResources().getDimension(R.dimen.dp_12)));
                // topShift ? sp_14 : sp_16
                titleTextSize = ((topShiftBoolean) ? (toolbarTitle.getResources().getDimension(R.dimen.sp_14)) : (toolbarTitle.getResources().getDimension(R.dimen.sp_16)));
                // topShift ? dp_0 : dp_4
                bottomPadding = ((topShiftBoolean) ? (lyt.getResources().getDimension(R.dimen.dp_0)) : (lyt.getResources().getDimension(R.dimen.dp_4)));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            boolean has3orMoreBoolean = false;
            // switchLayout is visible only when has3orMore is true; null or false sets it to GONE.
            has3orMoreBoolean = androidx.databinding.ViewDataBinding.safeUnbox(has3orMore);
            if((dirtyFlags & 0x48L) != 0) {
                if(has3orMoreBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                has3orMoreValue = has3orMoreBoolean;
                // has3orMore ? View.VISIBLE : View.GONE
                switchLayoutVisibility = ((has3orMoreValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            boolean isGridLayoutBoolean = false;
            // switchLayout shows ic_list while isGridLayout is true and ic_grid otherwise,
            // including when the flag is null.
            isGridLayoutBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isGridLayout);
            if((dirtyFlags & 0x50L) != 0) {
                if(isGridLayoutBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // isGridLayout ? ic_list : ic_grid
                switchLayoutDrawable = ((isGridLayoutBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(switchLayout.getContext(), R.drawable.ic_list)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(switchLayout.getContext(), R.drawable.ic_grid)));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            boolean isAllErrorBoolean = false;
            // The flag is inverted, so playPause is enabled unless isAllError is true; null
            // unboxes to false and leaves the button enabled.
            isAllErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isAllError);
            // isAllError==false
            notAllError = isAllErrorBoolean == false;


                playPauseEnabled = notAllError;
        }
        // Only these three views get the shared wrapper; playPause and toolbarTitle are given no
        // listener here.
        if ((dirtyFlags & 0x42L) != 0) {
            this.flPlayPause.setOnClickListener(clickHandlerOnClickListener);
            this.ivFull.setOnClickListener(clickHandlerOnClickListener);
            this.switchLayout.setOnClickListener(clickHandlerOnClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.ivFull.setVisibility(ivFullVisibility);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.playPause, playPauseDrawable);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The adapters change only the named side of lyt's padding. The title size is applied
            // in pixels, which matches the pixel values read by getDimension above.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.lyt, topPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.lyt, bottomPadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.toolbarTitle, titleTextSize);
        }
        // Written whenever isAllError changes or on a full pass.
        if ((dirtyFlags & 0x60L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.playPause, playPauseEnabled);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.switchLayout.setVisibility(switchLayoutVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.switchLayout, switchLayoutDrawable);
        }
    }
    /**
     * Forwards each click to the handler last set. setValue returns null for a null handler, so
     * its caller attaches no wrapper rather than one that forwards to nothing.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
