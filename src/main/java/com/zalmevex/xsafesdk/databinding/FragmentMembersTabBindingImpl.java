/*
 * Implements the members-tab binding with a dirty-bit mask: 0x1 is the member-present flag, 0x2 is
 * the click handler and 0x4 means rebind everything. Setters store the value, set their bit and
 * ask for a rebind. executeBindings takes the mask and clears it under the lock. It then shows
 * either the member list or the empty-state container, never both, and attaches the share button's
 * listener. Slots 0 to 3 of the bindings array hold tagged views, and slots 4 to 6 come from the
 * id map.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentMembersTabBindingImpl extends FragmentMembersTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 follow the four tagged views: the root (0), rvMembers (1), the empty-state
        // container (2) and btnShareDevice (3).
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The empty-state container that has no id; it can only be reached through its tag at slot 2.
     */
    @NonNull
    private final ConstraintLayout mboundView2;
    private OnClickListenerImpl clickHandlerListener;

    public FragmentMembersTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots because 6 is the highest index used by the tags or by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMembersTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices must match the slot layout described above. For example, bindings[1] is
        // rvMembers and bindings[3] is btnShareDevice.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        this.btnShareDevice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvMembers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the "everything" bit; both masks checked in executeBindings include
                // 0x4, so every view is refreshed.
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
        // Known ids go to their setters; any other id makes the method return false.
        if (BR.hasMember == variableId) {
            setHasMember((java.lang.Boolean) variable);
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
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Set under the lock so this bit is not lost while executeBindings is swapping the
            // mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setHasMember(@Nullable java.lang.Boolean HasMember) {
        this.mHasMember = HasMember;
        synchronized(this) {
            // Setting bit 0x1 will refresh both visibilities on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasMember);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the mask and resets it, so a setter called from here on is handled
            // in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasMember = mHasMember;
        int emptyViewVisibility = 0;
        int rvMembersVisibility = 0;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean hasMemberBoolean = false;
        FragmentMembersTabBindingImpl.OnClickListenerImpl clickHandlerOnClickListener = null;

        // 0x5 is 0x1 | 0x4. For example, with hasMember null, safeUnbox gives false, so the empty
        // container is VISIBLE and the list is GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(hasMember)
                hasMemberBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasMember);
            if((dirtyFlags & 0x5L) != 0) {
                if(hasMemberBoolean) {
                        // 0x50 and 0x28 only record which branch was taken in the local copy;
                        // nothing below reads them.
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

                // read safeUnbox(hasMember) ? View.GONE : View.VISIBLE
                emptyViewVisibility = ((hasMemberBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(hasMember) ? View.VISIBLE : View.GONE
                rvMembersVisibility = ((hasMemberBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is 0x2 | 0x4: the listener is rebuilt when the handler changes or when everything
        // was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    if (clickHandlerListener == null) { clickHandlerListener = new FragmentMembersTabBindingImpl.OnClickListenerImpl();}
                    // The one wrapper is reused; for a null handler this line does not run and the
                    // listener stays null.
                    clickHandlerOnClickListener = clickHandlerListener.setValue(clickHandler);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null value takes any earlier click listener off the share button.
            this.btnShareDevice.setOnClickListener(clickHandlerOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both visibilities come from the same boolean, so the empty state and the list always
            // take opposite states.
            this.mboundView2.setVisibility(emptyViewVisibility);
            this.rvMembers.setVisibility(rvMembersVisibility);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null instead of the wrapper when there is no handler, so onClick never calls
            // through a null delegate.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * All ones until invalidateAll in the constructor replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
