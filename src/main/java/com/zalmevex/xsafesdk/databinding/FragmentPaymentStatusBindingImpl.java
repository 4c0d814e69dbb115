/*
 * Concrete binding for the payment status screen: it maps the inflated views into its parent's
 * fields and keeps btnDone and btnTryLater in step with isFailed. A long bit set, mDirtyFlags,
 * guarded by synchronized(this), records pending work: 0x1 for a new isFailed and 0x2 for a full
 * invalidation. setIsFailed and invalidateAll set their bit and call requestRebind.
 * executeBindings later takes and clears the flags, then applies the text and visibility. No
 * observable fields are tracked, so onFieldChange never schedules work.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView;

public class FragmentPaymentStatusBindingImpl extends FragmentPaymentStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. These slots must
        // match the indices the private constructor reads; for example, R.id.tv_date goes to slot
        // 20, which becomes tvDate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.pullToRefresh, 5);
        sViewsWithIds.put(R.id.scrollPaymentStatus, 6);
        sViewsWithIds.put(R.id.iv_status, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_status_desc, 9);
        sViewsWithIds.put(R.id.cl_s_plan, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
        sViewsWithIds.put(R.id.tv_amount_value, 12);
        sViewsWithIds.put(R.id.view_1, 13);
        sViewsWithIds.put(R.id.tv_order_id, 14);
        sViewsWithIds.put(R.id.tv_order_id_value, 15);
        sViewsWithIds.put(R.id.view_2, 16);
        sViewsWithIds.put(R.id.tv_for, 17);
        sViewsWithIds.put(R.id.tv_for_value, 18);
        sViewsWithIds.put(R.id.view_3, 19);
        sViewsWithIds.put(R.id.tv_date, 20);
        sViewsWithIds.put(R.id.tv_date_value, 21);
    }

    public FragmentPaymentStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 22 is the slot count, 0 to 21. Slots 0, 1 and 2 (the root, btnTryLater and btnDone) have
        // no entry in sViewsWithIds, and slots 3 to 21 come from that table.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        22,
                        sIncludes,
                        sViewsWithIds));
    }

    private FragmentPaymentStatusBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; btnDone is slot 2 and
        // btnTryLater slot 1. The 0 means no observable fields are registered.
        super(
                bindingComponent,
                root,
                0,
                (XsafeButton) bindings[2],
                (XsafeButton) bindings[1],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[10],
                (XsafeImageView) bindings[7],
                (PullToRefreshView) bindings[5],
                (NestedScrollView) bindings[6],
                (XsafeImageView) bindings[4],
                (XsafeTextView) bindings[11],
                (XsafeTextView) bindings[12],
                (XsafeTextView) bindings[20],
                (XsafeTextView) bindings[21],
                (XsafeTextView) bindings[17],
                (XsafeTextView) bindings[18],
                (XsafeTextView) bindings[14],
                (XsafeTextView) bindings[15],
                (XsafeTextView) bindings[8],
                (XsafeTextView) bindings[9],
                (View) bindings[13],
                (View) bindings[16],
                (View) bindings[19]);
        // Clears the tags on the three views located without an id entry once they are mapped.
        this.btnDone.setTag(null);
        this.btnTryLater.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup by view can return it.
        setRootTag(root);
        // Forces a first executeBindings pass, so the button text and visibility are applied even
        // if isFailed is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: any bit under the 0x3 mask makes executeBindings
            // recompute both views from the current mIsFailed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.isFailed is recognised, and any other id returns false. A non-null value that is
        // not a Boolean throws ClassCastException at the cast.
        if (BR.isFailed == variableId) {
            setIsFailed((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFailed(@Nullable Boolean IsFailed) {
        this.mIsFailed = IsFailed;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change first; requestRebind then schedules executeBindings instead
        // of running it here.
        notifyPropertyChanged(BR.isFailed);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields exist, matching the 0 passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setIsFailed that arrives mid-pass
        // sets a fresh bit and a new rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFailed = mIsFailed;
        java.lang.String btnDoneText = null;
        int isFailedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // a null value counts as not failed
            boolean isFailedUnboxed = ViewDataBinding.safeUnbox(isFailed);
            if ((dirtyFlags & 0x3L) != 0) {
                // 40 is binary 101000 and 20 is 010100. Neither touches the low two bits that the
                // later check reads.
                dirtyFlags |= isFailedUnboxed ? 40L : 20L;
            }

            // Example: true gives the btn_retry string and VISIBLE for btnTryLater, while false or
            // null gives btn_done and GONE, which hides btnTryLater without reserving its space.
            btnDoneText =
                    btnDone.getResources().getString(isFailedUnboxed ? R.string.btn_retry : R.string.btn_done);
            isFailedViewVISIBLEViewGONE =
                    ((isFailedUnboxed) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.btnDone, btnDoneText);
            this.btnTryLater.setVisibility(isFailedViewVISIBLEViewGONE);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
