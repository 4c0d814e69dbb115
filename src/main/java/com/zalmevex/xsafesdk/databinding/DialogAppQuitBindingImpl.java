/*
 * Binds one click listener to the close icon and both quit buttons of an inflated quit dialog, on
 * top of the abstract DialogAppQuitBinding that holds the view references. The public constructor
 * has mapBindings collect the layout's views into a 9-slot array, and the private one passes those
 * slots to the base class and marks a full rebind. setClickHandler, also reached through
 * setVariable with BR.clickHandler, sets a bit in mDirtyFlags under the instance lock and requests
 * a rebind. executeBindings later reads and clears those bits under the same lock and pushes the
 * listener to the three views.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogAppQuitBindingImpl extends DialogAppQuitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slot in the bindings array; slot 0 is the root, and slots 1 to 3
        // are the close icon and the two quit buttons, the views that get listeners, so they are
        // not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.iv_error, 6);
        sViewsWithIds.put(R.id.quit_des, 7);
        sViewsWithIds.put(R.id.cl_quit_btns, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogAppQuitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root at 0, the three listener views at 1 to 3, and the five
        // ID-only views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAppQuitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quitCancel.setTag(null);
        this.quitConfirm.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the field's initial all-ones value with 0x2, so the first pass sets listeners
        // even if setClickHandler is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickHandler is handled; any other id returns false, and a value that is not an
        // OnClickListener fails the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // The field is written before the dirty bit is set, so the pass started by requestRebind
        // reads the new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a handler set while this pass runs raises
        // a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the clickHandler bit and the full-rebind bit; for example, the
        // constructor leaves 0x2, and setClickHandler(h) then makes it 0x3. Either bit leads here.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the local stays null, so all three views get
                // setOnClickListener(null) and lose any earlier listener.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.quitCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.quitConfirm.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards each click to the handler stored by the last setValue; setValue returns null for a
     * null handler, so callers never receive a wrapper with nothing to forward to.
     */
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
