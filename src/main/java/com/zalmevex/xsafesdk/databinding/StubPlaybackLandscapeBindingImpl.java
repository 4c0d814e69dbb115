/*
 * Keeps a landscape playback control bar in sync with three nullable Boolean inputs: whether the
 * SD card entry is shown, whether playback is active and whether sound is on. Each setter stores
 * its value, raises one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock and updates only the views whose inputs changed. Bit
 * 0x8 stands for a full refresh, so the constructor's invalidateAll makes the first pass touch
 * every bound view, and a null input is treated as false.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class StubPlaybackLandscapeBindingImpl extends StubPlaybackLandscapeBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout IDs to slots in the 21-entry bindings array. Slot 0 is the root, and slots 1
        // to 8, not listed here, are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_footer1, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.cl_sound, 11);
        sViewsWithIds.put(R.id.fl_sound, 12);
        sViewsWithIds.put(R.id.cl_snap, 13);
        sViewsWithIds.put(R.id.fl_snap, 14);
        sViewsWithIds.put(R.id.iv_snap, 15);
        sViewsWithIds.put(R.id.cl_list, 16);
        sViewsWithIds.put(R.id.iv_list, 17);
        sViewsWithIds.put(R.id.tv_list, 18);
        sViewsWithIds.put(R.id.cl_playback, 19);
        sViewsWithIds.put(R.id.iv_more, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated hierarchy once with mapBindings to collect the 21 views, then hands the
     * array to the private constructor.
     */
    public StubPlaybackLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private StubPlaybackLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes views to the superclass by array slot, so each slot number and cast must match
        // sViewsWithIds and the layout; a mismatch fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[17]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[20]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (android.widget.Space) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[18]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            );
        // Clears the tags that mapBindings relied on to find the bound views.
        this.flList.setTag(null);
        this.flMore.setTag(null);
        this.flPlayback.setTag(null);
        this.ivPlayback.setTag(null);
        this.ivSound.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlayback.setTag(null);
        this.tvSnap.setTag(null);
        this.tvSound.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // Queues the first full pass; without it the views would show layout defaults until some
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x8 alone reaches every branch of executeBindings,
        // because each mask it tests (0x9, 0xa, 0xc, 0x8) includes it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Dispatches by BR id to the typed setter. A value of another type throws ClassCastException
     * on the cast, and an unknown id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showSDCard == variableId) {
            setShowSDCard((java.lang.Boolean) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (BR.isSoundOn == variableId) {
            setIsSoundOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSDCard(@Nullable java.lang.Boolean ShowSDCard) {
        // Records the value, raises bit 0x1 and schedules a rebind; the views change only when
        // executeBindings runs, not here.
        this.mShowSDCard = ShowSDCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showSDCard);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        // Bit 0x2 drives the enabled state of the three playback views.
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    @Override
    public void setIsSoundOn(@Nullable java.lang.Boolean IsSoundOn) {
        // Bit 0x4 drives the sound icon, the on/off text and the enabled state of the sound and
        // snap labels.
        this.mIsSoundOn = IsSoundOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSoundOn);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so nothing here triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter called during this pass
        // raises its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the inputs after the flags are taken; safeUnbox below turns a null into false.
        java.lang.Boolean showSDCard = mShowSDCard;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Boolean isSoundOn = mIsSoundOn;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSDCard = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlaying = false;
        java.lang.String tvSoundAndroidStringTvSoundStateTvSoundAndroidStringOnTvSoundAndroidStringOff = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSoundOn = false;
        int viewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable tvSoundStateIvSoundAndroidDrawableIcSpeakerOnNewIvSoundAndroidDrawableIcSpeakerOffNew = null;

        // Mask 0x9 means showSDCard changed or a full refresh. Example: setShowSDCard(true) sets
        // 0x1, and 0x1 & 0x9 is nonzero, so flMore becomes VISIBLE; null or false gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read ViewDataBinding.safeUnbox(showSDCard)
                    androidxDatabindingViewDataBindingSafeUnboxShowSDCard = androidx.databinding.ViewDataBinding.safeUnbox(showSDCard);
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowSDCard) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(showSDCard) ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxShowSDCard) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                    // read ViewDataBinding.safeUnbox(isPlaying)
                    androidxDatabindingViewDataBindingSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
        }
        // Text and icon are chosen from one unboxed value, using tvSound's resources and ivSound's
        // context, so the label and the speaker icon cannot disagree.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read ViewDataBinding.safeUnbox(isSoundOn)
                    androidxDatabindingViewDataBindingSafeUnboxIsSoundOn = androidx.databinding.ViewDataBinding.safeUnbox(isSoundOn);
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsSoundOn) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(isSoundOn) ? @string/on : @string/off
                tvSoundAndroidStringTvSoundStateTvSoundAndroidStringOnTvSoundAndroidStringOff = ((androidxDatabindingViewDataBindingSafeUnboxIsSoundOn) ? (tvSound.getResources().getString(R.string.on)) : (tvSound.getResources().getString(R.string.off)));

                    // read ViewDataBinding.safeUnbox(isSoundOn) ? @drawable/ic_speaker_on_new : @drawable/ic_speaker_off_new
                tvSoundStateIvSoundAndroidDrawableIcSpeakerOnNewIvSoundAndroidDrawableIcSpeakerOffNew = ((androidxDatabindingViewDataBindingSafeUnboxIsSoundOn) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSound.getContext(), R.drawable.ic_speaker_on_new)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSound.getContext(), R.drawable.ic_speaker_off_new)));
        }
        // Only a full refresh (0x8) applies the elevation to flList; it depends on no input, so
        // the individual setters never reach it.
        if ((dirtyFlags & 0x8L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.flList, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.flMore.setVisibility(viewVISIBLEViewGONE);
        }
        // Example: setIsPlaying(null) raises 0x2, and 0x2 & 0xa is nonzero; safeUnbox gives false,
        // so all three playback views are disabled.
        if ((dirtyFlags & 0xaL) != 0) {

            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.flPlayback, androidxDatabindingViewDataBindingSafeUnboxIsPlaying);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.ivPlayback, androidxDatabindingViewDataBindingSafeUnboxIsPlaying);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvPlayback, androidxDatabindingViewDataBindingSafeUnboxIsPlaying);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.ivSound, tvSoundStateIvSoundAndroidDrawableIcSpeakerOnNewIvSoundAndroidDrawableIcSpeakerOffNew);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvSnap, androidxDatabindingViewDataBindingSafeUnboxIsSoundOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSound, tvSoundAndroidStringTvSoundStateTvSoundAndroidStringOnTvSoundAndroidStringOff);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.tvSound, androidxDatabindingViewDataBindingSafeUnboxIsSoundOn);
        }
    }
}
