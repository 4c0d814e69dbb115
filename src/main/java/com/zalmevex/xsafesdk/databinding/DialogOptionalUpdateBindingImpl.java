/*
 * Binds the optional-update dialog layout to two variables, a days-left count and a click handler,
 * and pushes their values into the views when a rebind runs. setVariable and the setters store a
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The count becomes a formatted
 * subtitle, and one shared click listener goes to the later, now and cancel views. The flags are
 * only touched under a lock on this object, so a change made while a rebind runs stays marked for
 * the next pass.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogOptionalUpdateBindingImpl extends DialogOptionalUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by id go to fixed slots 5 to 9 of the array that mapBindings fills. Slots
        // 0 to 4 hold the root and the four views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.cl_title_bar, 6);
        sViewsWithIds.put(R.id.iv_download, 7);
        sViewsWithIds.put(R.id.cl_body, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.zalmevex.xsafesdk.databinding.DialogOptionalUpdateBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 means daysLeft changed, 0x2 means clickHandler changed and 0x4 means everything is
     * invalid. 0x8 and 0x10 are only set on the local copy inside executeBindings. Starting at -1L
     * sets every bit, so nothing is skipped before the first bind.
     */
    private long mDirtyFlags = -1L;

    public DialogOptionalUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the size of the bindings array and matches the slots 0 to 9 used in the cast list
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogOptionalUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            );
        // Each bound view has its tag set to null once it has been placed in its slot, so these
        // views carry no tag after construction.
        this.btnLater.setTag(null);
        this.btnNow.setTag(null);
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the views are filled even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks used in executeBindings, 0x5 and 0x6, so every binding
                // reruns on the next pass.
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
        if (BR.daysLeft == variableId) {
            // A value of the wrong type fails this cast with ClassCastException. An id matching
            // neither variable makes the method return false.
            setDaysLeft((Integer) variable);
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
    public void setDaysLeft(@Nullable Integer DaysLeft) {
        this.mDaysLeft = DaysLeft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change right away, but the views change only
        // when the requested executeBindings runs.
        notifyPropertyChanged(BR.daysLeft);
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

    /**
     * The local field count given to the superclass is 0, so no observable field is tracked and no
     * change is handled here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means that a setter running after this
        // point sets a fresh bit and requests its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer daysLeft = mDaysLeft;
        java.lang.String daysLeftJavaLangStringDaysDiaBtnNow = null;
        boolean daysLeftInt0 = false;
        java.lang.String tvSubTitleAndroidStringOptionalUpdateDescDaysLeftToUseApp = null;
        java.lang.String daysLeftInt0FlagMaskOffDaysFlagMaskLongDaysLeftInt0JavaLangStringToday = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.zalmevex.xsafesdk.databinding.DialogOptionalUpdateBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                    // read daysLeft <= 0
            daysLeftInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(daysLeft))  <= (0);
            if ((dirtyFlags & 0x5L) != 0) {
                // 0x10 marks the Today case and 0x8 the case where a days text is needed; only 0x8
                // is tested later.
                if(daysLeftInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null handler this local stays null, so the listeners on the three views
                // are cleared below. The wrapper is created on first use and then reused, with its
                // target updated to the current handler.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new com.zalmevex.xsafesdk.databinding.DialogOptionalUpdateBindingImpl.OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        // Runs only for a positive count: daysLeft 3 gives "3 days".
        if ((dirtyFlags & 0x8L) != 0) {
            // read daysLeft + " days"
            daysLeftJavaLangStringDaysDiaBtnNow = ((daysLeft)) + (" days");
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read (daysLeftInt0) ? "Today" : (daysLeftJavaLangStringDaysDiaBtnNow)
                daysLeftInt0FlagMaskOffDaysFlagMaskLongDaysLeftInt0JavaLangStringToday = daysLeftInt0 ? "Today" : daysLeftJavaLangStringDaysDiaBtnNow;
            // read @string/optional_update_desc
            tvSubTitleAndroidStringOptionalUpdateDescDaysLeftToUseApp = tvSubTitle.getResources().getString(R.string.optional_update_desc, daysLeftInt0FlagMaskOffDaysFlagMaskLongDaysLeftInt0JavaLangStringToday);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All three views share one listener, so the handler must tell them apart by the View
            // it receives.
            this.btnLater.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnNow.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, tvSubTitleAndroidStringOptionalUpdateDescDaysLeftToUseApp);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets executeBindings hand null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only installs a wrapper after giving it a non-null handler, so value
            // is set whenever a click arrives through these views.
            this.value.onClick(arg0);
        }
    }
}
