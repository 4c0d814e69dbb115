/*
 * Binds a camera tile layout to seven variables, but only isOffline, type, isPortrait and isLive
 * change any view. Each of those four setters sets a dirty bit and requests a rebind.
 * executeBindings later reads the bits under a lock, works out the visibility of flEnterFull and
 * the drawable for mboundView1, and writes only the parts whose inputs changed. The two ViewStub
 * proxies are linked to this binding, so any layout they have inflated is rebound at the end of
 * each pass.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class LayoutSdkCameraBindingImpl extends LayoutSdkCameraBinding {

    /**
     * No included layouts are mapped, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slots 3–8 are found by ID, while slots 0–2
     * (the root, mboundView1 and flEnterFull) are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 3);
        sViewsWithIds.put(R.id.fl_dis_snapshot, 4);
        sViewsWithIds.put(R.id.iv_dis_snapshot, 5);
        sViewsWithIds.put(R.id.iv_enter_full, 6);
        sViewsWithIds.put(R.id.vs_fsc, 7);
        sViewsWithIds.put(R.id.vs_ptz, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the drawable chosen from type in executeBindings.
     */
    @NonNull
    private final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView mboundView1;

    /**
     * mapBindings walks the root view and fills a 9-slot array (indices 0–8) that the private
     * constructor casts into typed fields. A view of another type in a slot fails there with
     * ClassCastException.
     */
    public LayoutSdkCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutSdkCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the binding observes no observable objects. The
        // slot indices must match sViewsWithIds and the tagged views.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.customViews.CameraCardView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            );
        // Clears the binding tags from the views found by tag, once they have been located.
        this.flEnterFull.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Linking the stub proxies to this binding lets a stub's layout, once inflated, be rebound
        // from executeBindings below.
        this.vsFsc.setContainingBinding(this);
        this.vsPtz.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first full bind so the views reflect the initial (null) variables.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x80. That single bit lies in both masks 0xe4 and 0x90, so every
     * derived value is recomputed and dropping other pending bits loses nothing. Bits: 0x4
     * isOffline, 0x10 type, 0x20 isPortrait, 0x40 isLive, 0x80 everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own dirty bits; bindings inside the view stubs are not
     * consulted.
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
     * Returns false for an ID this layout does not declare. A value of the wrong type throws
     * ClassCastException from the cast, while null is passed through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isOffline == variableId) {
            setIsOffline((java.lang.Boolean) variable);
        }
        else if (BR.showPTZ == variableId) {
            setShowPTZ((java.lang.Boolean) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.isPortrait == variableId) {
            setIsPortrait((java.lang.Boolean) variable);
        }
        else if (BR.isLive == variableId) {
            setIsLive((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit and no rebind, and executeBindings never reads it.
     * setClickHandler and setShowPTZ behave the same way.
     */
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
    }
    /**
     * Stores the value, sets bit 0x4 under the lock that executeBindings also takes, notifies
     * property observers, then schedules a rebind. setType, setIsPortrait and setIsLive follow the
     * same steps with bits 0x10, 0x20 and 0x40.
     */
    @Override
    public void setIsOffline(@Nullable java.lang.Boolean IsOffline) {
        this.mIsOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isOffline);
        super.requestRebind();
    }
    @Override
    public void setShowPTZ(@Nullable java.lang.Boolean ShowPTZ) {
        this.mShowPTZ = ShowPTZ;
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setIsPortrait(@Nullable java.lang.Boolean IsPortrait) {
        this.mIsPortrait = IsPortrait;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isPortrait);
        super.requestRebind();
    }
    @Override
    public void setIsLive(@Nullable java.lang.Boolean IsLive) {
        this.mIsLive = IsLive;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLive);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so there is never a change to
     * react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets a fresh bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one consistent set of
        // values.
        java.lang.Boolean isOffline = mIsOffline;
        java.lang.Integer type = mType;
        java.lang.Boolean isPortrait = mIsPortrait;
        java.lang.Boolean isLive = mIsLive;
        boolean isOfflineBooleanSafeUnboxIsOffline = false;
        int typeIntSafeUnboxType = 0;
        boolean typeIsPhoto = false;
        boolean typeIsRecording = false;
        android.graphics.drawable.Drawable recordingDrawable = null;
        boolean isPortraitBooleanSafeUnboxIsPortrait = false;
        android.graphics.drawable.Drawable srcDrawable = null;
        boolean isLiveBooleanSafeUnboxIsLive = false;
        int liveVisibility = View.VISIBLE;
        int portraitVisibility = View.VISIBLE;
        int enterFullVisibility = View.VISIBLE;

        // 0xe4 covers every input to the flEnterFull visibility: isOffline, isPortrait, isLive and
        // the full-rebind bit. safeUnbox turns null into false. Bit 0x100 (online) later gates the
        // portrait step.
        if ((dirtyFlags & 0xe4L) != 0) {

                isOfflineBooleanSafeUnboxIsOffline = androidx.databinding.ViewDataBinding.safeUnbox(isOffline);
                if((dirtyFlags & 0xe4L) != 0) {
                    if(isOfflineBooleanSafeUnboxIsOffline) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // 0x90 covers type and the full-rebind bit. A null type unboxes to 0 and so counts as the
        // photo case. Bit 0x1000 (not photo) gates the recording check below.
        if ((dirtyFlags & 0x90L) != 0) {

                // read type == 0
                typeIntSafeUnboxType = androidx.databinding.ViewDataBinding.safeUnbox(type);
                typeIsPhoto = typeIntSafeUnboxType == 0;
                if((dirtyFlags & 0x90L) != 0) {
                    if(typeIsPhoto) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // Runs only when type is not 0. It loads ic_rec_bg for type 1; any other value leaves
        // recordingDrawable null.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read type == 1
                typeIsRecording = typeIntSafeUnboxType == 1;
                if((dirtyFlags & 0x1000L) != 0) {
                    if(typeIsRecording) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if(typeIsRecording) {
                    recordingDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_rec_bg);
                }
        }
        // isPortrait is read only when online, because offline forces GONE whatever its value.
        if ((dirtyFlags & 0x100L) != 0) {

                isPortraitBooleanSafeUnboxIsPortrait = androidx.databinding.ViewDataBinding.safeUnbox(isPortrait);
                if((dirtyFlags & 0x100L) != 0) {
                    if(isPortraitBooleanSafeUnboxIsPortrait) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // Example: type 0 gives ic_photo_rec_bg, type 1 gives ic_rec_bg, and type 2 gives null.
        if ((dirtyFlags & 0x90L) != 0) {

                // read type == 0 ? ic_photo_rec_bg : (type == 1 ? ic_rec_bg : null)
                if (typeIsPhoto) {
                        srcDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_photo_rec_bg);
                }
                else {
                        srcDrawable = recordingDrawable;
                }
        }
        // isLive is read only when online and portrait (bit 0x800), the one case where it decides
        // the result.
        if ((dirtyFlags & 0x800L) != 0) {

                isLiveBooleanSafeUnboxIsLive = androidx.databinding.ViewDataBinding.safeUnbox(isLive);
                if((dirtyFlags & 0x800L) != 0) {
                    if(isLiveBooleanSafeUnboxIsLive) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if(isLiveBooleanSafeUnboxIsLive) {
                        liveVisibility = View.VISIBLE;
                }
                else {
                        liveVisibility = View.GONE;
                }
        }
        // Landscape keeps flEnterFull visible; portrait follows liveVisibility.
        if ((dirtyFlags & 0x100L) != 0) {

                // read isPortrait ? (isLive ? View.VISIBLE : View.GONE) : View.VISIBLE
                if (isPortraitBooleanSafeUnboxIsPortrait) {
                        portraitVisibility = liveVisibility;
                }
                else {
                        portraitVisibility = View.VISIBLE;
                }
        }
        // Trace: offline false, portrait true, live false sets 0x100 and 0x800, so liveVisibility
        // is GONE, portraitVisibility is GONE and enterFullVisibility is GONE. With offline true
        // it is GONE without reading the other two.
        if ((dirtyFlags & 0xe4L) != 0) {

                // read isOffline ? View.GONE : portrait visibility
                if (isOfflineBooleanSafeUnboxIsOffline) {
                        enterFullVisibility = View.GONE;
                }
                else {
                        enterFullVisibility = portraitVisibility;
                }
        }

        if ((dirtyFlags & 0xe4L) != 0) {

            this.flEnterFull.setVisibility(enterFullVisibility);
        }
        // A type outside 0 and 1 passes a null drawable.
        if ((dirtyFlags & 0x90L) != 0) {

            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.mboundView1, srcDrawable);
        }
        // getBinding stays null until the stub has been inflated, so an uninflated stub is
        // skipped.
        if (vsFsc.getBinding() != null) {
            executeBindingsOn(vsFsc.getBinding());
        }
        if (vsPtz.getBinding() != null) {
            executeBindingsOn(vsPtz.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
