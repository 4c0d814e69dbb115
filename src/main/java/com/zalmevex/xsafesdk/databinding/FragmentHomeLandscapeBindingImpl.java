/*
 * Binds three values onto the landscape home screen's views: whether playback is running, one
 * shared click handler, and whether the controls are shown. Each setter stores its value, sets one
 * bit in mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose bit group is set. The constructor maps the
 * inflated hierarchy into a seven-slot array and hands the views to the parent class. It then
 * marks everything dirty so the first pass writes every view.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentHomeLandscapeBindingImpl extends FragmentHomeLandscapeBinding {

    /**
     * There are no included sub-layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding tags are found by resource id and stored at the given slots of the
     * bindings array; slots 0 to 4 come from tagged views instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.board_view, 5);
        sViewsWithIds.put(R.id.anyViewIndicator, 6);
    }
    /**
     * Created on first need and then reused, so the views keep one listener object while the
     * handler it forwards to changes.
     */
    private OnClickListenerImpl clickHandlerListener;

    // General Methods
    private long mDirtyFlags = -1L;
    public FragmentHomeLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 4 hold the tagged views and 5 and 6 hold the two id-listed
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.anyrviewindicator.AnyViewIndicator) bindings[6]
            , (com.zalmevex.swipedragdroprecycler.view.BoardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            );
        // Clears the tags that mapBindings read, leaving each view's tag slot free.
        this.clRoot.setTag(null);
        this.flExitFull.setTag(null);
        this.flPlayPause.setTag(null);
        this.ivExitFull.setTag(null);
        this.ivPlayPause.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything; it falls inside each of the masks 0x9, 0xa and
                // 0xc tested in executeBindings, so all three view groups are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, including a bit from a setter called since
            // the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false so callers can tell the variable does not
        // belong to this layout; a value of the wrong type fails at the cast.
        if (BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.showControls == variableId) {
            setShowControls((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x1 covers only the play/pause icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 covers only the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setShowControls(@Nullable Boolean ShowControls) {
        this.mShowControls = ShowControls;
        synchronized(this) {
            // Bit 0x4 covers only the visibility of the two control frames.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showControls);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets it under the lock, so a setter running during this pass
        // marks its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isPlaying = mIsPlaying;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        Boolean showControls = mShowControls;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowControls = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlaying = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowControlsViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsPlayingR0DrawableIc_pauseR0DrawableIc_play = null;
        android.graphics.drawable.Drawable servicesXsafeSdkResourceIds0DrawableIc_play = null;
        android.graphics.drawable.Drawable servicesXsafeSdkResourceIds0DrawableIc_pause = null;
        android.view.View.OnClickListener clickHandler1 = null;

        // Example: after setIsPlaying(true) alone the flags are 0x1. Since 0x1 & 0x9 is nonzero,
        // the icon is recomputed. Since 0x1 & 0xa and 0x1 & 0xc are zero, the listeners and
        // visibility stay untouched.
        if ((dirtyFlags & 0x9L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isPlaying)
                androidxDatabindingViewDataBindingSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPlaying) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // A null isPlaying unboxes to false, so the play icon is loaded; true loads
                    // the pause icon. Either drawable is resolved against ivPlayPause's context.
                    if(androidxDatabindingViewDataBindingSafeUnboxIsPlaying) {

                                // read AppCompatResources.getDrawable(ivPlayPause.getContext(), R.drawable.ic_pause)
                                servicesXsafeSdkResourceIds0DrawableIc_pause = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPlayPause.getContext(), R.drawable.ic_pause);
                    }
                    else {

                                // read AppCompatResources.getDrawable(ivPlayPause.getContext(), R.drawable.ic_play)
                                servicesXsafeSdkResourceIds0DrawableIc_play = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPlayPause.getContext(), R.drawable.ic_play);
                    }

            androidxDatabindingViewDataBindingSafeUnboxIsPlayingR0DrawableIc_pauseR0DrawableIc_play = ((androidxDatabindingViewDataBindingSafeUnboxIsPlaying) ? (servicesXsafeSdkResourceIds0DrawableIc_pause) : (servicesXsafeSdkResourceIds0DrawableIc_play));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null handler leaves clickHandler1 null, so the views below get their listener
            // cleared rather than a wrapper.
            if (clickHandler != null) {

            if (this.clickHandlerListener == null) {            this.clickHandlerListener = new OnClickListenerImpl();
            }clickHandler1 = this.clickHandlerListener.setValue(clickHandler)
;
        }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showControls)
                androidxDatabindingViewDataBindingSafeUnboxShowControls = androidx.databinding.ViewDataBinding.safeUnbox(showControls);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowControls) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // View.VISIBLE when controls are shown, else View.GONE
            androidxDatabindingViewDataBindingSafeUnboxShowControlsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowControls) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Both frames share one visibility value; GONE also removes them from layout
                // rather than only hiding them.
                this.flExitFull.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowControlsViewVISIBLEViewGONE);
                this.flPlayPause.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowControlsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // flPlayPause and ivExitFull receive the same listener, so the handler must tell
            // clicks apart by the view passed to onClick.
            this.flPlayPause.setOnClickListener(clickHandler1);
            this.ivExitFull.setOnClickListener(clickHandler1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.ivPlayPause, androidxDatabindingViewDataBindingSafeUnboxIsPlayingR0DrawableIc_pauseR0DrawableIc_play);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whichever handler was set last, since one wrapper instance is shared
            // across rebinds.
            this.value.onClick(arg0);
        }
    }
}
