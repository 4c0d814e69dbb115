/*
 * Binds an adapter item layout in which three clickable views share one click handler and a camera
 * list is shown or hidden by a Boolean. Setters record which input changed as a bit in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits under the lock, then
 * updates only the views whose mask matches. Bit 0x2 marks the click handler, 0x4 the show flag
 * and 0x8 a full refresh, so masks 0xa and 0xc each include the full-refresh bit.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class AdapterUnSubscribeBindingImpl extends AdapterUnSubscribeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are located by id, and each value is the view's slot in
     * the bindings array; for example R.id.fl_camera_list lands in slot 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_bar, 4);
        sViewsWithIds.put(R.id.iv_dis_camera, 5);
        sViewsWithIds.put(R.id.tv_dis_camera, 6);
        sViewsWithIds.put(R.id.fl_camera_list, 7);
    }
    // variables
    private OnClickListenerImpl mClickHandlerListener;

    public AdapterUnSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array to slots 0–7, which must cover every index the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterUnSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a fixed slot, so reordering the superclass parameters without reordering
        // the slots binds the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        // Resets the view tags that the layout carried for mapping, before setRootTag records this
        // binding on the root.
        this.btnSubscribeDevice.setTag(null);
        this.clInactiveDevices.setTag(null);
        this.ivAnchor.setTag(null);
        this.rvCameraList.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings applies both the
        // listeners and the list visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; earlier bits are still covered
                // because 0x8 is in both masks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isPostPaid == variableId) {
            setIsPostPaid((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.show == variableId) {
            setShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPostPaid(@Nullable java.lang.Boolean IsPostPaid) {
        this.mIsPostPaid = IsPostPaid;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets only the click bit, so the next pass reassigns the listeners without touching
            // the list visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable java.lang.Boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            // Example: setShow(false) leaves the flags at 0x4; 0x4 & 0xc is non-zero, so the list
            // goes GONE, while 0x4 & 0xa is zero, so the listeners are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked because the local field count is 0, so nothing reports
        // a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter racing with this pass sets fresh bits
            // for the next rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean show = mShow;
        OnClickListenerImpl clickHandlerAndroidViewViewOnClickListener = null;
        int showViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xaL) != 0) {
                // A null handler leaves the wrapper variable null, and the calls below then remove
                // the listeners.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerAndroidViewViewOnClickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new OnClickListenerImpl()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // a null show counts as false and hides the list
                boolean showSafeUnbox = ViewDataBinding.safeUnbox(show);
            if((dirtyFlags & 0xcL) != 0) {
                if(showSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                showViewVISIBLEViewGONE = ((showSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All three views receive the same wrapper instance, or null.
            this.btnSubscribeDevice.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.clInactiveDevices.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.ivAnchor.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rvCameraList.setVisibility(showViewVISIBLEViewGONE);
        }
    }

    /**
     * One wrapper is kept per binding and repointed on each handler change rather than allocated
     * again.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the listeners; a non-null
            // return means value is set whenever onClick runs.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
