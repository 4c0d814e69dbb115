/*
 * Concrete binding for the notifications layout. Two Boolean variables drive the checkbox's
 * checked state and which of two areas is visible. Each setter stores its value, sets bit 0x1 or
 * 0x2, notifies observers and requests a rebind. executeBindings takes and clears the mask,
 * unboxes null as false and updates only the views whose bit, or the invalidate bit 0x4, is set.
 * When hasNotification is true the list shows and the empty-state container is hidden; when it is
 * false the reverse holds.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentAccountNotificationsBindingImpl extends FragmentAccountNotificationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 4 to 9. Slots 0 to 3 hold the root, checkbox, list and untagged
        // container, whose tags the constructor resets to null.
        sViewsWithIds.put(R.id.cl_toolbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_notification_title, 6);
        sViewsWithIds.put(R.id.cl_body, 7);
        sViewsWithIds.put(R.id.iv_empty, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public FragmentAccountNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, one more than the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccountNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked (the 0). The argument order must match the base
        // constructor: for example, slot 7 is clBody and slot 1 is the checkbox.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept as a private field because the base class exposes no field for this container; it
        // is the area shown in place of the list.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvAccountNotifications.setTag(null);
        this.tgbNotification.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass applies both the checkbox state and the
        // visibility, even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x5 and 0x6, so a full invalidate reruns every
                // binding block.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id; unknown ids return false. A value that is not a Boolean
        // fails the cast.
        if (BR.notificationOn == variableId) {
            setNotificationOn((java.lang.Boolean) variable);
        }
        else if (BR.hasNotification == variableId) {
            setHasNotification((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotificationOn(@Nullable java.lang.Boolean NotificationOn) {
        this.mNotificationOn = NotificationOn;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the checkbox.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notificationOn);
        super.requestRebind();
    }
    public void setHasNotification(@Nullable java.lang.Boolean HasNotification) {
        this.mHasNotification = HasNotification;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the two visibility updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasNotification);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setter that runs during this
            // pass triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean notificationOn = mNotificationOn;
        int tvEmptyVISIBLEVISIBLEGone = 0;
        java.lang.Boolean hasNotification = mHasNotification;
        boolean notificationOnBoolean = false;
        boolean hasNotificationBoolean = false;
        int rvAccountNotificationsVISIBLEGoneHas = 0;

        // 0x5 is the notificationOn bit or the invalidate bit; null unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read NotificationOn
                notificationOnBoolean = androidx.databinding.ViewDataBinding.safeUnbox(notificationOn);
        }
        // 0x6 is the hasNotification bit or the invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // read HasNotification
                hasNotificationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasNotification);
            // These bits, 0x10 and 0x40 for true or 0x8 and 0x20 for false, record the branch
            // taken in the local copy only; mDirtyFlags is not changed.
            if((dirtyFlags & 0x6L) != 0) {
                if(hasNotificationBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read HasNotification ? GONE : VISIBLE
                tvEmptyVISIBLEVISIBLEGone = ((hasNotificationBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read HasNotification ? VISIBLE : GONE
                rvAccountNotificationsVISIBLEGoneHas = ((hasNotificationBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: hasNotification null gives false, so the container becomes VISIBLE and the list
        // GONE; true gives the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setVisibility(tvEmptyVISIBLEVISIBLEGone);
            this.rvAccountNotifications.setVisibility(rvAccountNotificationsVISIBLEGoneHas);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The library adapter calls setChecked only when the state differs, so rebinding the
            // same value does not fire the checkbox's change listeners again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tgbNotification, notificationOnBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationOn
        flag 1 (0x2L): hasNotification
        flag 2 (0x4L): null
    flag mapping end*/
}
