/*
 * Switches the payment history screen between the list and a second container based on one flag.
 * setHasPayment stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings snapshots and clears the mask. If either bit is set, it derives two
 * opposite visibilities from the flag, showing rvHistory when there are payments and mboundView2
 * otherwise. Nothing observable is watched, so only the setter and invalidateAll start an update.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentPaymentHistoryBindingImpl extends FragmentPaymentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 10; slots 0 to 2 hold the views the runtime finds by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_filter, 6);
        sViewsWithIds.put(R.id.pullToRefresh, 7);
        sViewsWithIds.put(R.id.cl_body, 8);
        sViewsWithIds.put(R.id.iv_empty, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 11 slots, one for each view this binding keeps, by walking root once.
     */
    public FragmentPaymentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] and bindings[2] have no public field and are kept privately; mboundView2 is the
     * container that executeBindings shows or hides opposite the list.
     */
    private FragmentPaymentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags mapBindings used to find these views, now that the references are held.
        this.rvHistory.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the initial visibilities are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with only the full-refresh bit 0x2.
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
        // Any id other than BR.hasPayment returns false, so the caller knows this layout lacks
        // that variable.
        if (BR.hasPayment == variableId) {
            setHasPayment((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasPayment(@Nullable java.lang.Boolean HasPayment) {
        this.mHasPayment = HasPayment;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasPayment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it in one step means a set during this pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasPayment = mHasPayment;
        int hasPaymentViewGoneViewVISIBLEViewGONE = 0;
        boolean hasPaymentViewGoneViewVISIBLE = false;
        int hasPaymentViewGoneViewGONEViewVISIBLE = 0;

        // 0x3 combines the hasPayment bit 0x1 and the full-refresh bit 0x2; safeUnbox below turns
        // a null flag into false.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(hasPayment)
                hasPaymentViewGoneViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(hasPayment);
            // These extra bits are set only on the local copy and are never written back to
            // mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasPaymentViewGoneViewVISIBLE) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(hasPayment) ? View.GONE : View.VISIBLE
                hasPaymentViewGoneViewVISIBLEViewGONE = ((hasPaymentViewGoneViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(hasPayment) ? View.VISIBLE : View.GONE
                hasPaymentViewGoneViewGONEViewVISIBLE = ((hasPaymentViewGoneViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a null or false hasPayment gives mboundView2 VISIBLE and rvHistory GONE, while
        // true gives mboundView2 GONE and rvHistory VISIBLE, so exactly one of the two is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(hasPaymentViewGoneViewVISIBLEViewGONE);
            this.rvHistory.setVisibility(hasPaymentViewGoneViewGONEViewVISIBLE);
        }
    }
}
