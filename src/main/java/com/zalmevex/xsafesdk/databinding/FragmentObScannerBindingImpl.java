/*
 * Binds a scanner screen's layout. The views are looked up from the root once, and four variables
 * (an error flag, a success flag, a camera-preview flag and a click listener) are then turned into
 * visibility, text and listeners on those views. Each setter stores its value and sets one bit in
 * mDirtyFlags: 0x1 isError, 0x2 success, 0x4 cameraPreview and 0x8 clickHandler, while
 * invalidateAll sets 0x10 to refresh everything. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. The error flag wins over the success flag: when
 * isError is true, success is never read for the title or subtitle.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

/**
 * The variable fields mIsError, mSuccess, mCameraPreview and mClickHandler, and the public view
 * fields such as btnScn, are not declared here, so they come from FragmentObScannerBinding. This
 * class adds the view lookup and the binding logic.
 */
public class FragmentObScannerBindingImpl extends FragmentObScannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 11–25 of the array that mapBindings fills. Slots 0–10 hold
        // the views the constructor later untags and binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.nsv, 12);
        sViewsWithIds.put(R.id.cl_preview, 13);
        sViewsWithIds.put(R.id.scanner, 14);
        sViewsWithIds.put(R.id.scanner_view, 15);
        sViewsWithIds.put(R.id.cl_scanner, 16);
        sViewsWithIds.put(R.id.cb_flash, 17);
        sViewsWithIds.put(R.id.cl_qr_code, 18);
        sViewsWithIds.put(R.id.iv_icon_1, 19);
        sViewsWithIds.put(R.id.item_sub_title_1, 20);
        sViewsWithIds.put(R.id.item_divider_1, 21);
        sViewsWithIds.put(R.id.iv_icon_2, 22);
        sViewsWithIds.put(R.id.item_title_2, 23);
        sViewsWithIds.put(R.id.item_sub_title_2, 24);
        sViewsWithIds.put(R.id.item_divider_2, 25);
    }
    /**
     * Holds one listener wrapper, created lazily in executeBindings and reused on later passes, so
     * installing a new click handler does not allocate again.
     */
    private OnClickListenerImpl mClickHandlerOnClickListener;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView slPreview;

    public FragmentObScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns a 26-slot array (indices
        // 0–25), which the private constructor hands to the superclass by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentObScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot of the layout, or construction throws
        // ClassCastException. The 0 is the number of observable local fields, which fits
        // onFieldChange handling none.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[9]
            , (com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[20]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[24]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[23]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[19]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[22]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.camera.view.PreviewView) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.btnScn.setTag(null);
        this.btnSlNo.setTag(null);
        this.clNormal.setTag(null);
        this.ivView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slPreview = (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3];
        this.slPreview.setTag(null);
        this.rlFail.setTag(null);
        this.rlSerialNo.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        this.tvErrorMsg.setTag(null);
        // Links this binding to root so it can be looked up from the view again.
        setRootTag(root);
        // Schedules the first full pass. Until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x10 alone is enough. Each
                // view-updating section of executeBindings either tests a mask containing 0x10
                // (0x11, 0x13, 0x14, 0x18) or is reached through bits that such a section sets.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a clear made by
        // another thread is seen.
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
        if (BR.isError == variableId) {
            setIsError((java.lang.Boolean) variable);
        }
        else if (BR.success == variableId) {
            setSuccess((java.lang.Boolean) variable);
        }
        else if (BR.cameraPreview == variableId) {
            setCameraPreview((java.lang.Boolean) variable);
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
    public void setIsError(@Nullable java.lang.Boolean IsError) {
        // Stores the value before marking bit 0x1, so the pass that requestRebind schedules reads
        // the new value. A null value is allowed and counts as false through safeUnbox.
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }
    @Override
    public void setSuccess(@Nullable java.lang.Boolean Success) {
        // Bit 0x2 reaches the 0x13 section. The success value affects the title and subtitle only
        // while isError is false.
        this.mSuccess = Success;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.success);
        super.requestRebind();
    }
    @Override
    public void setCameraPreview(@Nullable java.lang.Boolean CameraPreview) {
        // Bit 0x4 affects only slPreview's visibility.
        this.mCameraPreview = CameraPreview;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cameraPreview);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // Bit 0x8 reinstalls the listener on the three clickable views, including removing it when
        // the value is null.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter running during this pass sets its bit in the
        // fresh mDirtyFlags and gets its own later pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isError = mIsError;
        java.lang.Boolean success = mSuccess;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean cameraPreview = mCameraPreview;
        boolean androidxDatabindingViewDataBindingSafeUnboxSuccess = false;
        int ClNormalVisibility = 0;
        int IvViewVisibility = 0;
        int RlFailVisibility = 0;
        int SubTitleVisibility = 0;
        int SubTitleSuccessVisibility = 0;
        java.lang.String TvErrorMsgResourcesGetStringStringSearchingQrStringQrFailed = null;
        java.lang.String stringScanFailedStitle = null;
        java.lang.String SubTitleResourcesGetStringStringPleaseWaitStringEmpty = null;
        java.lang.String TitleResourcesGetStringStringScanSuccessStringPointQr = null;
        java.lang.String stringScanFailed = null;
        int androidxDatabindingViewDataBindingSafeUnboxCameraPreviewViewVISIBLEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsError = false;
        com.zalmevex.xsafesdk.databinding.FragmentObScannerBindingImpl.OnClickListenerImpl clickHandlerOnClickListenerImpl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCameraPreview = false;

        // 0x13 covers isError, success and a full refresh. A success-only change also enters here,
        // because the title and subtitle depend on isError before success.
        if ((dirtyFlags & 0x13L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isError)
            androidxDatabindingViewDataBindingSafeUnboxIsError = androidx.databinding.ViewDataBinding.safeUnbox(isError);
            if((dirtyFlags & 0x11L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsError) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Only the not-error branch sets 0x2000000, 0x2000 and 0x800, the bits that open the
            // success section below. With isError true, success is never unboxed and the failure
            // strings are used instead.
            if((dirtyFlags & 0x13L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsError) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800L;
                }
            }
            // These values depend on isError alone, so they are computed only on an isError change
            // or a full refresh (0x11), not on a success-only change. Example: isError true gives
            // ivView INVISIBLE, rlFail VISIBLE, clNormal GONE and the qr_failed text. False or
            // null gives VISIBLE, GONE, VISIBLE and searching_qr.
            if((dirtyFlags & 0x11L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isError) ? View.INVISIBLE : View.VISIBLE
                IvViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsError) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(isError)) ? (tvErrorMsg.getResources().getString(string.qr_failed)) : (tvErrorMsg.getResources().getString(string.searching_qr))
                TvErrorMsgResourcesGetStringStringSearchingQrStringQrFailed = ((androidxDatabindingViewDataBindingSafeUnboxIsError) ? (tvErrorMsg.getResources().getString(R.string.qr_failed)) : (tvErrorMsg.getResources().getString(R.string.searching_qr)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isError) ? View.VISIBLE : View.GONE
                RlFailVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isError) ? View.GONE : View.VISIBLE
                ClNormalVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // cameraPreview true hides slPreview (GONE). False or null shows it.
        if ((dirtyFlags & 0x14L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(cameraPreview)
            androidxDatabindingViewDataBindingSafeUnboxCameraPreview = androidx.databinding.ViewDataBinding.safeUnbox(cameraPreview);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCameraPreview) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(cameraPreview) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxCameraPreviewViewVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCameraPreview) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null clickHandler leaves clickHandlerOnClickListenerImpl null, so the later
            // setOnClickListener calls remove the listeners from all three views.
            if(clickHandler != null) {
                    // reuse one listener instance, created on first use
                    if (mClickHandlerOnClickListener == null) {
                        mClickHandlerOnClickListener = new com.zalmevex.xsafesdk.databinding.FragmentObScannerBindingImpl.OnClickListenerImpl();
                    }
        // setValue returns the wrapper itself for a non-null handler, so the same wrapper object
        // stays installed while its delegate changes.
        clickHandlerOnClickListenerImpl 
        = mClickHandlerOnClickListener.setValue(clickHandler);
            }
        }

        // Entered only through the not-error bits set above, which means only when isError unboxes
        // to false.
        if ((dirtyFlags & 0x2002800L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(success)
                androidxDatabindingViewDataBindingSafeUnboxSuccess = androidx.databinding.ViewDataBinding.safeUnbox(success);
        if((dirtyFlags & 0x2000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSuccess) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x2000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSuccess) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSuccess) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }

            // Example: success true gives a VISIBLE subtitle with please_wait and the title
            // scan_success. False or null gives GONE, the empty string resource and point_qr.
            if((dirtyFlags & 0x2000L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(success) ? View.VISIBLE : View.GONE
                SubTitleSuccessVisibility = ((androidxDatabindingViewDataBindingSafeUnboxSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x2000000L) != 0) {
                // read (androidx.databinding.ViewDataBinding.safeUnbox(success)) ? (title.getResources().getString(string.scan_success)) : (title.getResources().getString(string.point_qr))
                TitleResourcesGetStringStringScanSuccessStringPointQr = ((androidxDatabindingViewDataBindingSafeUnboxSuccess) ? (title.getResources().getString(R.string.scan_success))
 : (title.getResources().getString(R.string.point_qr)));
            }
            if((dirtyFlags & 0x800L) != 0) {
                // read (androidx.databinding.ViewDataBinding.safeUnbox(success)) ? (subTitle.getResources().getString(string.please_wait)) : (subTitle.getResources().getString(string.empty))
                SubTitleResourcesGetStringStringPleaseWaitStringEmpty = ((androidxDatabindingViewDataBindingSafeUnboxSuccess) ? (subTitle.getResources().getString(R.string.please_wait))
 : (subTitle.getResources().getString(R.string.empty)));
            }
        }
        // Combines both flags. isError true gives the title scan_failed and a visible subtitle
        // with scan_failed_stitle. Otherwise the success-derived title, subtitle and visibility
        // computed above are used.
        if ((dirtyFlags & 0x13L) != 0) {
            // read (androidx.databinding.ViewDataBinding.safeUnbox(isError)) ? (subTitle.getResources().getString(string.scan_failed_stitle)) : (success subtitle)
            stringScanFailedStitle = ((androidxDatabindingViewDataBindingSafeUnboxIsError) ? (subTitle.getResources().getString(R.string.scan_failed_stitle)) : (SubTitleResourcesGetStringStringPleaseWaitStringEmpty));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isError) ? View.VISIBLE : (success subtitle visibility)
            SubTitleVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsError) ? (android.view.View.VISIBLE) : (SubTitleSuccessVisibility));
            // read (androidx.databinding.ViewDataBinding.safeUnbox(isError)) ? (title.getResources().getString(string.scan_failed)) : (success title)
            stringScanFailed = ((androidxDatabindingViewDataBindingSafeUnboxIsError) ? (title.getResources().getString(R.string.scan_failed)) : (TitleResourcesGetStringStringScanSuccessStringPointQr));
        }

        // The same wrapper, or null, goes on btnScn, btnSlNo and rlSerialNo, so all three share
        // one handler.
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnScn.setOnClickListener(clickHandlerOnClickListenerImpl);
            this.btnSlNo.setOnClickListener(clickHandlerOnClickListenerImpl);
            this.rlSerialNo.setOnClickListener(clickHandlerOnClickListenerImpl);
        }
        // Views are updated only after every value is computed. Each update is gated by the same
        // mask that computed its value, so an unchanged input leaves its views untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            this.clNormal.setVisibility(ClNormalVisibility);
            this.ivView.setVisibility(IvViewVisibility);
            this.rlFail.setVisibility(RlFailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMsg, TvErrorMsgResourcesGetStringStringSearchingQrStringQrFailed);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.slPreview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCameraPreviewViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, stringScanFailedStitle);
            this.subTitle.setVisibility(SubTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stringScanFailed);
        }
    }

    /**
     * Forwards each click to the handler held in value. The binding keeps a single instance and
     * changes only what it forwards to.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener at all rather
            // than a wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
