/*
 * Implements the notification status row binding. It records which of its two variables changed in
 * a bit mask and applies only the affected view updates on the next bind pass. Each setter stores
 * its value, sets its dirty bit under the object lock, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the mask, and from it updates the checkbox, both
 * titles and the overlay layer. The constructor maps the layout into a seven-slot array, clears
 * binding tags and forces a full first bind.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class AdapterNotificationStatusBindingImpl extends AdapterNotificationStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and put in slots 5 and 6. Slots 0 to 4
        // hold the root, tvTitle, tvSubTitle, btnCb and viewLayer, as cast in the constructor
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_camera, 5);
        sViewsWithIds.put(R.id.cl_deleted_camera_info, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterNotificationStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterNotificationStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clearing the tags removes the markers used during mapping, so the views' tags are free
        // afterwards.
        this.btnCb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.viewLayer.setTag(null);
        // Attaches this binding to the root view, so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough because both update masks in
                // executeBindings include it.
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
        // Returns false for ids this layout does not declare. A non-Boolean value for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isOn == variableId) {
            setIsOn((Boolean) variable);
        }
        else if (BR.viewEnable == variableId) {
            setViewEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOn(@Nullable Boolean IsOn) {
        this.mIsOn = IsOn;
        // The lock keeps this read-modify-write from racing with executeBindings, which reads and
        // clears the mask under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isOn);
        super.requestRebind();
    }
    @Override
    public void setViewEnable(@Nullable Boolean ViewEnable) {
        this.mViewEnable = ViewEnable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewEnable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOn = mIsOn;
        java.lang.Boolean viewEnable = mViewEnable;
        boolean isOnBox = false;
        boolean viewEnableBox = false;
        int viewLayerVisibleViewGone = 0;

        // 0x5 means isOn's own bit or the full-invalidate bit. Right after construction the mask
        // is 0x4, so both blocks run. With both variables null, safeUnbox gives false: the
        // checkbox is unchecked, the texts are disabled and the overlay is visible.
        if ((dirtyFlags & 0x5L) != 0) {
                // read isOn
                        isOnBox = androidx.databinding.ViewDataBinding.safeUnbox(isOn);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewEnable
                        viewEnableBox = androidx.databinding.ViewDataBinding.safeUnbox(viewEnable);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewEnableBox) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                        // the overlay layer is hidden while the row is enabled
                        viewLayerVisibleViewGone = viewEnableBox ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A lone setIsOn sets only 0x1, so the 0x6 test below fails and the enabled state and
        // overlay keep their current values.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnCb.setChecked(isOnBox);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCb.setEnabled(viewEnableBox);
            this.tvSubTitle.setEnabled(viewEnableBox);
            this.tvTitle.setEnabled(viewEnableBox);
            this.viewLayer.setVisibility(viewLayerVisibleViewGone);
        }
    }
    // dirty flag bits: 0x1 isOn, 0x2 viewEnable, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
