/*
 * Binds a subscription flag onto the light quality option dialog. When the flag is true, radioBtn4
 * is enabled and viewLayer is hidden; otherwise radioBtn4 is disabled and viewLayer is shown. The
 * constructor resolves all fourteen view slots once and then marks everything dirty.
 * setIsSubscribed sets one dirty bit and requests a rebind. executeBindings later reads and clears
 * those bits under the instance lock, and writes to the views only when bit 0 (isSubscribed) or
 * bit 1 (full refresh) is pending.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogOptionLightQualityBindingImpl extends DialogOptionLightQualityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot in the 14-entry bindings array. Slots 0 to 2 are absent
        // here because they hold the root, radioBtn4 and viewLayer, the views that receive bound
        // values.
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.cl_quality, 5);
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.rg_quality, 9);
        sViewsWithIds.put(R.id.radio_btn1, 10);
        sViewsWithIds.put(R.id.radio_btn2, 11);
        sViewsWithIds.put(R.id.radio_btn3, 12);
        sViewsWithIds.put(R.id.btn_done, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogOptionLightQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, so it must be one more than the highest index used below, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogOptionLightQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Bound views have their tags cleared once mapping has located them, and setRootTag then
        // links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.radioBtn4.setTag(null);
        this.viewLayer.setTag(null);
        setRootTag(root);
        // Running invalidateAll here makes sure the first executeBindings applies the initial null
        // flag: radioBtn4 disabled and viewLayer visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x2 alone hits the 0x3 mask in
                // executeBindings and so every bound view is refreshed.
                mDirtyFlags = 0x2L;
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
            // A non-Boolean value makes this cast throw ClassCastException, while an unknown
            // variableId returns false instead.
            setIsSubscribed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSubscribed(@Nullable Boolean IsSubscribed) {
        // The field is written before the dirty bit, so the pass that sees 0x1 reads the new
        // value. requestRebind schedules executeBindings rather than running it here.
        this.mIsSubscribed = IsSubscribed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSubscribed);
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
            // Copying and clearing the flags in one locked step means a setter called during this
            // pass sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSubscribed = mIsSubscribed;
        int isSubscribedViewGONEViewVISIBLE = 0;
        boolean androidDatabindingCastRadioBtn4Boolean1 = false;
        boolean isSubscribedBoolean0 = false;

        // Mask 0x3 covers both bits. For example, after setIsSubscribed(true) the flags are 0x1,
        // and 0x1 & 0x3 = 1, so the branch runs. safeUnbox turns a null flag into false.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(isSubscribed)
                androidDatabindingCastRadioBtn4Boolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isSubscribed);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingCastRadioBtn4Boolean1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(isSubscribed)
                isSubscribedBoolean0 = androidDatabindingCastRadioBtn4Boolean1;
                // read safeUnbox(isSubscribed) ? View.GONE : View.VISIBLE
                isSubscribedViewGONEViewVISIBLE = ((androidDatabindingCastRadioBtn4Boolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.radioBtn4.setEnabled(isSubscribedBoolean0);
            this.viewLayer.setVisibility(isSubscribedViewGONEViewVISIBLE);
        }
    }
    /**
     * The all-ones start value is replaced with 0x2 by the constructor's invalidateAll before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
