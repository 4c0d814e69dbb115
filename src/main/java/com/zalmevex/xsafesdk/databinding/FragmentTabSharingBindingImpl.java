/*
 * Binds the sharing tab. hasMember decides whether the member list or the empty-state container is
 * visible, and clickHandler becomes the share button's listener. Setters record a dirty bit under
 * the object lock and request a rebind. executeBindings takes and clears those bits and updates
 * only the views whose masks match, with 0x4 forcing every update. One reusable
 * OnClickListenerImpl wraps the handler, so the button gets the same listener object whenever a
 * handler is set.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentTabSharingBindingImpl extends FragmentTabSharingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expression take indices 4 and 5. Indices 0 to 3 are the bound
        // views, including the two id-less containers kept in mboundView0 and mboundView2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv__members_empty, 4);
        sViewsWithIds.put(R.id.tv_members_empty, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Empty-state container: visible when hasMember is false or null, gone when it is true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    // 0x1L hasMember, 0x2L clickHandler, 0x4L full rebind
    private long mDirtyFlags = -1L;
    public FragmentTabSharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each index 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            );
        this.btnShareDevices.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvSharingMembers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks 0x5 and 0x6, so the next pass sets the button
                // listener and both visibilities.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A wrong value type fails its cast.
        if (BR.hasMember == variableId) {
            setHasMember((Boolean) variable);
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
    public void setHasMember(@Nullable Boolean HasMember) {
        this.mHasMember = HasMember;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasMember);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock so setter bits raised during this pass
            // carry over.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasMember = mHasMember;
        int rvSharingMembersViewINVISIBLEViewGONE = 0;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        int mboundView2ViewGONEViewVISIBLE = 0;
        boolean hasMemberSwitcher = false;
        OnClickListenerImpl btnShareDevicesAndroidViewViewOnClickListenerClickHandler = null;

        // Example: hasMember = true gives mboundView2 GONE and rvSharingMembers VISIBLE. false or
        // null gives VISIBLE and INVISIBLE, so the list keeps its layout space while hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(hasMember)
            hasMemberSwitcher = androidx.databinding.ViewDataBinding.safeUnbox(hasMember);

            if ((dirtyFlags & 0x5L) != 0) {
                // Bits 0x50 and 0x28 go only into the local copy and overlap neither 0x5 nor 0x6.
                if(hasMemberSwitcher) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(hasMember) ? View.GONE : View.VISIBLE
            mboundView2ViewGONEViewVISIBLE = ((hasMemberSwitcher) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(hasMember) ? View.VISIBLE : View.INVISIBLE
            rvSharingMembersViewINVISIBLEViewGONE = ((hasMemberSwitcher) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null handler the local stays null, and the button's listener is cleared
            // below.
            if ((clickHandler) != (null)) {
                // reuse one listener wrapper that forwards to clickHandler
                if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null handler setValue returns the same wrapper instance, so a new
                // handler only changes what onClick forwards to.
                btnShareDevicesAndroidViewViewOnClickListenerClickHandler = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for a handler change or a full rebind, including when the handler became null.
            this.btnShareDevices.setOnClickListener(btnShareDevicesAndroidViewViewOnClickListenerClickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(mboundView2ViewGONEViewVISIBLE);
            this.rvSharingMembers.setVisibility(rvSharingMembersViewINVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value so a wrapper with nothing to forward to is never installed
         * as a listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the stored handler; value is not
            // null-checked here.
            this.value.onClick(arg0); 
        }
    }
}
