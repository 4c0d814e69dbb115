/*
 * Data-binding implementation for the account fragment layout that attaches one bindable click
 * handler to the shop button. The constructor maps the inflated tree into a 14-slot array, hands
 * the views to the base class, clears the tags of the bound views and schedules a first rebind.
 * setClickHandler stores the listener, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the dirty mask, then installs a reusable forwarding wrapper, or null, on
 * btnShop. Every read and write of the dirty mask happens under the instance lock.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 0 and 1 are absent here;
        // they hold the root and btnShop, the two views whose tags the constructor resets to null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.pullToRefresh, 4);
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.accountLyt, 6);
        sViewsWithIds.put(R.id.tv_profile, 7);
        sViewsWithIds.put(R.id.cl_devices, 8);
        sViewsWithIds.put(R.id.si_devices, 9);
        sViewsWithIds.put(R.id.cl_payment, 10);
        sViewsWithIds.put(R.id.si_payment, 11);
        sViewsWithIds.put(R.id.cl_notification_status, 12);
        sViewsWithIds.put(R.id.si_notification_status, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the ids fill slots 2 to 13, and the root and btnShop fill 0 and 1,
        // so the size must be one more than the highest index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts must follow the base constructor's parameter order; for example, slot
        // 6 is the first view and slot 1 is btnShop.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.customViews.AccountSubscriptionLyt) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.customViews.AccountItemLayout) bindings[9]
            , (com.zalmevex.xsafesdk.utils.customViews.AccountItemLayout) bindings[13]
            , (com.zalmevex.xsafesdk.utils.customViews.AccountItemLayout) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            );
        this.btnShop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks the invalidate bit so the first binding pass runs even if setClickHandler is never
        // called; btnShop then gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones mask with only the invalidate
                // bit, so no stale flags survive.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; this layout has no child bindings that would also
            // need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so callers can tell the variable does not
        // belong to this layout. A value that is not an OnClickListener fails the cast with
        // ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // Only the dirty mask is guarded by the lock; the field itself is written outside it.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding; requestRebind only schedules
        // executeBindings and does not run it right away.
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
            // Taking and clearing the mask in one locked step means a setter that runs during
            // binding sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener clickListenerImplValueJavaLangObjectNullClickHandler = null;

        // 0x3 covers the handler bit 0x1 and the invalidate bit 0x2. After construction the mask
        // is 0x2, so this block runs and, with no handler yet, clears btnShop's listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (clickHandler != null) {
                    // wrap clickHandler::onClick in a reusable listener
                    if (clickListenerImpl == null) {
                        // The wrapper is created once and reused, so changing the handler later
                        // does not allocate a new listener.
                        clickListenerImpl = new OnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself here because clickHandler is not null.
                    clickListenerImplValueJavaLangObjectNullClickHandler = clickListenerImpl.setValue(clickHandler);
                }

                // When no handler is set, the variable stays null, and this removes any listener
                // installed earlier.
                btnShop.setOnClickListener(clickListenerImplValueJavaLangObjectNullClickHandler);
        }
    }
    /**
     * Forwards clicks to its current delegate. setValue returns null for a null delegate, so the
     * caller installs no listener instead of one that would call onClick on null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this wrapper only after passing setValue a non-null
            // delegate.
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
