/*
 * Binds the notification schedule dialog's views to two variables, a click handler and an edit
 * flag, and tracks which of them changed in a bit mask. Each setter stores its value, sets its bit
 * under the instance lock and asks for a rebind. executeBindings then takes and clears the mask
 * and updates only the views whose inputs changed. The click handler reaches five views through
 * one cached wrapper, and the edit flag picks the title text, the save button text and whether the
 * delete text is shown.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmevex.wheelpicker.picker.TimeWheelPicker;
import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.chip.ChipGroup;

public class DialogNotificationScheduleBindingImpl extends DialogNotificationScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 7 to 19 of the twenty-slot array. Slots 0 to 6 are absent here, and
     * those are exactly the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.cl_title, 8);
        sViewsWithIds.put(R.id.nsv, 9);
        sViewsWithIds.put(R.id.divider_1, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.cl_time, 12);
        sViewsWithIds.put(R.id.tv_to, 13);
        sViewsWithIds.put(R.id.space1, 14);
        sViewsWithIds.put(R.id.space2, 15);
        sViewsWithIds.put(R.id.cl_wheel, 16);
        sViewsWithIds.put(R.id.divider_3, 17);
        sViewsWithIds.put(R.id.tv_days, 18);
        sViewsWithIds.put(R.id.chip_days, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout rootView;
    // listeners
    private OnClickListenerImpl clickHandlerListener;

    public DialogNotificationScheduleBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // The count 20 must be at least one more than the highest slot used, 19.
        this(bindings, root, mapBindings(bindings, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogNotificationScheduleBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. Slots are passed in the parent constructor's parameter
        // order.
        super(bindings, root, 0
            , (XsafeButton) bindingComponents[6]
            , (XsafeImageView) bindingComponents[3]
            , (ChipGroup) bindingComponents[19]
            , (ConstraintLayout) bindingComponents[12]
            , (ConstraintLayout) bindingComponents[8]
            , (TimeWheelPicker) bindingComponents[16]
            , (AppCompatCheckedTextView) bindingComponents[5]
            , (AppCompatCheckedTextView) bindingComponents[4]
            , (View) bindingComponents[10]
            , (View) bindingComponents[17]
            , (XsafeImageView) bindingComponents[7]
            , (NestedScrollView) bindingComponents[9]
            , (Space) bindingComponents[14]
            , (Space) bindingComponents[15]
            , (XsafeTextView) bindingComponents[1]
            , (XsafeTextView) bindingComponents[18]
            , (XsafeTextView) bindingComponents[2]
            , (XsafeTextView) bindingComponents[11]
            , (XsafeTextView) bindingComponents[13]
            );
        // Clearing tags on the slot 0 to 6 views and then calling setRootTag ties only the root to
        // this binding. invalidateAll comes last so the first pass sets every bound view.
        this.btnSave.setTag(null);
        this.cancel.setTag(null);
        this.ctvEnd.setTag(null);
        this.ctvStart.setTag(null);
        this.rootView = (ConstraintLayout) bindingComponents[0];
        this.rootView.setTag(null);
        this.title.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with 0x4, the flag tied to no variable. Both masks in executeBindings,
        // 0x5 and 0x6, contain 0x4, so a full invalidation rebinds both the listeners and the
        // edit-driven views.
        synchronized(this) {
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
        // Unknown ids return false and the value is ignored. A value of the wrong type fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.isEdit == variableId) {
            setIsEdit((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // The field is written before the bit is set, so a pass that sees 0x1 also reads the new
        // handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsEdit(@Nullable Boolean IsEdit) {
        // Same pattern with bit 0x2; null is allowed and is treated as false when bound.
        this.mIsEdit = IsEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEdit);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter called during this pass sets
        // a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEdit = mIsEdit;
        String isEditBtnSaveAndroidStringBtnDoneBtnSave = null;
        OnClickListenerImpl clickHandlerListener = null;
        View.OnClickListener clickHandler = mClickHandler;
        int isEditViewVISIBLEINVISIBLE = 0;
        String isEditTitleAndroidStringEditScheduleAddASchedule = null;

        // On bit 0x1 or 0x4, a non-null handler reuses the cached wrapper pointed at it. For null,
        // the local stays null and the views below lose their listener.
        if ((dirtyFlags & 0x5L) != 0) {
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerListener = this.clickHandlerListener;
                    if (clickHandlerListener == null) {
                        clickHandlerListener = new OnClickListenerImpl();
                        this.clickHandlerListener = clickHandlerListener;
                    }
                    clickHandlerListener = clickHandlerListener.setValue(clickHandler);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns null into false. Example: true gives the edit_schedule title,
                // btn_done text and a VISIBLE delete text. False or null gives add_a_schedule,
                // btn_save and INVISIBLE, which hides the delete text but keeps its space.
                boolean isEditUnboxed = ViewDataBinding.safeUnbox(isEdit);
                if((dirtyFlags & 0x6L) != 0) {
                    if(isEditUnboxed) {
                            dirtyFlags |= 0x140L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x28L;
                    }
                }
                // read isEdit? @string/edit_schedule:@string/add_a_schedule
                isEditTitleAndroidStringEditScheduleAddASchedule = ((isEditUnboxed) ? (title.getResources().getString(R.string.edit_schedule)) : (title.getResources().getString(R.string.add_a_schedule)));
                // read isEdit? @string/btn_done:@string/btn_save
                isEditBtnSaveAndroidStringBtnDoneBtnSave = ((isEditUnboxed) ? (btnSave.getResources().getString(R.string.btn_done)) : (btnSave.getResources().getString(R.string.btn_save)));
                // read isEdit? View.VISIBLE : View.INVISIBLE
                isEditViewVISIBLEINVISIBLE = ((isEditUnboxed) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // All five views share one wrapper, so a later handler change only swaps its target.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnSave.setOnClickListener(clickHandlerListener);
            this.cancel.setOnClickListener(clickHandlerListener);
            this.ctvEnd.setOnClickListener(clickHandlerListener);
            this.ctvStart.setOnClickListener(clickHandlerListener);
            this.tvDelete.setOnClickListener(clickHandlerListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.btnSave, isEditBtnSaveAndroidStringBtnDoneBtnSave);
            TextViewBindingAdapter.setText(this.title, isEditTitleAndroidStringEditScheduleAddASchedule);
            this.tvDelete.setVisibility(isEditViewVISIBLEINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Returns null for a null target, so no wrapper with nothing to forward to is attached;
         * otherwise it returns this.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through, so one handler can tell the five views apart.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): isEdit
        flag 2 (0x4L): null
    flag mapping end*/
}
