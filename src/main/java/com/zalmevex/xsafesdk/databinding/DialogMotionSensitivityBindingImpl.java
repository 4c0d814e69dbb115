/*
 * Connects the motion sensitivity dialog to a single click handler. The public constructor maps
 * ten views out of the inflated root, hands them to the superclass and schedules a first rebind
 * through invalidateAll. setClickHandler, called directly or through setVariable, sets bit 0x1 of
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * instance lock and puts one shared wrapper listener on both the save button and the cancel image.
 * Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogMotionSensitivityBindingImpl extends DialogMotionSensitivityBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view found by id to its slot in the bindings array; the slot must match the
        // cast in the private constructor, e.g. R.id.plotted_progress goes to slot 9, which is
        // cast to PlottedDragProgress. Slots 0 to 2 (root, cancel image, save button) have no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_section, 3);
        sViewsWithIds.put(R.id.cl_header, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_level, 6);
        sViewsWithIds.put(R.id.tv_low, 7);
        sViewsWithIds.put(R.id.tv_high, 8);
        sViewsWithIds.put(R.id.plotted_progress, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private com.zalmevex.xsafesdk.databinding.DialogMotionSensitivityBindingImpl.OnClickListenerImpl clickHandlerListener;

    public DialogMotionSensitivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array: the highest slot is 9, so slots 0 to 9 are
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogMotionSensitivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.customViews.PlottedDragProgress) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            );
        // These are the three views filled from slots 0 to 2, which have no entry in
        // sViewsWithIds; their tags are reset before setRootTag runs.
        this.btnSave.setTag(null);
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings runs the
        // listener branch even if no handler was ever set; both views then get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; a pending 0x1 is overwritten, which loses nothing
                // because executeBindings tests 0x1 and 0x2 together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; this binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // clickHandler is the only variable this layout knows. Any other id returns false so the
        // caller can tell it was not applied, and a value that is not an OnClickListener throws
        // ClassCastException in the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is tracked and there
        // is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during binding sets fresh bits
            // and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener javaLangObjectNullBtnSaveAndroidViewViewOnClickListenerW = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local stays null, so both views get
                // setOnClickListener(null) and any earlier listener is removed.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    javaLangObjectNullBtnSaveAndroidViewViewOnClickListenerW = (((clickHandlerListener == null) ? (clickHandlerListener = new com.zalmevex.xsafesdk.databinding.DialogMotionSensitivityBindingImpl.OnClickListenerImpl()) : clickHandlerListener).setValue(clickHandler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one wrapper; the handler can tell them apart only by the View
            // passed to onClick.
            this.btnSave.setOnClickListener(javaLangObjectNullBtnSaveAndroidViewViewOnClickListenerW);
            this.ivCancel.setOnClickListener(javaLangObjectNullBtnSaveAndroidViewViewOnClickListenerW);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * One instance is reused across rebinds; for a null value it returns null, so the caller
         * installs no wrapper.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
