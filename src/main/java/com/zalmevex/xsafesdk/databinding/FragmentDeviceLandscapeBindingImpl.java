/*
 * Implements the landscape binding with one bindable value, type, which chooses the drawable of
 * ivSnapshot. setType records the value and marks it dirty. executeBindings maps 0 to ic_photo_bg,
 * 1 to ic_rect_rec_bg and any other value to null, then passes the result to setSrcDrawable. View
 * references come from mapping the root into eight slots: six by id and two, the root layout and
 * ivSnapshot, without the id table.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentDeviceLandscapeBindingImpl extends FragmentDeviceLandscapeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 2 to 7 of the eight-slot array. Slot 0 (parentLyt) and slot 1
        // (ivSnapshot) are resolved without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 2);
        sViewsWithIds.put(R.id.fl_exit_full, 3);
        sViewsWithIds.put(R.id.iv_exit_full, 4);
        sViewsWithIds.put(R.id.fl_dis_snapshot, 5);
        sViewsWithIds.put(R.id.iv_dis_snapshot, 6);
        sViewsWithIds.put(R.id.btm_fsc, 7);
    }

    public FragmentDeviceLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, so onFieldChange never triggers
        // a rebind.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.customViews.FullScreenControl) bindings[7]
            , (com.zalmevex.xsafesdk.utils.customViews.CameraCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the two views resolved by tag have their tags cleared here.
        this.ivSnapshot.setTag(null);
        this.parentLyt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. The 0x3 masks in executeBindings include it, so
                // a full pass recomputes the drawable even if type was never set.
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
        // Only BR.type is accepted; any other id returns false. A non-Integer value throws
        // ClassCastException at the cast.
        if (BR.type == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        // Stores the value, sets bit 0x1 under the lock, notifies observers and requests a rebind;
        // ivSnapshot changes on the next pass.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a setType made during this pass set its bit
        // again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;

        android.graphics.drawable.Drawable typeInt1IvSnapshotIcRectRecBgJavaLangObjectNull = null;
        android.graphics.drawable.Drawable typeInt0IvSnapshotIcPhotoBgTypeInt1IvSnapshotIcRectRecBgJavaLangObjectNull = null;
        boolean typeInt0 = false;
        boolean typeInt1 = false;
        int type0 = 0;

        // A null type unboxes to 0, so an unset type selects the photo drawable.
        if ((dirtyFlags & 0x3L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(type)
            type0 = androidx.databinding.ViewDataBinding.safeUnbox(type);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (0)
            typeInt0 = (type0) == (0);
            // Records the outcome of the type == 0 test in the local copy of the flags: 0x8 when
            // true, 0x4 when false. The type == 1 test and its drawable lookup therefore run only
            // when type is not 0.
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (1)
                typeInt1 = (type0) == (1);
                // For example, type 1 loads ic_rect_rec_bg, while type 2 or -1 leaves this local
                // null.
                if (typeInt1) {
                    typeInt1IvSnapshotIcRectRecBgJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSnapshot.getContext(), R.drawable.ic_rect_rec_bg);
                }
        }
        // Tracing type 0: typeInt0 is true, so ic_photo_bg is loaded here and the 0x4 branch above
        // was skipped. Tracing type 1: the drawable loaded in the 0x4 branch is chosen.
        if ((dirtyFlags & 0x3L) != 0) {



                // read (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (0) ? ic_photo_bg : (type == 1 ? ic_rect_rec_bg : null)
                typeInt0IvSnapshotIcPhotoBgTypeInt1IvSnapshotIcRectRecBgJavaLangObjectNull = ((typeInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSnapshot.getContext(), R.drawable.ic_photo_bg)) : (typeInt1IvSnapshotIcRectRecBgJavaLangObjectNull));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when type changed or a full pass was requested. The value passed may be
            // null for types other than 0 and 1.
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.ivSnapshot, typeInt0IvSnapshotIcPhotoBgTypeInt1IvSnapshotIcRectRecBgJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
        flag 2 (0x4L): (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (0) is false
        flag 3 (0x8L): (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (0) is true
    flag mapping end*/
}
