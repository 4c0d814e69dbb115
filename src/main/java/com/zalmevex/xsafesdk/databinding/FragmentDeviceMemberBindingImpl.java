/*
 * Implements the member-list binding by keeping a bit mask of changed variables and applying only
 * the affected view updates when executeBindings runs. Each setter stores its value, sets its bit
 * and requests a rebind; invalidateAll sets one bit that every update block also tests, so the
 * first pass updates every view. hasMember switches between the member list and the empty-state
 * text, isScrolled shows or hides two views together, and the click handler is wrapped in a
 * reusable listener on the continue button. The mask is read and cleared under the object's lock
 * so a concurrent setter's bit is not lost.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentDeviceMemberBindingImpl extends FragmentDeviceMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6–12 of the bindings array; slots 0–5 are found through their
        // binding tags, and these are exactly the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 6);
        sViewsWithIds.put(R.id.nsv, 7);
        sViewsWithIds.put(R.id.tv_members, 8);
        sViewsWithIds.put(R.id.add_from_contacts, 9);
        sViewsWithIds.put(R.id.item_divider_1, 10);
        sViewsWithIds.put(R.id.add_manually, 11);
        sViewsWithIds.put(R.id.item_divider_2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 3 and 4 have no id, so these fields are their only references; both receive the
     * isScrolled visibility.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Cached wrapper reused across passes, so a new click handler only replaces its target instead
     * of allocating another listener.
     */
    private com.zalmevex.xsafesdk.databinding.FragmentDeviceMemberBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentDeviceMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.customViews.CustomItemInfo) bindings[9]
            , (com.zalmevex.xsafesdk.utils.customViews.CustomItemInfo) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            );
        // Tags on slots 0–5 are needed only to locate those views during mapping, and are cleared
        // once the references are held.
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.rvMembers.setTag(null);
        this.tvNoMember.setTag(null);
        setRootTag(root);
        // Without this first pass, the visibilities and button listener would keep their layout
        // defaults until each setter had been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone already satisfies the 0x9, 0xa and 0xc
                // masks tested in executeBindings.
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
        // Unknown ids return false so a generic caller can tell this layout lacks the variable; a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.hasMember == variableId) {
            setHasMember((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isScrolled == variableId) {
            setIsScrolled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasMember(@Nullable java.lang.Boolean HasMember) {
        this.mHasMember = HasMember;
        synchronized(this) {
            // Bits accumulate until the next pass, so several setter calls made before it are
            // applied together.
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
    public void setIsScrolled(@Nullable java.lang.Boolean IsScrolled) {
        this.mIsScrolled = IsScrolled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isScrolled);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is ever registered to
        // report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together under the lock means a setter racing with this pass leaves
        // its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasMember = mHasMember;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isScrolled = mIsScrolled;
        int rvMembersVisibility = 0;
        int tvNoMemberVisibility = 0;
        int dividerVisibility = 0;
        OnClickListenerImpl clickHandlerListener = null;

        // Example: after setHasMember(true) only bit 0x1 is set, so this block makes the list
        // VISIBLE and the empty text GONE, while the 0xa and 0xc blocks are skipped. A null
        // hasMember unboxes to false, giving the empty-state layout.
        if ((dirtyFlags & 0x9L) != 0) {

                boolean hasMemberValue = ViewDataBinding.safeUnbox(hasMember);
                if (hasMemberValue) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
                tvNoMemberVisibility = hasMemberValue ? View.GONE : View.VISIBLE;
                rvMembersVisibility = hasMemberValue ? View.VISIBLE : View.GONE;
        }
        // With a null handler the wrapper is left alone and clickHandlerListener stays null, so
        // the button's listener is cleared below.
        if ((dirtyFlags & 0xaL) != 0 && clickHandler != null) {

                // reuse the cached listener wrapper for clickHandler
                clickHandlerListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new com.zalmevex.xsafesdk.databinding.FragmentDeviceMemberBindingImpl.OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null isScrolled unboxes to false, hiding both slot views.
                boolean isScrolledValue = ViewDataBinding.safeUnbox(isScrolled);
                if (isScrolledValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                dividerVisibility = isScrolledValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Each view is written only when its own bits or the invalidate bit were dirty, so
            // unrelated setters cause no view calls.
            this.btnContinue.setOnClickListener(clickHandlerListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                  this.mboundView3.setVisibility(dividerVisibility);
                  this.mboundView4.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                    this.rvMembers.setVisibility(rvMembersVisibility);
                    this.tvNoMember.setVisibility(tvNoMemberVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the button's listener instead
            // of installing a wrapper with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only installed while value is non-null, so each click reaches the handler from the
            // latest pass.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasMember
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): isScrolled
        flag 3 (0x8L): null (invalidate all)
        flags 4-9: branch results of isScrolled and hasMember
    flag mapping end*/
}
