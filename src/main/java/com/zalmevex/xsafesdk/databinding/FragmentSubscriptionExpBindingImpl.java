/*
 * Concrete binding for the subscription-expired layout. It collects the views into an array,
 * passes them to the base class, and keeps one click listener on both the negative and the
 * positive button. setClickHandler sets dirty bit 0x1 and invalidateAll sets 0x2, and both request
 * a rebind. executeBindings takes and clears those bits under the lock. When either bit is set, it
 * installs a shared OnClickListenerImpl wrapper on both buttons, or null when no handler is set.
 * The same click handler therefore receives taps from both buttons and must tell them apart by the
 * View it is given.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.R;

public class FragmentSubscriptionExpBindingImpl extends FragmentSubscriptionExpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 hold views found by id because nothing is bound to them. Slots 0 to 2
        // (root, negative button, positive button) carry binding tags that mapBindings uses to
        // find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_msg, 3);
        sViewsWithIds.put(R.id.iv_error, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.zalmevex.xsafesdk.databinding.FragmentSubscriptionExpBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentSubscriptionExpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionExpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        // Removes the binding tags once mapBindings has used them to find these views.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        setRootTag(root);
        // Starts dirty so the first pass runs and sets the buttons' listeners, initially null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment suffices: any nonzero flag inside mask 0x3 causes the same
                // full reapplication in executeBindings.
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
        // Any id other than BR.clickHandler returns false, telling the caller this layout has no
        // such variable. A value of the wrong type fails the cast with ClassCastException.
        if (com.zalmevex.xsafesdk.BR.clickHandler == variableId) {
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
        // Observers hear of the change at once, but the buttons keep their old listener until the
        // scheduled executeBindings runs.
        notifyPropertyChanged(com.zalmevex.xsafesdk.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so this always reports that nothing needs
        // rebinding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setClickHandler that runs
            // during this pass sets a new bit and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.zalmevex.xsafesdk.databinding.FragmentSubscriptionExpBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Creates the wrapper once and reuses it. For example, replacing handler A with B
                // only changes the wrapper's target.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener;
                    clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
        }
        // With no handler, the local remains null and both buttons have their listeners cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnNegative.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnPositive.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null when value is null keeps the wrapper off the views rather than
            // letting it forward a click to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Safe to dereference while installed, because setValue returns null instead of this
            // whenever value is null.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
