/*
 * Binds the camera details dialog layout by resolving its views into the typed fields of the base
 * binding, then applying two variables to them: a click handler and an offline flag. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views that depend on them. Bit 0x1
 * stands for the click handler, 0x2 for the offline flag and 0x4 for a full refresh, so mask 0x5
 * selects click work and mask 0x6 selects offline work, each also firing on a full refresh.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogCameraDetailsBindingImpl extends DialogCameraDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_section, 6);
        sViewsWithIds.put(R.id.cl_header, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.sw_vc, 9);
        sViewsWithIds.put(R.id.tv_firmware, 10);
        sViewsWithIds.put(R.id.tv_firm_version, 11);
        sViewsWithIds.put(R.id.cl_serial, 12);
        sViewsWithIds.put(R.id.tv_serial, 13);
        sViewsWithIds.put(R.id.tv_serial_version, 14);
        sViewsWithIds.put(R.id.cl_model, 15);
        sViewsWithIds.put(R.id.tv_model, 16);
        sViewsWithIds.put(R.id.tv_model_version, 17);
        sViewsWithIds.put(R.id.tv_delete, 18);
        sViewsWithIds.put(R.id.iv_delete_anchor, 19);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Cached forwarding listener, created once and reused on later rebinds, so the views keep the
     * same listener object while a handler is set.
     */
    private DialogCameraDetailsBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogCameraDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 to 19, the highest being iv_delete_anchor at 19. For
        // example, sw_vc is stored in slot 9 and then passed to the base as the SwitchLayout
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * The order of the casts must match the base constructor's parameter order. A slot holding a
     * view of another type fails here with ClassCastException.
     */
    private DialogCameraDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[19]
                , (com.zalmevex.xsafesdk.utils.customViews.SwitchLayout) bindings[9]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[18]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[16]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[17]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[13]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[14]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
        );
        // Clears the binding tags on the five bound views and on the root; setRootTag then
        // associates the root view with this binding.
        this.btnDone.setTag(null);
        this.clDelete.setTag(null);
        this.clFirmware.setTag(null);
        this.ivCancel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUpdate.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so both variables are applied even if neither is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone is enough: both masks in executeBindings,
            // 0x5 and 0x6, include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (BR.isOffline == variableId) {
            setIsOffline((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding. requestRebind defers executeBindings instead of
        // running it inline.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setIsOffline(@Nullable Boolean IsOffline) {
        this.mIsOffline = IsOffline;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isOffline);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so there are no observed fields and
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing the flags under the lock means a setter called during this pass
        // sets fresh bits for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOffline = mIsOffline;
        int isOfflineViewGONEViewVISIBLE = 0;
        DialogCameraDetailsBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler the wrapper stays null, so the four views below get their
            // listeners cleared.
            if (clickHandler != null) {
                // reuse the cached wrapper listener
                clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener;
                if (clickHandlerOnClickAndroidViewViewOnClickListener == null) {
                    clickHandlerOnClickAndroidViewViewOnClickListener = new DialogCameraDetailsBindingImpl.OnClickListenerImpl();
                    mClickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener;
                }
                clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null Boolean unboxes to false, so an unset flag leaves the firmware row at 0,
            // which is View.VISIBLE.
            boolean offline = androidx.databinding.ViewDataBinding.safeUnbox(isOffline);
            if (offline) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            // the firmware row is hidden while offline
            if (offline) {
                isOfflineViewGONEViewVISIBLE = View.GONE;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // All four views share one wrapper, so the handler receives only the clicked view to
            // tell them apart.
            this.btnDone.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.clDelete.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvUpdate.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.clFirmware.setVisibility(isOfflineViewGONEViewVISIBLE);
        }
    }

    /**
     * Forwards clicks to whichever handler was last passed to setValue, so swapping the handler
     * needs no new listener on the views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the listeners instead of
            // installing a wrapper whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
