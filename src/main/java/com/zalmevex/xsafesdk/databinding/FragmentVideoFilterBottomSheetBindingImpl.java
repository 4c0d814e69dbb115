/*
 * Binds the video filter bottom sheet layout to three variables and applies only the view updates
 * whose inputs changed. Each setter records a bit in mDirtyFlags under the object's lock and
 * requests a rebind. executeBindings takes a snapshot of the mask, clears it, works out tvClear's
 * visibility from clear and one shared click listener from clickHandler, then applies them.
 * isScrolled is stored, but setting it records no bit, so changing only isScrolled never causes a
 * view update.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentVideoFilterBottomSheetBindingImpl extends FragmentVideoFilterBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 come from this ID map, while slot 0 is the root, slot 1 is tvClear and slot
        // 2 is cancel, so the bindings array passed at 33 needs 8 entries.
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.divider_1, 5);
        sViewsWithIds.put(R.id.nsv, 6);
        sViewsWithIds.put(R.id.chipGroup, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentVideoFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVideoFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its view has in the layout and passed in the superclass
        // constructor's parameter order; a slot index that points at a different view type fails
        // here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (android.view.View) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            );
        // mapBindings finds the bound views through their tags; clearing the tags afterwards frees
        // them for other uses.
        this.cancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClear.setTag(null);
        setRootTag(root);
        // Requesting a full invalidation here means the first executeBindings pass sets visibility
        // and listeners even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and both masks in executeBindings contain it: 0xa is
                // 0x2 plus 0x8 and 0xc is 0x4 plus 0x8, so both update blocks run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work before the first bind
            // even without invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown ID returns false and changes nothing; a value of the wrong type for a known
        // ID throws a ClassCastException at the cast.
        if (BR.isScrolled == variableId) {
            setIsScrolled((java.lang.Boolean) variable);
        }
        else if (BR.clear == variableId) {
            setClear((java.lang.Boolean) variable);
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
    public void setIsScrolled(@Nullable java.lang.Boolean IsScrolled) {
        // Unlike the other setters, this one sets no dirty bit, sends no notification and requests
        // no rebind.
        this.mIsScrolled = IsScrolled;
    }
    @Override
    public void setClear(@Nullable java.lang.Boolean Clear) {
        this.mClear = Clear;
        synchronized(this) {
            // Bit 0x2 marks clear as changed, so the 0xa checks in executeBindings recompute
            // tvClear's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clear);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // The mask is copied and reset under the lock, so a setter that runs during binding
            // sets bits for the next pass and does not lose them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean clear = mClear;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        int clearVisibility = 0;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox treats a null clear as false, so a null value hides tvClear.
                boolean safeUnboxClear = safeUnbox(clear);
            if ((dirtyFlags & 0xaL) != 0) {
                if (safeUnboxClear) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // tvClear stays invisible unless clear is true
                if (!safeUnboxClear) {
                    // clear true keeps 0 (VISIBLE); false or null gives INVISIBLE, which hides
                    // tvClear but keeps its space in the layout.
                    clearVisibility = android.view.View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null clickHandler the local listener stays null, so 160 and 161 remove
                // any listener set earlier.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener;
                    clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only when clear changed or on a full rebind.
            this.tvClear.setVisibility(clearVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // cancel and tvClear share one listener, so both forward their clicks to the same
            // clickHandler.
            this.cancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvClear.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate makes the caller set no listener, instead of a
            // wrapper whose onClick would throw.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the most recent handler passed to setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isScrolled
        flag 1 (0x2L): clear
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): clear is false
        flag 5 (0x20L): clear is true
    flag mapping end*/
}
