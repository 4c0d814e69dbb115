/*
 * Turns the five bindable values into visibility changes and click listeners on the devices
 * screen. Each setter stores its value, ORs in one dirty bit (0x1 locked, 0x2 deleted-left, 0x4
 * click, 0x8 camera, 0x10 deleted) and requests a rebind. invalidateAll sets 0x20, which every
 * mask in executeBindings includes. executeBindings takes and clears the flags under the object's
 * lock, recomputes only the values whose masks match, then pushes them to the views, so several
 * setter calls before one pass are merged. Null Booleans are unboxed to false throughout.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentMyDevicesBindingImpl extends FragmentMyDevicesBinding  {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts views that have an id but are never updated by executeBindings into slots 10–14 of the
     * 15-slot bindings array. Slot 0 is the root, and slots 1–9 hold the views that
     * executeBindings changes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_devices, 10);
        sViewsWithIds.put(R.id.sv_devices, 11);
        sViewsWithIds.put(R.id.cl_active_devices, 12);
        sViewsWithIds.put(R.id.iv_empty, 13);
        sViewsWithIds.put(R.id.tv_empty, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout boundLayout8;
    /**
     * Slot 0 of the bindings array, the layout's root view.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private OnClickListenerImpl clickHandlerListener;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 15-element array, which the private constructor then
     * unpacks by slot.
     */
    public FragmentMyDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order differs from the field order: btnGetOtpDeleted is slot 7 and tvActiveDevices
     * is slot 1, while the id-only views come from slots 10–14. Passing 0 for the local field
     * count means no observable objects are watched.
     */
    private FragmentMyDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            );
        // Only the views located through binding slots have their tags cleared here; the id-only
        // views from sViewsWithIds are left as they are.
        this.btnGetOtpDeleted.setTag(null);
        this.btnShareDevice.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 8 has no public field, and executeBindings is the only code that changes it: the
        // view is shown only when all three camera flags unbox to false.
        this.boundLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.boundLayout8.setTag(null);
        this.rvLockedDevices.setTag(null);
        this.rvMyDeletedDevices.setTag(null);
        this.rvMyDevices.setTag(null);
        this.tvActiveDevices.setTag(null);
        this.tvDeletedDevices.setTag(null);
        this.tvLockedDevices.setTag(null);
        // Links root to this binding so the binding can be retrieved from the view afterwards.
        setRootTag(root);
        // Schedules the first executeBindings. invalidateAll replaces the all-ones starting flags
        // with 0x20, which still matches every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending per-variable bits are dropped; they are not
        // needed because 0x20 already makes every block run.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including 0x20 after invalidateAll.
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
        if (BR.hasLockedCamera == variableId) {
            setHasLockedCamera((java.lang.Boolean) variable);
        }
        else if (BR.deletedCamerasLeft == variableId) {
            setDeletedCamerasLeft((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.hasCamera == variableId) {
            setHasCamera((java.lang.Boolean) variable);
        }
        else if (BR.hasDeletedCamera == variableId) {
            setHasDeletedCamera((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters follow the same pattern: store the field, set the bit under the lock,
     * notify property callbacks, then schedule a rebind.
     */
    public void setHasLockedCamera(@Nullable java.lang.Boolean HasLockedCamera) {
        this.mHasLockedCamera = HasLockedCamera;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered callbacks learn of the change at once, but the views themselves change only
        // at the next executeBindings.
        notifyPropertyChanged(BR.hasLockedCamera);
        super.requestRebind();
    }
    public void setDeletedCamerasLeft(@Nullable java.lang.Boolean DeletedCamerasLeft) {
        this.mDeletedCamerasLeft = DeletedCamerasLeft;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deletedCamerasLeft);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setHasCamera(@Nullable java.lang.Boolean HasCamera) {
        this.mHasCamera = HasCamera;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasCamera);
        super.requestRebind();
    }
    public void setHasDeletedCamera(@Nullable java.lang.Boolean HasDeletedCamera) {
        this.mHasDeletedCamera = HasDeletedCamera;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasDeletedCamera);
        super.requestRebind();
    }

    /**
     * With a local field count of zero there are no observed objects, so no field change ever asks
     * for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every block in this pass works from the same
        // values.
        java.lang.Boolean hasLockedCamera = mHasLockedCamera;
        java.lang.Boolean deletedCamerasLeft = mDeletedCamerasLeft;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean hasCamera = mHasCamera;
        java.lang.Boolean hasDeletedCamera = mHasDeletedCamera;
        boolean safeUnboxHasLockedCamera = false;
        boolean safeUnboxDeletedCamerasLeft = false;
        boolean safeUnboxHasCamera = false;
        boolean safeUnboxHasDeletedCamera = false;
        boolean hasCameraOrHasDeletedCamera = false;
        java.lang.Boolean deletedCamerasLeftOrHasLockedCamera = null;
        boolean safeUnboxDeletedCamerasLeftOrHasLockedCamera = false;
        java.lang.Boolean anyCamera = null;
        boolean safeUnboxAnyCamera = false;
        int hasLockedCameraViewVISIBLEViewGONE = 0;
        int hasCameraViewVISIBLEViewGONE = 0;
        int hasDeletedCameraViewVISIBLEViewGONE = 0;
        int deletedCamerasLeftOrHasLockedCameraViewVISIBLEViewGONE = 0;
        int anyCameraViewGONEViewVISIBLE = 0;
        OnClickListenerImpl clickHandlerOnClick = null;

        // 0x21 means hasLockedCamera changed, or a full refresh. The higher bits ORed into the
        // local copy record which branch was taken; of these, only 0x40000, 0x400 and 0x100000
        // gate later blocks.
        if ((dirtyFlags & 0x21L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasLockedCamera)
                safeUnboxHasLockedCamera = androidx.databinding.ViewDataBinding.safeUnbox(hasLockedCamera);
            if ((dirtyFlags & 0x21L) != 0) {
                if (safeUnboxHasLockedCamera) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasLockedCamera) ? View.VISIBLE : View.GONE
                hasLockedCameraViewVISIBLEViewGONE = ((safeUnboxHasLockedCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // btnGetOtpDeleted depends on both deletedCamerasLeft and hasLockedCamera, so 0x23 fires
        // for either one. A false deletedCamerasLeft sets 0x40000.
        if ((dirtyFlags & 0x23L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(deletedCamerasLeft)
                safeUnboxDeletedCamerasLeft = androidx.databinding.ViewDataBinding.safeUnbox(deletedCamerasLeft);
            if ((dirtyFlags & 0x23L) != 0) {
                if (safeUnboxDeletedCamerasLeft) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // If the handler is null, clickHandlerOnClick stays null and both buttons have their
        // listeners cleared.
        if ((dirtyFlags & 0x24L) != 0) {

                // read clickHandler::onClick
                if (clickHandler != null) {
                    // One wrapper is created lazily and then reused on later passes by swapping in
                    // the current handler.
                    if (clickHandlerListener == null) {
                        clickHandlerListener = new OnClickListenerImpl();
                    }
                    clickHandlerOnClick = clickHandlerListener.setValue(clickHandler);
                }
        }
        // 0x39 covers all three camera flags plus a full refresh, because anyCamera below needs
        // all of them. The active-devices views are recomputed only under 0x28, meaning hasCamera
        // changed or a full refresh.
        if ((dirtyFlags & 0x39L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasCamera)
                safeUnboxHasCamera = androidx.databinding.ViewDataBinding.safeUnbox(hasCamera);
                if((dirtyFlags & 0x39L) != 0) {
                    if(safeUnboxHasCamera) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(safeUnboxHasCamera) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                if((dirtyFlags & 0x28L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(hasCamera) ? View.VISIBLE : View.GONE
                    hasCameraViewVISIBLEViewGONE = ((safeUnboxHasCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x30 means hasDeletedCamera changed, or a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasDeletedCamera)
                safeUnboxHasDeletedCamera = androidx.databinding.ViewDataBinding.safeUnbox(hasDeletedCamera);
                if((dirtyFlags & 0x30L) != 0) {
                    if(safeUnboxHasDeletedCamera) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasDeletedCamera) ? View.VISIBLE : View.GONE
                hasDeletedCameraViewVISIBLEViewGONE = ((safeUnboxHasDeletedCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // hasLockedCamera is only needed when deletedCamerasLeft is false
        if ((dirtyFlags & 0x40000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasLockedCamera)
                safeUnboxHasLockedCamera = androidx.databinding.ViewDataBinding.safeUnbox(hasLockedCamera);
            // Example: flags 0x2 with deletedCamerasLeft=false skip the 0x21 block, so
            // hasLockedCamera would still be unread. It is read here, and hasLockedCamera=true
            // makes btnGetOtpDeleted VISIBLE.
            if ((dirtyFlags & 0x21L) != 0) {
                if (safeUnboxHasLockedCamera) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // hasDeletedCamera is only needed when hasCamera is false
        if ((dirtyFlags & 0x400L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasDeletedCamera)
                safeUnboxHasDeletedCamera = androidx.databinding.ViewDataBinding.safeUnbox(hasDeletedCamera);
                // Reached when hasCamera is false. This covers a pass where only 0x8 was dirty, so
                // the 0x30 block was skipped but hasDeletedCamera is still needed for the OR
                // below.
                if((dirtyFlags & 0x30L) != 0) {
                    if(safeUnboxHasDeletedCamera) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // The ternary evaluates hasCamera || hasDeletedCamera. A false result sets 0x100000, which
        // triggers the read of hasLockedCamera below.
        if ((dirtyFlags & 0x39L) != 0) {

                // read safeUnbox(hasCamera) ? true : safeUnbox(hasDeletedCamera)
                hasCameraOrHasDeletedCamera = ((safeUnboxHasCamera) ? (true) : (safeUnboxHasDeletedCamera));
            if ((dirtyFlags & 0x39L) != 0) {
                if (hasCameraOrHasDeletedCamera) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Example: deletedCamerasLeft=null unboxes to false, so hasLockedCamera=true gives true
        // and the button is VISIBLE. If both are false, the button is GONE.
        if ((dirtyFlags & 0x23L) != 0) {

                // read safeUnbox(deletedCamerasLeft) ? true : safeUnbox(hasLockedCamera)
                deletedCamerasLeftOrHasLockedCamera = ((safeUnboxDeletedCamerasLeft) ? (true) : (safeUnboxHasLockedCamera));
                safeUnboxDeletedCamerasLeftOrHasLockedCamera = androidx.databinding.ViewDataBinding.safeUnbox(deletedCamerasLeftOrHasLockedCamera);
            if ((dirtyFlags & 0x23L) != 0) {
                if (safeUnboxDeletedCamerasLeftOrHasLockedCamera) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read (safeUnbox(deletedCamerasLeft) ? true : safeUnbox(hasLockedCamera)) ? View.VISIBLE : View.GONE
                deletedCamerasLeftOrHasLockedCameraViewVISIBLEViewGONE = ((safeUnboxDeletedCamerasLeftOrHasLockedCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // hasLockedCamera is only needed when neither hasCamera nor hasDeletedCamera is true
        if ((dirtyFlags & 0x100000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasLockedCamera)
                safeUnboxHasLockedCamera = androidx.databinding.ViewDataBinding.safeUnbox(hasLockedCamera);
            // Reached when neither camera flag holds. This covers a pass where only 0x8 or 0x10
            // was dirty, so the 0x21 block was skipped.
            if ((dirtyFlags & 0x21L) != 0) {
                if (safeUnboxHasLockedCamera) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // The result is true if any of the three flags is true. Example: hasCamera=false,
        // hasDeletedCamera=null, hasLockedCamera=true gives true, so slot 8 is GONE; all three
        // false or null makes it VISIBLE.
        if ((dirtyFlags & 0x39L) != 0) {

                // read (safeUnbox(hasCamera) || safeUnbox(hasDeletedCamera)) ? true : safeUnbox(hasLockedCamera)
                anyCamera = ((hasCameraOrHasDeletedCamera) ? (true) : (safeUnboxHasLockedCamera));
                safeUnboxAnyCamera = androidx.databinding.ViewDataBinding.safeUnbox(anyCamera);
            if ((dirtyFlags & 0x39L) != 0) {
                if (safeUnboxAnyCamera) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read any camera ? View.GONE : View.VISIBLE
                anyCameraViewGONEViewVISIBLE = ((safeUnboxAnyCamera) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Apply phase: each view is updated only when its own mask matched, so views whose inputs
        // did not change keep their current state.
        if ((dirtyFlags & 0x24L) != 0) {

            this.btnGetOtpDeleted.setOnClickListener(clickHandlerOnClick);
            this.btnShareDevice.setOnClickListener(clickHandlerOnClick);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.btnGetOtpDeleted.setVisibility(deletedCamerasLeftOrHasLockedCameraViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Note the reversed mapping: true gives GONE and false gives VISIBLE, the opposite of
            // the other flags.
            this.boundLayout8.setVisibility(anyCameraViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The locked-devices list and its heading always share one visibility.
            this.rvLockedDevices.setVisibility(hasLockedCameraViewVISIBLEViewGONE);
            this.tvLockedDevices.setVisibility(hasLockedCameraViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The deleted-devices list and its heading share one visibility, taken from
            // hasDeletedCamera alone.
            this.rvMyDeletedDevices.setVisibility(hasDeletedCameraViewVISIBLEViewGONE);
            this.tvDeletedDevices.setVisibility(hasDeletedCameraViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The active-devices list and its heading follow hasCamera alone.
            this.rvMyDevices.setVisibility(hasCameraViewVISIBLEViewGONE);
            this.tvActiveDevices.setVisibility(hasCameraViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current handler; the single wrapper is reused across rebinds by replacing this
         * value.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null handler, so the caller installs no listener rather than a
         * wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the handler stored by the latest setValue.
            this.value.onClick(arg0); 
        }
    }
}
