/*
 * Connects the notification style dialog to one variable, a click handler, which it attaches to
 * the done button and the cancel image through a single cached wrapper. setClickHandler stores the
 * handler, sets bit 0x1 and requests a rebind. executeBindings takes and clears the mask and
 * reattaches the listener when bit 0x1 or the full-invalidate bit 0x2 is set. The other views are
 * only referenced, never updated here.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.TextInputSpinner;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class DialogNotificationStyleBindingImpl extends DialogNotificationStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places views with ids in slots 3 to 17 of the eighteen-slot array. Slot 0 is the root, 1 the
     * cancel image and 2 the done button; these are the three views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_section, 3);
        sViewsWithIds.put(R.id.cl_header, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.nsv, 6);
        sViewsWithIds.put(R.id.divider_1, 7);
        sViewsWithIds.put(R.id.sound_title, 8);
        sViewsWithIds.put(R.id.sound_spinner, 9);
        sViewsWithIds.put(R.id.divider_2, 10);
        sViewsWithIds.put(R.id.led_title, 11);
        sViewsWithIds.put(R.id.led_spinner, 12);
        sViewsWithIds.put(R.id.divider_3, 13);
        sViewsWithIds.put(R.id.vibrate_title, 14);
        sViewsWithIds.put(R.id.chip_group, 15);
        sViewsWithIds.put(R.id.chip_1, 16);
        sViewsWithIds.put(R.id.chip_2, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout rootView;
    // listeners
    private OnClickListenerImpl clickHandlerListener;

    public DialogNotificationStyleBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // 18 is one more than the highest slot, 17.
        this(bindings, root, mapBindings(bindings, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogNotificationStyleBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // No observable fields are watched, so onFieldChange reports no changes.
        super(bindings, root, 0
            , (XsafeButton) bindingComponents[2]
            , (Chip) bindingComponents[16]
            , (Chip) bindingComponents[17]
            , (ChipGroup) bindingComponents[15]
            , (ConstraintLayout) bindingComponents[4]
            , (View) bindingComponents[7]
            , (View) bindingComponents[10]
            , (View) bindingComponents[13]
            , (XsafeImageView) bindingComponents[3]
            , (XsafeImageView) bindingComponents[1]
            , (TextInputSpinner) bindingComponents[12]
            , (XsafeTextView) bindingComponents[11]
            , (NestedScrollView) bindingComponents[6]
            , (TextInputSpinner) bindingComponents[9]
            , (XsafeTextView) bindingComponents[8]
            , (XsafeTextView) bindingComponents[5]
            , (XsafeTextView) bindingComponents[14]
            );
        // invalidateAll runs last, so a first pass is due even before any handler is set.
        this.btnDone.setTag(null);
        this.ivCancel.setTag(null);
        this.rootView = (ConstraintLayout) bindingComponents[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable. The 0x3 mask in executeBindings includes it, so
                // this forces the listener step.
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
        // Only clickHandler belongs to this layout; any other id returns false and the value is
        // dropped.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // The field is written before the bit, so a pass that sees 0x1 reads the new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // The mask is copied and cleared under the lock, so a setter racing with this pass sets a
        // new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerListener = null;

        // Example: after setClickHandler(h) the mask is 0x1, and the wrapper is created once,
        // cached and pointed at h. After setClickHandler(null), the local stays null and both
        // views get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerListener = this.clickHandlerListener;
                    if (clickHandlerListener == null) {
                        clickHandlerListener = new OnClickListenerImpl();
                        this.clickHandlerListener = clickHandlerListener;
                    }
                    clickHandlerListener = clickHandlerListener.setValue(clickHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share the wrapper, so a later handler change only swaps its target.
            this.btnDone.setOnClickListener(clickHandlerListener);
            this.ivCancel.setOnClickListener(clickHandlerListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * A null target yields null, so a wrapper without a target is never attached.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through, so one handler can tell the done button from the
            // cancel image.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
