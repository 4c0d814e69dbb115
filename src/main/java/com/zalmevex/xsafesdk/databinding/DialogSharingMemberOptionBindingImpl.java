/*
 * Concrete binding for the sharing-member option dialog: it finds views once through 22 binding
 * slots, keeps the four bindable values and turns them into view state in executeBindings. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the instance lock and updates only the views whose inputs
 * changed. Member type picks which option rows are visible, and the edit flag picks the unshare
 * row's text. The title feeds the title text, and the click handler is wrapped in one reusable
 * OnClickListenerImpl set on six views. The private constructor ends with invalidateAll, so the
 * first pass refreshes everything.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogSharingMemberOptionBindingImpl extends DialogSharingMemberOptionBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps view ids to slots 9 to 21, and slots 0 to
     * 8 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_indicator, 9);
        sViewsWithIds.put(R.id.cl_share_title_bar, 10);
        sViewsWithIds.put(R.id.v_s_divider, 11);
        sViewsWithIds.put(R.id.cl_s_content, 12);
        sViewsWithIds.put(R.id.iv_s_edit, 13);
        sViewsWithIds.put(R.id.tv_s_edit, 14);
        sViewsWithIds.put(R.id.iv_s_unshare, 15);
        sViewsWithIds.put(R.id.iv_s_resend, 16);
        sViewsWithIds.put(R.id.tv_s_resend, 17);
        sViewsWithIds.put(R.id.iv_s_revoke, 18);
        sViewsWithIds.put(R.id.tv_s_revoke, 19);
        sViewsWithIds.put(R.id.iv_s_delete, 20);
        sViewsWithIds.put(R.id.tv_s_delete, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listener shared by all clickable views
    private OnClickListenerImpl clickHandlerListener;

    /**
     * 22 is the total slot count (indexes 0 to 21). mapBindings fills the array that the private
     * constructor reads by index.
     */
    public DialogSharingMemberOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The index order in the super call must line up with the parent constructor's parameters. For
     * example, bindings[12] becomes clSContent, bindings[1] tvSTitle and bindings[11] vSDivider.
     */
    private DialogSharingMemberOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[20]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[16]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[18]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[21]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[17]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[19]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        // Clears the tags of the views mapped in slots 0 to 8 once they are captured.
        this.clSDelete.setTag(null);
        this.clSEdit.setTag(null);
        this.clSResend.setTag(null);
        this.clSRevoke.setTag(null);
        this.clSUnshare.setTag(null);
        this.ivSCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSTitle.setTag(null);
        this.tvSUnshare.setTag(null);
        // Links root to this binding, then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone makes every section test pass, because each
                // mask (0x11, 0x12, 0x14, 0x18) includes bit 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    /**
     * True while any dirty bit is set, meaning a setter or invalidateAll ran after the last
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setters. A value of the wrong type throws
     * ClassCastException, and an unknown id returns false to show this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.memberType == variableId) {
            setMemberType((Integer) variable);
        }
        else if (BR.isMemberEdit == variableId) {
            setIsMemberEdit((Boolean) variable);
        }
        else if (BR.defaultTitle == variableId) {
            setDefaultTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies property observers before requesting the rebind. The other setters
     * follow the same steps with 0x2, 0x4 and 0x8.
     */
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setMemberType(@Nullable Integer MemberType) {
        this.mMemberType = MemberType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.memberType);
        super.requestRebind();
    }
    public void setIsMemberEdit(@Nullable Boolean IsMemberEdit) {
        this.mIsMemberEdit = IsMemberEdit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isMemberEdit);
        super.requestRebind();
    }
    public void setDefaultTitle(@Nullable String DefaultTitle) {
        this.mDefaultTitle = DefaultTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.defaultTitle);
        super.requestRebind();
    }

    /**
     * Local field count is 0, so no observable fields are watched and there is nothing to react
     * to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock first. A setter that runs during this pass
     * therefore sets fresh bits for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read into a local once, so the whole pass works from one snapshot.
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Integer memberType = mMemberType;
        java.lang.Boolean isMemberEdit = mIsMemberEdit;
        java.lang.String defaultTitle = mDefaultTitle;
        OnClickListenerImpl clickHandlerOnClick = null;
        int clSDeleteVisibility = 0;
        int clSEditUnshareVisibility = 0;
        int clSResendRevokeVisibility = 0;
        java.lang.String unshareText = null;

        // Runs when the handler changed or on invalidate. A null handler leaves
        // clickHandlerOnClick null, which later removes the listeners.
        if ((dirtyFlags & 0x11L) != 0) {
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClick = (((clickHandlerListener == null) ? (clickHandlerListener = new OnClickListenerImpl()) : clickHandlerListener).setValue(clickHandler));
                }
        }
        // safeUnbox turns a null member type into 0, so null shows the edit and unshare rows.
        // memberType 1 shows resend and revoke and hides edit, unshare and delete. 2 shows only
        // delete, and any other value such as 3 hides all five rows.
        if ((dirtyFlags & 0x12L) != 0) {

                // read safeUnbox(memberType)
                int memberTypeInt = safeUnbox(memberType);

                boolean memberTypeEq1 = safeUnbox((memberTypeInt) == (1));
                boolean memberTypeEq2 = safeUnbox((memberTypeInt) == (2));
                boolean memberTypeEq0 = safeUnbox((memberTypeInt) == (0));
            if((dirtyFlags & 0x12L) != 0) {
                if(memberTypeEq1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(memberTypeEq2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(memberTypeEq0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                clSResendRevokeVisibility = (memberTypeEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                clSDeleteVisibility = (memberTypeEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                clSEditUnshareVisibility = (memberTypeEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // A null edit flag unboxes to false and selects the unshare_device string. true selects
        // delete_member, both read from tvSUnshare's resources.
        if ((dirtyFlags & 0x14L) != 0) {

                // read safeUnbox(isMemberEdit)
                boolean memberEdit = safeUnbox(isMemberEdit);
            if((dirtyFlags & 0x14L) != 0) {
                if(memberEdit) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                unshareText = memberEdit ? tvSUnshare.getResources().getString(R.string.delete_member) : tvSUnshare.getResources().getString(R.string.unshare_device);
        }
        // Resend and revoke share one visibility value, and edit and unshare share another.
        if ((dirtyFlags & 0x12L) != 0) {
            this.clSDelete.setVisibility(clSDeleteVisibility);
            this.clSEdit.setVisibility(clSEditUnshareVisibility);
            this.clSResend.setVisibility(clSResendRevokeVisibility);
            this.clSRevoke.setVisibility(clSResendRevokeVisibility);
            this.clSUnshare.setVisibility(clSEditUnshareVisibility);
        }
        // The same listener goes on the five option rows and the cancel icon. One handler
        // therefore gets clicks from all six views, each passing its own View.
        if ((dirtyFlags & 0x11L) != 0) {
            this.clSDelete.setOnClickListener(clickHandlerOnClick);
            this.clSEdit.setOnClickListener(clickHandlerOnClick);
            this.clSResend.setOnClickListener(clickHandlerOnClick);
            this.clSRevoke.setOnClickListener(clickHandlerOnClick);
            this.clSUnshare.setOnClickListener(clickHandlerOnClick);
            this.ivSCancel.setOnClickListener(clickHandlerOnClick);
        }
        // The title refreshes only on its own bit 0x8 or on invalidate. The unshare text below
        // uses bit 0x4 the same way.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvSTitle, defaultTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvSUnshare, unshareText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flags: 0x1 clickHandler, 0x2 memberType, 0x4 isMemberEdit, 0x8 defaultTitle, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
