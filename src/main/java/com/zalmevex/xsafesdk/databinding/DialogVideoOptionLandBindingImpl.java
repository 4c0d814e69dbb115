/*
 * Binds the landscape video options dialog layout to its variables using the Android data binding
 * library. The constructor maps the inflated view tree into an array, passes the typed views to
 * the parent binding and schedules a first rebind. Of the six variables that setVariable accepts,
 * only the click handler sets a dirty bit and triggers a rebind. executeBindings then attaches one
 * shared listener wrapper to the cancel, delete, download and share views. Setters and
 * executeBindings share the dirty-flag long and read and write it under the instance lock.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

/**
 * Dirty bits used here: 0x20 means the click handler changed and 0x40 means a full rebind, and
 * executeBindings tests both together with the mask 0x60.
 */
public class DialogVideoOptionLandBindingImpl extends DialogVideoOptionLandBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: slots 5 to 12 are found by id, while slots 0
     * to 4 are the root and the four clickable views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 5);
        sViewsWithIds.put(R.id.indicator1, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.tv_share, 8);
        sViewsWithIds.put(R.id.iv_download, 9);
        sViewsWithIds.put(R.id.tv_download, 10);
        sViewsWithIds.put(R.id.iv_delete, 11);
        sViewsWithIds.put(R.id.tv_delete, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogVideoOptionLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are requested because the highest index used, by tv_delete, is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogVideoOptionLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            );
        // Clears the tags of the views mapped into slots 0 to 4 before the root tag is set.
        this.cancel.setTag(null);
        this.clDelete.setTag(null);
        this.clDownload.setTag(null);
        this.clShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so the first executeBindings pass applies the current click
        // handler, even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 stands for a full rebind, and a pending 0x20
                // can be dropped because the 0x60 test in executeBindings covers both.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x20 or 0x40, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts the object to the variable's type, so a value of the wrong type throws
        // ClassCastException; an unknown id leaves variableSet false, and that is what the caller
        // gets back.
        if (BR.isCloud == variableId) {
            setIsCloud((Boolean) variable);
        }
        else if (BR.iconTint == variableId) {
            setIconTint((Integer) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (BR.isPersonDetected == variableId) {
            setIsPersonDetected((Boolean) variable);
        }
        else if (BR.uploadStatus == variableId) {
            setUploadStatus((Integer) variable);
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
    public void setIsCloud(@Nullable Boolean IsCloud) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads this field.
        this.mIsCloud = IsCloud;
    }
    @Override
    public void setIconTint(@Nullable Integer IconTint) {
        this.mIconTint = IconTint;
    }
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
    }
    @Override
    public void setIsPersonDetected(@Nullable Boolean IsPersonDetected) {
        this.mIsPersonDetected = IsPersonDetected;
    }
    @Override
    public void setUploadStatus(@Nullable Integer UploadStatus) {
        this.mUploadStatus = UploadStatus;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x20 marks the handler as changed, notifyPropertyChanged informs observers of
            // the bindable property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them inside the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Example: after setClickHandler alone the flags are 0x20, and 0x20 & 0x60 is nonzero;
        // after invalidateAll they are 0x40, which also passes.
        if ((dirtyFlags & 0x60L) != 0) {
            if (clickHandler != null) {
                // the listener wrapper is created once and reused on later rebinds
                if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
            }
            // With a null handler the local listener stays null, so all four views have their
            // click listeners cleared.
            this.cancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.clDelete.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.clDownload.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.clShare.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the same view argument, to the delegate most recently
            // passed to setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
