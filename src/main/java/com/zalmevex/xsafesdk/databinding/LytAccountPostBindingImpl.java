/*
 * Concrete binding for lyt_account_post that maps the inflated views into the parent's fields and
 * turns the three variables into view state. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock, recomputes
 * only the values whose inputs changed, and applies them. The click handler goes to the
 * inactive-devices container and the anchor image. Subscription type drives the visibility of the
 * other-info container and the unsubscribed-devices list, and show drives the camera list.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class LytAccountPostBindingImpl extends LytAccountPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_s_plan_post, 6);
        sViewsWithIds.put(R.id.tv_title_post, 7);
        sViewsWithIds.put(R.id.rv_sub_devices_post, 8);
        sViewsWithIds.put(R.id.tv_other_info_post, 9);
        sViewsWithIds.put(R.id.cl_bar_post, 10);
        sViewsWithIds.put(R.id.iv_dis_camera_post, 11);
        sViewsWithIds.put(R.id.tv_dis_camera_post, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;
    /**
     * Created lazily and reused, so changing the click handler retargets this one wrapper instead
     * of allocating a new listener.
     */
    private OnClickListenerImpl clickHandlerListener;

    public LytAccountPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LytAccountPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order; for example bindings[10]
        // is the bar container, as registered in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            );
        // Clears the tags mapBindings used to locate these views, leaving the tags free once
        // mapping is done.
        this.clInactiveDevicesPost.setTag(null);
        this.clInfoOtherPost.setTag(null);
        this.ivAnchorPost.setTag(null);
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.rvCameraListPost.setTag(null);
        this.rvUnSubDevicesPost.setTag(null);
        // setRootTag stores this binding on the root view so later lookups on that view find it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is the full-rebind bit; every mask tested in executeBindings (0x9, 0xa, 0xc) includes
     * it, so the next pass recomputes and applies every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including right after construction until the first
     * executeBindings runs.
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
     * Lets generic code set a variable by its BR id and returns false for ids this layout does not
     * declare; a value of the wrong type for a known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.subscriptionType == variableId) {
            setSubscriptionType((java.lang.Integer) variable);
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

    /**
     * Bit 0x1 marks subscription type as changed; notifyPropertyChanged informs observers of
     * BR.subscriptionType, and requestRebind schedules executeBindings.
     */
    @Override
    public void setSubscriptionType(@Nullable java.lang.Integer SubscriptionType) {
        this.mSubscriptionType = SubscriptionType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subscriptionType);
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
    public void setShow(@Nullable java.lang.Boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable fields are tracked and a field change never
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer subscriptionType = mSubscriptionType;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean show = mShow;
        OnClickListenerImpl clickListener = null;
        int unSubDevicesVisibility = 0;
        int infoOtherVisibility = 0;
        int cameraListVisibility = 0;

        // Mask 0x9 means subscription type changed or a full rebind. safeUnbox maps null to 0.
        // Type 2 shows the unsubscribed-devices list and the other-info container. Type 1 hides
        // both. Null, 0 or any other value shows other-info and hides the list.
        if ((dirtyFlags & 0x9L) != 0) {
            int subscriptionTypeValue = ViewDataBinding.safeUnbox(subscriptionType);
            boolean subscriptionTypeIntValue2 = subscriptionTypeValue == 2;
            boolean subscriptionTypeIntValue1 = subscriptionTypeValue == 1;
            if((dirtyFlags & 0x9L) != 0) {
                if(subscriptionTypeIntValue2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(subscriptionTypeIntValue1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            unSubDevicesVisibility = subscriptionTypeIntValue2 ? View.VISIBLE : View.GONE;
            infoOtherVisibility = subscriptionTypeIntValue1 ? View.GONE : View.VISIBLE;
        }
        // Mask 0xa means click handler changed or a full rebind. A null handler leaves
        // clickListener null, so the views below get a null listener and lose any earlier one.
        if ((dirtyFlags & 0xaL) != 0 && clickHandler != null) {
            if (clickHandlerListener == null) {
                clickHandlerListener = new OnClickListenerImpl();
            }
            clickListener = clickHandlerListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null show unboxes to false, which makes the camera list GONE.
            boolean showValue = ViewDataBinding.safeUnbox(show);
            if((dirtyFlags & 0xcL) != 0) {
                if(showValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            cameraListVisibility = showValue ? View.VISIBLE : View.GONE;
        }
        // Views are touched only for groups whose bits were set, so changing show alone leaves the
        // listeners and the other visibilities as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            this.clInactiveDevicesPost.setOnClickListener(clickListener);
            this.ivAnchorPost.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.clInfoOtherPost.setVisibility(infoOtherVisibility);
            this.rvUnSubDevicesPost.setVisibility(unSubDevicesVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rvCameraListPost.setVisibility(cameraListVisibility);
        }
    }
    // Dirty bits: 0x1 subscriptionType, 0x2 clickHandler, 0x4 show, 0x8 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Forwards clicks to the current handler; setValue returns null for a null handler, so callers
     * attach no listener rather than one that would throw on click.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener aValue) {
            value = aValue;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
