/*
 * Implements the manage-subscription binding by tracking which inputs changed in a bit mask and
 * pushing only those changes into the views. Bit 0x2 is the click handler, 0x4 is the recording
 * flag and 0x8 means rebind everything. Setters set their bit and ask for a rebind.
 * executeBindings later takes the mask under the object lock, clears it, and updates the back
 * button listener and the recording switch. Two kinds of view are involved: the root, ivBack and
 * swRecording carry layout tags and are found at bindings[0..2], while the other views are found
 * through their ids.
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

public class FragmentManageSubscriptionBindingImpl extends FragmentManageSubscriptionBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are left free for the
        // tagged root, ivBack and swRecording, and 20 is the highest slot, which is why
        // mapBindings is asked for 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.cl_plan_type, 6);
        sViewsWithIds.put(R.id.tv_plan_type, 7);
        sViewsWithIds.put(R.id.iv_calendar, 8);
        sViewsWithIds.put(R.id.tv_calendar, 9);
        sViewsWithIds.put(R.id.iv_camera, 10);
        sViewsWithIds.put(R.id.tv_camera_1, 11);
        sViewsWithIds.put(R.id.tv_plan_benefits_title, 12);
        sViewsWithIds.put(R.id.rv_benefits, 13);
        sViewsWithIds.put(R.id.tv_conds, 14);
        sViewsWithIds.put(R.id.tv_setting_title, 15);
        sViewsWithIds.put(R.id.cl_recording, 16);
        sViewsWithIds.put(R.id.cl_reset, 17);
        sViewsWithIds.put(R.id.si_reset, 18);
        sViewsWithIds.put(R.id.cl_cancel, 19);
        sViewsWithIds.put(R.id.si_cancel_subscription, 20);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * A single wrapper that is created lazily and reused on every bind, so rebinding does not
     * allocate a new listener each time.
     */
    private OnClickListenerImpl clickHandlerListener;

    public FragmentManageSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an Object array of 21 slots, using the
        // tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentManageSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot that sViewsWithIds or the layout tag gives that
        // view. For example, R.id.cl_cancel was put at 19, so bindings[19] becomes clCancel.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[20]
            , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[18]
            , (com.zalmevex.xsafesdk.utils.customViews.SwitchLayout) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            );
        // Clears the binding tags that were used to find these views, so the tags don't remain on
        // the views.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swRecording.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty right away, so the first frame shows the current values even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with only the "everything" bit 0x8.
                // Every check in executeBindings includes 0x8, so every branch runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including 0x8 from invalidateAll, means a rebind is still
            // waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a BR variable id to its typed setter. An id this layout does not declare leaves
        // variableSet false, which tells the caller the variable was not used.
        if (BR.planType == variableId) {
            setPlanType((Integer) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.recordingOn == variableId) {
            setRecordingOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanType(@Nullable Integer PlanType) {
        // Only stores the value; no dirty bit is set and no rebind is asked for, and
        // executeBindings never reads mPlanType.
        this.mPlanType = PlanType;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The lock keeps this bit from being lost if executeBindings is reading and clearing
            // the mask at the same moment.
            mDirtyFlags |= 0x2L;
        }
        // Lets registered property callbacks know about the change before the rebind is scheduled.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setRecordingOn(@Nullable java.lang.Boolean RecordingOn) {
        this.mRecordingOn = RecordingOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recordingOn);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the mask under the lock, so a setter that runs during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean recordingOn = mRecordingOn;
        java.lang.String recordingOnText = null;
        FragmentManageSubscriptionBindingImpl.OnClickListenerImpl clickHandlerOnClickListener = null;
        boolean recordingOnBoolean = false;

        // 0xa is 0x2 | 0x8: the listener is worked out again when the handler changed or when
        // everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    if (clickHandlerListener == null) { clickHandlerListener = new FragmentManageSubscriptionBindingImpl.OnClickListenerImpl();}
                    // setValue returns the shared wrapper; a null handler skips this block, so the
                    // listener stays null.
                    clickHandlerOnClickListener = clickHandlerListener.setValue(clickHandler);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read safeUnbox(recordingOn)
                recordingOnBoolean = androidx.databinding.ViewDataBinding.safeUnbox(recordingOn);
            if((dirtyFlags & 0xcL) != 0) {
                if(recordingOnBoolean) {
                        // 0x20 and 0x10 record in the local copy which branch of the ternary was
                        // taken; nothing later in this method reads them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read safeUnbox(recordingOn) ? @string/on : @string/off
                recordingOnText = swRecording.getResources().getString(recordingOnBoolean ? R.string.on : R.string.off);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null listener here removes any earlier listener from the back button.
            this.ivBack.setOnClickListener(clickHandlerOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Sends the switch state, the cloud_recording title and the on/off label to the
            // setBindingData helper. For example, recordingOn = true gives recordingOnBoolean true
            // and the R.string.on label.
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setBindingData(this.swRecording, recordingOnBoolean, this.swRecording.getResources().getString(R.string.cloud_recording), recordingOnText);
        }
    }
    /**
     * Wraps the handler that was bound, so the same view listener can forward clicks to whichever
     * handler is current.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value means a view is never given a wrapper whose onClick
            // would have nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * Starts as all ones; the constructor's call to invalidateAll then sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
