/*
 * Binds the infrared-light dialog layout. It locates the views once at construction, then keeps
 * the visibility of two radio buttons in step with a single Boolean, isSubscribed. Setters and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later snapshots and clears those bits, and applies visibility only when bit 0x1
 * or 0x2 was set. The two buttons get opposite visibility, so after a pass that applies them
 * exactly one is shown.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogInfraredLightBindingImpl extends DialogInfraredLightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Fills slots 3 to 15 of the 16-entry bindings array by id. Slots 0 to 2 are not looked up
        // by id: they hold the root and the two radio buttons whose visibility is bound.
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.cl_quality, 5);
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.tv_sub_title, 9);
        sViewsWithIds.put(R.id.rg_quality, 10);
        sViewsWithIds.put(R.id.radio_btn1, 11);
        sViewsWithIds.put(R.id.radio_btn2, 12);
        sViewsWithIds.put(R.id.radio_btn3, 13);
        sViewsWithIds.put(R.id.rg_smart, 14);
        sViewsWithIds.put(R.id.btn_done, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogInfraredLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogInfraredLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the base class in its parameter order, not slot order. The leading 0 is the
        // count of observable local fields, and none are tracked. A wrong index or cast binds the
        // wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioGroup) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and the two bound buttons once they are mapped, then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.radioBtn4.setTag(null);
        this.radioBtn5.setTag(null);
        this.setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass applies visibility even if isSubscribed is
        // never supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in; bit 0x2 alone makes
                // executeBindings recompute every binding here.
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
        // Only the isSubscribed id is accepted. Any other id returns false, and a non-Boolean
        // value for this id throws ClassCastException.
        if (BR.isSubscribed == variableId) {
            setIsSubscribed((Boolean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsSubscribed(@Nullable Boolean IsSubscribed) {
        // Writes the value before setting bit 0x1, so the pass that sees the flag also reads the
        // new value.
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
        // Reads and clears the flags in one locked step, so a setter that runs after this point
        // marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSubscribed = mIsSubscribed;
        int isSubscribedRadioBtn4VISIBLERadioBtn4GONE = 0;
        int isSubscribedRadioBtn5VISIBLERadioBtn5GONE = 0;

        // Mask 0x3 covers isSubscribed (0x1) and invalidateAll (0x2). If neither bit is set, the
        // views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null Boolean into false, so a null or never-set isSubscribed
                // hides radioBtn4 and shows radioBtn5.
                boolean isSubscribedValue = safeUnbox(isSubscribed);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSubscribedValue) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read isSubscribed ? VISIBLE : GONE
                isSubscribedRadioBtn4VISIBLERadioBtn4GONE = ((isSubscribedValue) ? (View.VISIBLE) : (View.GONE));
                // read isSubscribed ? GONE : VISIBLE
                isSubscribedRadioBtn5VISIBLERadioBtn5GONE = ((isSubscribedValue) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: setIsSubscribed(true) sets 0x1, so here radioBtn4 becomes VISIBLE and radioBtn5
        // GONE. With false, the two swap.
        if ((dirtyFlags & 0x3L) != 0) {

            this.radioBtn4.setVisibility(isSubscribedRadioBtn4VISIBLERadioBtn4GONE);
            this.radioBtn5.setVisibility(isSubscribedRadioBtn5VISIBLERadioBtn5GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSubscribed
        flag 1 (0x2L): null
    flag mapping end*/
}
