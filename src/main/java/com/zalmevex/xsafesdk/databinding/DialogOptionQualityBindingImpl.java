/*
 * Drives the quality option dialog from two inputs. The subscription flag enables radioBtn4 and
 * hides viewLayer, and a camera group equal to CAM_360 shows the unnamed container in slot 3,
 * which is hidden otherwise. Each setter records its own dirty bit (0x1 for isSubscribed, 0x2 for
 * camGroup) and requests a rebind, while invalidateAll uses 0x4. executeBindings snapshots and
 * clears the bits under the instance lock and tests them with masks 0x5 and 0x6, so each group of
 * views is rewritten only when its own input or a full refresh is pending.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.network.model.sdk.DeviceGroup;
import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogOptionQualityBindingImpl extends DialogOptionQualityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.cl_content, 6);
        sViewsWithIds.put(R.id.cl_quality, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.rg_quality, 9);
        sViewsWithIds.put(R.id.radio_btn1, 10);
        sViewsWithIds.put(R.id.radio_btn2, 11);
        sViewsWithIds.put(R.id.radio_btn3, 12);
        sViewsWithIds.put(R.id.tv_track_title, 13);
        sViewsWithIds.put(R.id.rg_tracking, 14);
        sViewsWithIds.put(R.id.radio_on, 15);
        // There are seventeen slots: 0 is the root, 1 radioBtn4, 2 viewLayer and 3 the
        // camera-dependent container, and slots 4 to 16 come from this id table.
        sViewsWithIds.put(R.id.radio_off, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public DialogOptionQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must be one more than the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogOptionQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices line up with the base constructor's parameter order: for example radioBtn4
        // takes slot 1, viewLayer slot 2, radioOn 15 and radioOff 16.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[13]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This container has no public field and is changed only by the camGroup visibility
        // binding.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.radioBtn4.setTag(null);
        this.viewLayer.setTag(null);
        setRootTag(root);
        // On the first pass, the null isSubscribed disables radioBtn4 and shows viewLayer, and the
        // null camGroup is not CAM_360, so slot 3 is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it is shared by both masks (0x5 and 0x6), so
                // both branches of executeBindings run.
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
        if (BR.isSubscribed == variableId) {
            // A value of the wrong type makes the cast throw ClassCastException, and an
            // unrecognised variableId returns false.
            setIsSubscribed((Boolean) variable);
        }
        else if (BR.camGroup == variableId) {
            setCamGroup((DeviceGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSubscribed(@Nullable Boolean IsSubscribed) {
        this.mIsSubscribed = IsSubscribed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSubscribed);
        super.requestRebind();
    }
    @Override
    public void setCamGroup(@Nullable DeviceGroup camGroup) {
        // The field is stored before bit 0x2 is set, so the pass that sees the bit reads this
        // value.
        this.mCamGroup = camGroup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.camGroup);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter racing with this pass mark its bit for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSubscribed = mIsSubscribed;
        com.zalmevex.network.model.sdk.DeviceGroup camGroup = mCamGroup;
        boolean androidDatabindingCastRadioBtn4Boolean1 = false;
        int isSubscribedViewGONEViewVISIBLE = 0;
        int camGroupViewVISIBLECamGroupCAM360ViewGONE = 0;
        boolean isSubscribedBoolean0 = false;
        boolean camGroupCAM360 = false;

        // For example, after only setCamGroup the flags are 0x2. Then 0x2 & 0x5 = 0, so this block
        // and the radioBtn4 and viewLayer writes are skipped, while 0x2 & 0x6 = 2 runs the camera
        // block.
        if ((dirtyFlags & 0x5L) != 0) {



                // read safeUnbox(isSubscribed)
                androidDatabindingCastRadioBtn4Boolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isSubscribed);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidDatabindingCastRadioBtn4Boolean1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(isSubscribed)
                isSubscribedBoolean0 = androidDatabindingCastRadioBtn4Boolean1;
                // read safeUnbox(isSubscribed) ? View.GONE : View.VISIBLE
                isSubscribedViewGONEViewVISIBLE = ((androidDatabindingCastRadioBtn4Boolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // An enum constant is compared by reference, and a null camGroup gives false and so GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read camGroup == CAM_360
                camGroupCAM360 = (camGroup) == (com.zalmevex.network.model.sdk.DeviceGroup.CAM_360);
            if((dirtyFlags & 0x6L) != 0) {
                if(camGroupCAM360) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read camGroup == CAM_360 ? View.VISIBLE : View.GONE
                camGroupViewVISIBLECamGroupCAM360ViewGONE = ((camGroupCAM360) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setVisibility(camGroupViewVISIBLECamGroupCAM360ViewGONE);
        }
        // This block writes only radioBtn4 and viewLayer, which are separate from mboundView3, so
        // the two groups do not depend on each other's order.
        if ((dirtyFlags & 0x5L) != 0) {

            this.radioBtn4.setEnabled(isSubscribedBoolean0);
            this.viewLayer.setVisibility(isSubscribedViewGONEViewVISIBLE);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x4 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
