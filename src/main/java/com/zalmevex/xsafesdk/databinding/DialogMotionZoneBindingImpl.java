/*
 * Binds the motion-zone dialog layout to two variables: a Boolean that hides or shows the overlay
 * view, and one click listener shared by the save, cancel and reset views. Each setter stores its
 * value, sets its bit in mDirtyFlags under the instance lock and calls requestRebind.
 * executeBindings later takes and clears those bits and touches only the views whose bit, or the
 * invalidate-all bit, is set. The constructor maps twenty views from the root, passes them to the
 * parent constructor, then forces a first full bind through invalidateAll.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogMotionZoneBindingImpl extends DialogMotionZoneBinding {

    /**
     * Null because the layout has no included layouts with bindings of their own, so mapBindings
     * has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that need a field but carry no binding expression to their slots
        // in the bindings array; slots 0 to 4 are left to views found through their binding tags,
        // which is why numbering here starts at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_section, 5);
        sViewsWithIds.put(R.id.cl_header, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.divider_1, 8);
        sViewsWithIds.put(R.id.event_title, 9);
        sViewsWithIds.put(R.id.chip_group, 10);
        sViewsWithIds.put(R.id.chip_1, 11);
        sViewsWithIds.put(R.id.chip_2, 12);
        sViewsWithIds.put(R.id.divider_2, 13);
        sViewsWithIds.put(R.id.cl_custom_zone, 14);
        sViewsWithIds.put(R.id.tv_custom, 15);
        sViewsWithIds.put(R.id.cl_zone_head, 16);
        sViewsWithIds.put(R.id.iv_camera_preview, 17);
        sViewsWithIds.put(R.id.zone, 18);
        sViewsWithIds.put(R.id.rv_zone, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogMotionZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, one slot for each index 0 to 19 read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogMotionZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[17]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.customViews.ZoneViewGroup) bindings[18]
            );
        // mapBindings found these views and the root by their binding tags, so the tags are
        // cleared once the views are held in fields.
        this.btnSave.setTag(null);
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlay.setTag(null);
        this.tvReset.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Comes last so that every field is assigned before the first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x4 is the invalidate-all bit, and both masks
                // tested in executeBindings (0x5 and 0x6) include it, so the next pass sets
                // overlay visibility and all three listeners.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isCustomZone == variableId) {
            setIsCustomZone((Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCustomZone(@Nullable Boolean IsCustomZone) {
        this.mIsCustomZone = IsCustomZone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCustomZone);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCustomZone = mIsCustomZone;
        int isCustomZoneViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns null into false, so isCustomZone null or FALSE gives
                // View.VISIBLE and TRUE gives View.GONE.
                boolean safeUnboxIsCustomZone = ViewDataBinding.safeUnbox(isCustomZone);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (safeUnboxIsCustomZone) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // the overlay is hidden while a custom zone is being edited
                isCustomZoneViewGONEViewVISIBLE = safeUnboxIsCustomZone ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 is the clickHandler bit 0x2 or the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null handler leaves the wrapper null, so the three views below get no
                // listener; otherwise one cached OnClickListenerImpl is created once and pointed
                // at the current handler.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only under mask 0x5; without it the overlay keeps whatever visibility it last
            // had.
            this.overlay.setVisibility(isCustomZoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same wrapper goes to all three views, and the clicked view is passed through to
            // the handler's onClick.
            this.btnSave.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvReset.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to; replaced on each bind pass where the handler bit
         * is set.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all instead
            // of a wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards unchanged; setValue hands out this wrapper only when value is non-null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCustomZone
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): isCustomZone ? View.GONE : View.VISIBLE
        flag 4 (0x10L): isCustomZone ? View.GONE : View.VISIBLE
    flag mapping end*/
}
