/*
 * Binds two nullable Boolean variables, isCamEdit and isCamShared, to an item layout. The edit
 * flag swaps which of two image views is shown; the shared flag shows or hides a RecyclerView and
 * picks a share or unshare label. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates only the views whose inputs changed. Bit 0x1 tracks isCamEdit, 0x2 tracks isCamShared,
 * and 0x4 forces a full refresh.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class AdapterItemsBindingImpl extends AdapterItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slot in the bindings array;
        // slots 5, 6 and 7 match the casts in the private constructor, while slots 1 to 4 hold
        // views with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.fl_img, 6);
        sViewsWithIds.put(R.id.tv_member_nm, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 8 views indexed by
        // slot, with slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.nameinitialscircleimageview.NameInitialsCircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            );
        // Views with expressions were located by their layout tags during mapping; those tags are
        // reset to null once the views are held in fields.
        this.ivContactProf.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameICI.setTag(null);
        this.rvCameraOp.setTag(null);
        this.tvPermissionShare.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, which falls inside both masks 0x5 and 0x6, so the first
        // executeBindings pass writes all four bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the single bit that
                // both update groups test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set, meaning executeBindings has
            // not yet run since the last setter or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than the two handled here; a non-Boolean value
        // makes the cast throw ClassCastException.
        if (BR.isCamEdit == variableId) {
            setIsCamEdit((Boolean) variable);
        }
        else if (BR.isCamShared == variableId) {
            setIsCamShared((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCamEdit(@Nullable Boolean IsCamEdit) {
        this.mIsCamEdit = IsCamEdit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this bindable property, then schedules executeBindings to run
        // later rather than updating views immediately.
        notifyPropertyChanged(BR.isCamEdit);
        super.requestRebind();
    }
    @Override
    public void setIsCamShared(@Nullable Boolean IsCamShared) {
        this.mIsCamShared = IsCamShared;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCamShared);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setter running during this pass
        // sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCamEdit = mIsCamEdit;
        java.lang.Boolean isCamShared = mIsCamShared;
        int ivContactProfVisibility = 0;
        int nameICIVisibility = 0;
        boolean booleanValueIsCamEdit = false;
        java.lang.String tvPermissionShareText = null;
        boolean booleanValueIsCamShared = false;
        int rvCameraOpVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null isCamEdit leaves the value false. For example, null or false gives
                // ivContactProf VISIBLE and nameICI GONE, while true gives the reverse.
                if (isCamEdit != null) {
                    // read isCamEdit.booleanValue()
                    booleanValueIsCamEdit = isCamEdit.booleanValue();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(booleanValueIsCamEdit) {
                        dirtyFlags |= 0x410L;
                }
                else {
                        dirtyFlags |= 0x208L;
                }
            }


                // read isCamEdit.booleanValue() ? View.GONE : View.VISIBLE
                ivContactProfVisibility = ((booleanValueIsCamEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isCamEdit.booleanValue() ? View.VISIBLE : View.GONE
                nameICIVisibility = ((booleanValueIsCamEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, isCamShared true shows rvCameraOp and uses the unshare_device string; false
        // or null hides it with GONE and uses share_device.
        if ((dirtyFlags & 0x6L) != 0) {



                if (isCamShared != null) {
                    // read isCamShared.booleanValue()
                    booleanValueIsCamShared = isCamShared.booleanValue();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(booleanValueIsCamShared) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xA0L;
                }
            }

                // read isCamShared.booleanValue() ? View.VISIBLE : View.GONE
                rvCameraOpVisibility = ((booleanValueIsCamShared) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read isCamShared.booleanValue() ? @string/unshare_device : @string/share_device
                tvPermissionShareText = ((booleanValueIsCamShared) ? (tvPermissionShare.getResources().getString(R.string.unshare_device)) : (tvPermissionShare.getResources().getString(R.string.share_device)));
        }
        // View writes come after every value is computed and run only for the groups whose bits
        // were set in the snapshot.
        if ((dirtyFlags & 0x5L) != 0) {


                this.ivContactProf.setVisibility(ivContactProfVisibility);

                this.nameICI.setVisibility(nameICIVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                this.rvCameraOp.setVisibility(rvCameraOpVisibility);


                // The binding adapter skips setText when the new text has the same contents as the
                // current text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPermissionShare, tvPermissionShareText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCamEdit
        flag 1 (0x2L): isCamShared
        flag 2 (0x4L): null
    flag mapping end*/
}
