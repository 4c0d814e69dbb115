/*
 * Connects the verification-code screen to its two variables. isScrolled decides whether the view
 * in slot 2 is VISIBLE or GONE, and clickHandler is attached to both buttons and the close image.
 * Each setter stores its value, sets a dirty bit (0x1 for isScrolled, 0x2 for clickHandler, 0x4
 * for a full invalidation) and requests a rebind. executeBindings takes and clears the bits under
 * the lock and updates only the affected views, and one OnClickListenerImpl is reused to forward
 * clicks to the current handler.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentVerificationCodeBindingImpl extends FragmentVerificationCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views without binding expressions take slots 5 to 9. Slots 0 to 4 hold the root
        // and the four bound views, which makes the 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_sub_title, 7);
        sViewsWithIds.put(R.id.rv_camera, 8);
        sViewsWithIds.put(R.id.space, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The view in slot 2 is not among the superclass's public fields, so this class keeps its own
     * reference for the visibility update.
     */
    @NonNull
    private final android.view.View boundView2;
    // variables
    private com.zalmevex.xsafesdk.databinding.FragmentVerificationCodeBindingImpl.OnClickListenerImpl clickHandlerListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10-slot array that the private constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Space) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        // Clears the tags on the bound views and the root before setRootTag records this binding
        // on root.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boundView2 = (android.view.View) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks 0x5 and 0x6, so the next pass redoes the visibility and
                // all three listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.isScrolled == variableId) {
            setIsScrolled((Boolean) variable);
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
    public void setIsScrolled(@Nullable Boolean IsScrolled) {
        // The field is written before bit 0x1 is set, so the rebind that sees the bit reads the
        // new value.
        this.mIsScrolled = IsScrolled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isScrolled);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // A null handler is kept as is and clears the three views' listeners on the next pass.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so this is never a reason to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter called during this
            // pass marks work for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isScrolled = mIsScrolled;
        int isScrolledVISIBLEIsScrolledGONE = 0;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean isScrolledSafeUnbox = false;
        OnClickListenerImpl clickHandlerListenerValue = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isScrolled)
                isScrolledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isScrolled);
            if((dirtyFlags & 0x5L) != 0) {
                if(isScrolledSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isScrolled) ? View.VISIBLE : View.GONE
                isScrolledVISIBLEIsScrolledGONE = ((isScrolledSafeUnbox) ? (0) : (8));
        }
        // The wrapper is created once and re-pointed. If the handler is null the value stays null,
        // and the listeners are removed below.
        if (((dirtyFlags & 0x6L) != 0) && (clickHandler != null)) {
                if (clickHandlerListener == null) {
                    clickHandlerListener = new OnClickListenerImpl();
                }
                clickHandlerListenerValue = clickHandlerListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three views share one wrapper, so the handler tells them apart by the View
            // passed to onClick.
            this.btnNegative.setOnClickListener(clickHandlerListenerValue);
            this.btnPositive.setOnClickListener(clickHandlerListenerValue);
            this.ivClose.setOnClickListener(clickHandlerListenerValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The visibility is rewritten only when isScrolled changed or everything was
            // invalidated.
            this.boundView2.setVisibility(isScrolledVISIBLEIsScrolledGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current handler, replaced whenever a rebind re-points the wrapper.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings clear the listeners instead
            // of attaching a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the handler most recently given to setValue.
            this.value.onClick(view);
        }
    }
}
