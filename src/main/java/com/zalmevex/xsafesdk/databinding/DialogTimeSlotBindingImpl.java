/*
 * Binds the time-slot dialog layout to three variables: a click handler, isScrolled and clear.
 * Each setter stores its value, sets its own dirty bit and requests a rebind; executeBindings
 * reads and clears the bits under the object's lock, then applies only the parts whose bits are
 * set. The handler is wrapped once and shared by the cancel and clear views, isScrolled shows or
 * removes the view in slot 3, and clear shows or hides tvClear. Null Booleans are treated as
 * false.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogTimeSlotBindingImpl extends DialogTimeSlotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 11 are views found by id; slots 0 to 3 are the root, tvClear, cancel and an
     * id-less view, all found by binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Reused wrapper, so both clickable views keep one listener object across handler changes.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.nsv, 7);
        sViewsWithIds.put(R.id.divider_1, 8);
        sViewsWithIds.put(R.id.hor_sv, 9);
        sViewsWithIds.put(R.id.cg_time_duration, 10);
        sViewsWithIds.put(R.id.rv_time_slot, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no id and so no public field; its visibility follows isScrolled.
     */
    @NonNull
    private final android.view.View mboundView3;

    public DialogTimeSlotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots must cover the highest index used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogTimeSlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange below has no cases.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            );
        // Clear the binding tags that mapBindings used to locate these views.
        this.cancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvClear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; the masks 0x9, 0xa and 0xc in executeBindings
                // each include it, so the next pass redoes all three bindings.
                mDirtyFlags = 0x8L;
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
        // Dispatches by BR id; an unknown id returns false, and a value of the wrong type fails
        // the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isScrolled == variableId) {
            setIsScrolled((java.lang.Boolean) variable);
        }
        else if (BR.clear == variableId) {
            setClear((java.lang.Boolean) variable);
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
    public void setIsScrolled(@Nullable Boolean IsScrolled) {
        this.mIsScrolled = IsScrolled;
        synchronized(this) {
            // Bit 0x2 is tested by the 0xa mask, so a pass with only this bit recomputes just the
            // slot-3 view's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isScrolled);
        super.requestRebind();
    }
    @Override
    public void setClear(@Nullable Boolean Clear) {
        this.mClear = Clear;
        synchronized(this) {
            // Bit 0x4 feeds the 0xc mask, which drives only tvClear's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clear);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during this pass sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isScrolled = mIsScrolled;
        java.lang.Boolean clear = mClear;
        OnClickListenerImpl clickHandlerOnClickAndroidViewView = null;
        boolean isScrolledBoxingUnbox = false;
        boolean clearBoxingUnbox = false;
        int isScrolledViewVISIBLEViewGONE = 0;
        int clearViewVISIBLEViewINVISIBLE = 0;

        // 0x9 is the handler bit plus full invalidation. A null handler leaves the local listener
        // null, which clears the listeners on both views below.
        if ((dirtyFlags & 0x9L) != 0) {
                if (clickHandler != null) {
                    // read ClickHandler::onClick
                    clickHandlerOnClickAndroidViewView = mClickHandlerOnClickAndroidViewViewOnClickListener;
                    if ((clickHandlerOnClickAndroidViewView) == null) {
                        clickHandlerOnClickAndroidViewView = new OnClickListenerImpl();
                        mClickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewView;
                    }
                    // setValue returns the wrapper itself for a non-null handler.
                    clickHandlerOnClickAndroidViewView = clickHandlerOnClickAndroidViewView.setValue(clickHandler);
                }
        }
        // 0xa is the isScrolled bit plus full invalidation; safeUnbox turns null into false, so a
        // null isScrolled gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                // read IsScrolled
                isScrolledBoxingUnbox = ViewDataBinding.safeUnbox(isScrolled);
            if((dirtyFlags & 0xaL) != 0) {
                if(isScrolledBoxingUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (IsScrolled) ? (View.VISIBLE) : (View.GONE)
                isScrolledViewVISIBLEViewGONE = ((isScrolledBoxingUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setClear(null) sets 0x4; 0x4 & 0xc = 4, safeUnbox gives false, so tvClear
        // becomes INVISIBLE and, unlike GONE, keeps its space in the layout.
        if ((dirtyFlags & 0xcL) != 0) {
                // read Clear
                clearBoxingUnbox = ViewDataBinding.safeUnbox(clear);
            if((dirtyFlags & 0xcL) != 0) {
                if(clearBoxingUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (Clear) ? (View.VISIBLE) : (View.INVISIBLE)
                clearViewVISIBLEViewINVISIBLE = ((clearBoxingUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Each update reuses the mask of the step that computed its value, so views whose inputs
        // did not change are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            this.cancel.setOnClickListener(clickHandlerOnClickAndroidViewView);
            // tvClear keeps its click listener even while made invisible by clear.
            this.tvClear.setOnClickListener(clickHandlerOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // VISIBLE when isScrolled is true, otherwise GONE, which removes the view from the
            // layout.
            this.mboundView3.setVisibility(isScrolledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvClear.setVisibility(clearViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Null in gives null out, so views get no listener rather than a wrapper forwarding to
         * null.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the handler most recently given to setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): isScrolled
        flag 2 (0x4L): clear
        flag 3 (0x8L): null
        flag 4 (0x10L): isScrolled ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isScrolled ? View.VISIBLE : View.GONE
        flag 6 (0x40L): clear ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): clear ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
