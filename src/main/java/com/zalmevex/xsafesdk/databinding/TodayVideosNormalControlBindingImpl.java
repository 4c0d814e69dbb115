/*
 * Binds a row of media control buttons to four variables: an SD-card flag, a click listener, a
 * sound flag and an enabled flag. Each setter stores its value, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * then updates only the views tied to the bits it found. invalidateAll sets a separate bit that is
 * part of every mask in executeBindings, so it forces a full pass. One OnClickListenerImpl is kept
 * in a field and re-pointed at the current handler, so all five clickable containers share a
 * single wrapper object.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class TodayVideosNormalControlBindingImpl extends TodayVideosNormalControlBinding {

    /**
     * Null here means mapBindings has no included sub-layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: the share and download icons and labels are
     * found by id and land in slots 12 to 15, while the remaining slots come from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.tv_share, 13);
        sViewsWithIds.put(R.id.iv_download, 14);
        sViewsWithIds.put(R.id.tv_download, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * The array size of 16 must reach the highest slot read by the private constructor, which is
     * 15; mapBindings walks root once and fills the array before any field is assigned.
     */
    public TodayVideosNormalControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the base class expects, so a slot holding another view
     * type throws ClassCastException here. Only the views located by tag have their tags cleared;
     * slots 12 to 15 were found by id and keep theirs.
     */
    private TodayVideosNormalControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        this.clDownload.setTag(null);
        this.clPlayback.setTag(null);
        this.clShare.setTag(null);
        this.clSnap.setTag(null);
        this.clSound.setTag(null);
        this.ivPlayback.setTag(null);
        this.ivSnap.setTag(null);
        this.ivSound.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlayback.setTag(null);
        this.tvSnap.setTag(null);
        this.tvSound.setTag(null);
        // Records this binding on the root view, so a later bind call on the same root can find
        // it.
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with the full-pass bit, so the first
        // executeBindings writes every bound property.
        invalidateAll();
    }

    /**
     * 0x10 lies outside the four setter bits (0x1, 0x2, 0x4, 0x8) and is part of every mask in
     * executeBindings. For example, 0x10 & 0x14 is non-zero, so every block runs even if no
     * variable was ever set. It assigns rather than ORs, but a full pass already covers any setter
     * bits it drops.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag counts as pending, including the initial -1 before the constructor calls
     * invalidateAll.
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
     * Dispatches on the BR id to the matching setter. An id this layout does not bind returns
     * false, so the caller can tell the variable is not used here. A value of the wrong type fails
     * its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showSDCard == variableId) {
            setShowSDCard((Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isSoundOn == variableId) {
            setIsSoundOn((Boolean) variable);
        }
        else if (BR.controlsEnabled == variableId) {
            setControlsEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow the same order: store the field, set their bit under the lock,
     * notify observers of the bindable property, then request a rebind. The bits are showSDCard
     * 0x1, clickHandler 0x2, isSoundOn 0x4 and controlsEnabled 0x8.
     */
    @Override
    public void setShowSDCard(@Nullable Boolean ShowSDCard) {
        this.mShowSDCard = ShowSDCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showSDCard);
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
    public void setIsSoundOn(@Nullable Boolean IsSoundOn) {
        this.mIsSoundOn = IsSoundOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSoundOn);
        super.requestRebind();
    }
    @Override
    public void setControlsEnabled(@Nullable Boolean ControlsEnabled) {
        this.mControlsEnabled = ControlsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controlsEnabled);
        super.requestRebind();
    }

    /**
     * The base constructor was given a local field count of 0, so no observable fields are tracked
     * and there is no field change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    /**
     * The flags are copied and cleared inside the lock, so a setter called during this pass marks
     * bits for the next pass instead of losing them. Example: after only setIsSoundOn(true),
     * dirtyFlags is 0x4, so only the 0x14 blocks run. ivSound and tvSound change, while listeners,
     * visibility and enabled state stay as they were.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSDCard = mShowSDCard;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isSoundOn = mIsSoundOn;
        int showSDCardVisibility = 0;
        java.lang.Boolean controlsEnabled = mControlsEnabled;

        if ((dirtyFlags & 0x11L) != 0) {
            boolean showSDCardBoolean = false;
            // safeUnbox turns a null Boolean into false, so an unset showSDCard sets the download
            // and share containers to GONE.
            showSDCardBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showSDCard);
            if((dirtyFlags & 0x11L) != 0) {
                if(showSDCardBoolean) {
                        // These bits only mark the chosen branch in the local copy; mDirtyFlags is
                        // not written again after the snapshot.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // showSDCard ? View.VISIBLE : View.GONE
                showSDCardVisibility = ((showSDCardBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        OnClickListenerImpl clickHandlerOnClickListener = null;
        if ((dirtyFlags & 0x12L) != 0) {
                // If clickHandler is null, clickHandlerOnClickListener stays null, and the later
                // block removes the listener from all five containers. Otherwise the single
                // wrapper is created on first use, and setValue re-points it and returns it.
                if (clickHandler != null) {
                    // one wrapper instance is reused for every click target
                    clickHandlerOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        android.graphics.drawable.Drawable soundDrawable = null;
        boolean soundOn = false;
        java.lang.String soundText = null;
        boolean controlsEnabledBoolean = false;
        // isSoundOn chooses both the label string (R.string.on or off, read from tvSound's
        // resources) and the speaker drawable (loaded through ivSound's context). A null value
        // counts as off.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean isSoundOnBoolean = false;
            isSoundOnBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSoundOn);
            if((dirtyFlags & 0x14L) != 0) {
                if(isSoundOnBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                soundOn = isSoundOnBoolean;
                // isSoundOn ? tvSound.getResources().getString(R.string.on) : tvSound.getResources().getString(R.string.off)
                soundText = ((isSoundOnBoolean) ? (tvSound.getResources().getString(R.string.on)) : (tvSound.getResources().getString(R.string.off)));


                if((dirtyFlags & 0x14L) != 0) {
                    if(soundOn) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // isSoundOn ? ic_speaker_on_new : ic_speaker_off_new
                soundDrawable = ((soundOn) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSound.getContext(), R.drawable.ic_speaker_on_new)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSound.getContext(), R.drawable.ic_speaker_off_new)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null controlsEnabled unboxes to false, so the playback, snap and sound elements
            // are set disabled until a true value is set.
            controlsEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(controlsEnabled);
        }
        // All five containers get the same wrapper, and the handler receives the clicked container
        // as the View argument of onClick.
        if ((dirtyFlags & 0x12L) != 0) {
            this.clDownload.setOnClickListener(clickHandlerOnClickListener);
            this.clPlayback.setOnClickListener(clickHandlerOnClickListener);
            this.clShare.setOnClickListener(clickHandlerOnClickListener);
            this.clSnap.setOnClickListener(clickHandlerOnClickListener);
            this.clSound.setOnClickListener(clickHandlerOnClickListener);
        }
        // Only the download and share containers follow showSDCard; the playback, snap and sound
        // containers are not affected by it.
        if ((dirtyFlags & 0x11L) != 0) {
            this.clDownload.setVisibility(showSDCardVisibility);
            this.clShare.setVisibility(showSDCardVisibility);
        }
        // The enabled state reaches nine views: the playback, snap and sound containers plus their
        // icons and labels. The download and share parts are not passed to setEnabledState.
        if ((dirtyFlags & 0x18L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.clPlayback, controlsEnabledBoolean);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.clSnap, controlsEnabledBoolean);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.clSound, controlsEnabledBoolean);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivPlayback, controlsEnabledBoolean);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivSnap, controlsEnabledBoolean);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivSound, controlsEnabledBoolean);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvPlayback, controlsEnabledBoolean);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvSnap, controlsEnabledBoolean);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvSound, controlsEnabledBoolean);
        }
        // The icon and the label are updated together because both are derived from isSoundOn in
        // the same block.
        if ((dirtyFlags & 0x14L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.ivSound, soundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSound, soundText);
        }
    }
    /**
     * Forwards each click to the handler last passed to setValue. setValue returns null for a null
     * handler, so a caller using its result attaches no wrapper instead of one with nothing to
     * forward to.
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
