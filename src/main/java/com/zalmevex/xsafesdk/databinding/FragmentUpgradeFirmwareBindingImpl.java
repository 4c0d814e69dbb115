/*
 * Drives the firmware-upgrade screen's views from two bound variables: an Integer status and a
 * click listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits and clears them under the object lock, then updates only
 * the views whose inputs changed. Bit 0x1 marks status, 0x2 the click handler and 0x4 a full
 * invalidation, so mask 0x5 selects the status work and mask 0x6 the listener work. One
 * OnClickListenerImpl is reused to forward clicks from both buttons to the current handler.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentUpgradeFirmwareBindingImpl extends FragmentUpgradeFirmwareBinding  {

    /**
     * No included layouts are used, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views that carry no binding expression are mapped to slots 7 to 13. Slots 0 to 6
        // hold the root and the bound views, which makes the 14 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_bar, 7);
        sViewsWithIds.put(R.id.iv_device, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.sub_title, 11);
        sViewsWithIds.put(R.id.cl_btm, 12);
        sViewsWithIds.put(R.id.space, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private com.zalmevex.xsafesdk.databinding.FragmentUpgradeFirmwareBindingImpl.OnClickListenerImpl clickHandlerListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentUpgradeFirmwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills the 14-slot array that the private
        // constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUpgradeFirmwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[8]
            , (android.widget.Space) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            );
        // Clears the tags on the bound views and the root; setRootTag then records this binding on
        // root.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.deviceProgress.setTag(null);
        this.imageViewDone.setTag(null);
        this.imgProgress.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvProgress.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view gets its status-driven visibility and its
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x4 alone matches both masks 0x5 and 0x6, the
                // next executeBindings redoes every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((Integer) variable);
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
    public void setStatus(@Nullable Integer Status) {
        // The field is written before the bit is set, so a rebind that sees bit 0x1 also reads the
        // new value.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // A null handler is stored as is; executeBindings then clears the buttons' listeners.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags in one locked step, so a setter called during this
        // pass marks new work for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once; a change made during this pass is picked up by the following
        // rebind.
        java.lang.Integer status = mStatus;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        int statusValue = 0;
        boolean statusIsZero = false;
        boolean statusIsCompleted = false;
        boolean statusIsInProgress = false;
        boolean statusIsThree = false;
        int progressVisibility = 0;
        boolean androidBaseUtilsBooleanSafeUnboxIsInProgress = false;
        int imgProgressVisibilityVISIBLEImgProgressVisibilityGONE = 0;
        OnClickListenerImpl clickHandlerListenerValue = null;
        int imageViewDoneVisibility = 0;
        int btnNegativeVisibilityVISIBLEBtnNegativeVisibilityINVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(Status)
                statusValue = androidx.databinding.ViewDataBinding.safeUnbox(status);
                statusIsZero = statusValue == 0;
                statusIsCompleted = statusValue == 2;
                statusIsInProgress = statusValue == 1;
                statusIsThree = statusValue == 3;
            if((dirtyFlags & 0x5L) != 0) {
                // Example: status 0 makes deviceProgress and tvProgress VISIBLE (0), imgProgress
                // GONE (8), and imageViewDone and both buttons INVISIBLE (4).
                if(statusIsZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusIsCompleted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Bit 0x80 is set here only when status is not 3, and it gates the later check for -1.
            if((dirtyFlags & 0x5L) != 0) {
                if(statusIsThree) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read Status == 0 ? View.VISIBLE : View.INVISIBLE
                progressVisibility = ((statusIsZero) ? (0) : (4));
                // read androidx.databinding.ViewDataBinding.safeUnbox(Status == 1)
                androidBaseUtilsBooleanSafeUnboxIsInProgress = androidx.databinding.ViewDataBinding.safeUnbox(statusIsInProgress);
            if((dirtyFlags & 0x5L) != 0) {
                // Only status 1 shows imgProgress; every other value removes it from layout with
                // GONE rather than INVISIBLE.
                if(androidBaseUtilsBooleanSafeUnboxIsInProgress) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Status == 1) ? View.VISIBLE : View.GONE
                imgProgressVisibilityVISIBLEImgProgressVisibilityGONE = ((androidBaseUtilsBooleanSafeUnboxIsInProgress) ? (0) : (8));
        }
        // The shared wrapper is created or re-pointed only when a handler exists. With a null
        // handler the value stays null, and the buttons' listeners are cleared below.
        if (((dirtyFlags & 0x6L) != 0) && (clickHandler != null)) {
                if (clickHandlerListener == null) {
                    clickHandlerListener = new OnClickListenerImpl();
                }
                clickHandlerListenerValue = clickHandlerListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Status 2 or 3 shows imageViewDone; 0, 1, -1 and any other value leave it
                // INVISIBLE.
                boolean statusIsCompletedOrThree = statusIsCompleted || statusIsThree;
            if((dirtyFlags & 0x5L) != 0) {
                if(statusIsCompletedOrThree) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read Status == 2 || Status == 3 ? View.VISIBLE : View.INVISIBLE
                imageViewDoneVisibility = ((statusIsCompletedOrThree) ? (0) : (4));
        }
        // read Status == -1 (only evaluated when Status != 3)
        boolean statusIsFailedOrThree = ((dirtyFlags & 0x80L) != 0) && (statusValue == -1);
        // The buttons show for status 3 or -1: -1 was tested above only when bit 0x80 was set, and
        // 3 is forced true here. Example: -1 gives buttons VISIBLE with imageViewDone INVISIBLE,
        // while 2 hides the buttons.
        if ((dirtyFlags & 0x5L) != 0) {
                if (statusIsThree) {
                    statusIsFailedOrThree = true;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusIsFailedOrThree) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Status == 3 || Status == -1 ? View.VISIBLE : View.INVISIBLE
                btnNegativeVisibilityVISIBLEBtnNegativeVisibilityINVISIBLE = ((statusIsFailedOrThree) ? (0) : (4));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both buttons share one wrapper, so a single handler receives clicks from either and
            // tells them apart by the View passed in.
            this.btnNegative.setOnClickListener(clickHandlerListenerValue);
            this.btnPositive.setOnClickListener(clickHandlerListenerValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both buttons always share one visibility, and deviceProgress and tvProgress share
            // another.
            this.btnNegative.setVisibility(btnNegativeVisibilityVISIBLEBtnNegativeVisibilityINVISIBLE);
            this.btnPositive.setVisibility(btnNegativeVisibilityVISIBLEBtnNegativeVisibilityINVISIBLE);
            this.deviceProgress.setVisibility(progressVisibility);
            this.imageViewDone.setVisibility(imageViewDoneVisibility);
            this.imgProgress.setVisibility(imgProgressVisibilityVISIBLEImgProgressVisibilityGONE);
            this.tvProgress.setVisibility(progressVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced on each rebind that sets bit
         * 0x2 or 0x4 while a handler exists.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear a view's listener instead of
            // attaching a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the handler most recently given to setValue.
            this.value.onClick(view);
        }
    }
}
