/*
 * Drives the notification settings tab from three Boolean variables. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose bit, or the full-rebind bit 0x10, is
 * set. Notification state sets the visibility of the "when" row and its label and the main
 * switch's text; camera state sets the camera switch; schedule state shows or hides the schedule
 * list and sets its switch. The constructor clears view tags and ends with invalidateAll, which
 * schedules the first full pass.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentTabNotificationBindingImpl extends FragmentTabNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and placed at indices 8
        // to 15 of the bindings array. Indices 0 to 7 hold the views the constructor reads for
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_s_notification, 8);
        sViewsWithIds.put(R.id.cl_notification, 9);
        sViewsWithIds.put(R.id.si_event_detection, 10);
        sViewsWithIds.put(R.id.tv_schedule_title, 11);
        sViewsWithIds.put(R.id.cl_ntf_schedule, 12);
        sViewsWithIds.put(R.id.btn_schedule, 13);
        sViewsWithIds.put(R.id.cl_ntf_style, 14);
        sViewsWithIds.put(R.id.si_ntf_style, 15);
    }
    // 0x1L notificationOn, 0x2L cameraOn, 0x4L scheduleOn, 0x10L full rebind
    private long mDirtyFlags = -1L;
    public FragmentTabNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 covers indices 0 to 15; mapBindings fills the array from the view tree
        // before the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTabNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[10]
            , (com.zalmevex.xsafesdk.utils.customViews.AccountItemLayout) bindings[15]
            , (com.zalmevex.xsafesdk.utils.customViews.SwitchLayout) bindings[4]
            , (com.zalmevex.xsafesdk.utils.customViews.SwitchLayout) bindings[1]
            , (com.zalmevex.xsafesdk.utils.customViews.SwitchLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            );
        // Once the bound views are held in fields their tags are cleared; setRootTag then ties
        // this binding to root.
        this.clNotificationWhen.setTag(null);
        this.clSchedule.setTag(null);
        this.nsvNotification.setTag(null);
        this.rvSchedule.setTag(null);
        this.swCamera.setTag(null);
        this.swNotification.setTag(null);
        this.swNtfSchedule.setTag(null);
        this.tvNotificationWhen.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit alone, so the first executeBindings
        // runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches each of the masks 0x11, 0x12 and
                // 0x14, so any per-variable bits already set add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction (-1) until an executeBindings pass clears the flags; any
            // setter call except setPersonOn makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.notificationOn == variableId) {
            setNotificationOn((Boolean) variable);
        }
        else if (BR.cameraOn == variableId) {
            setCameraOn((Boolean) variable);
        }
        else if (BR.scheduleOn == variableId) {
            setScheduleOn((Boolean) variable);
        }
        else if (BR.personOn == variableId) {
            setPersonOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationOn(@Nullable Boolean NotificationOn) {
        this.mNotificationOn = NotificationOn;
        synchronized(this) {
            // Set under the same lock executeBindings uses, so a bit set while a pass is running
            // survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notificationOn);
        super.requestRebind();
    }
    @Override
    public void setCameraOn(@Nullable Boolean CameraOn) {
        this.mCameraOn = CameraOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cameraOn);
        super.requestRebind();
    }
    @Override
    public void setScheduleOn(@Nullable Boolean ScheduleOn) {
        this.mScheduleOn = ScheduleOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.scheduleOn);
        super.requestRebind();
    }
    @Override
    public void setPersonOn(@Nullable Boolean PersonOn) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads mPersonOn, so this call changes no view.
        this.mPersonOn = PersonOn;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so the result is false for every field id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; the rest of the pass works from this local
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean notificationOn = mNotificationOn;
        Boolean cameraOn = mCameraOn;
        java.lang.String swCameraAndroidStringCamYesAndroidStringCamNoSwitcher = null;
        boolean cameraOnSwitcher = false;
        boolean scheduleOnSwitcher = false;
        java.lang.String swNtfScheduleAndroidStringYesAndroidStringNoSwitcher = null;
        int scheduleListViewGONEViewGONE = 0;
        java.lang.String swNotificationAndroidStringOnAndroidStringOffSwitcher = null;
        int clSchedulerViewGONEViewVISIBLE = 0;
        java.lang.Boolean scheduleOn = mScheduleOn;
        int clNotificationWhenViewVISIBLEViewGONE = 0;
        boolean notificationOnSwitcher = false;

        // Mask 0x11 is the notificationOn bit or the full-rebind bit. Example: after
        // setNotificationOn(false) alone the flags are 0x1, so this block and the matching apply
        // block run, and the camera and schedule blocks are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(notificationOn)
            notificationOnSwitcher = androidx.databinding.ViewDataBinding.safeUnbox(notificationOn);

            // Branch bits go only into the local copy. Every later check in this method tests
            // 0x11, 0x12 or 0x14, which none of these bits overlap.
            if ((dirtyFlags & 0x11L) != 0) {
                if(notificationOnSwitcher) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
                // clSchedule gets GONE whenever this block runs, whatever notificationOn holds.
                clSchedulerViewGONEViewVISIBLE = android.view.View.GONE;
                // safeUnbox turns a null Boolean into false, so null hides the row and its label
                // the same way false does.
                clNotificationWhenViewVISIBLEViewGONE = ((notificationOnSwitcher) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(notificationOn) ? @string/on : @string/off
            swNotificationAndroidStringOnAndroidStringOffSwitcher = ((notificationOnSwitcher) ? (this.swNotification.getResources().getString(R.string.on)) : (this.swNotification.getResources().getString(R.string.off)));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(cameraOn)
            cameraOnSwitcher = androidx.databinding.ViewDataBinding.safeUnbox(cameraOn);
            if ((dirtyFlags & 0x12L) != 0) {
                if(cameraOnSwitcher) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(cameraOn) ? @string/yes : @string/no
            swCameraAndroidStringCamYesAndroidStringCamNoSwitcher = ((cameraOnSwitcher) ? (this.swCamera.getResources().getString(R.string.yes)) : (this.swCamera.getResources().getString(R.string.no)));
        }
        // Example: scheduleOn = true gives the yes string and rvSchedule VISIBLE; false or null
        // gives the no string and GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(scheduleOn)
            scheduleOnSwitcher = androidx.databinding.ViewDataBinding.safeUnbox(scheduleOn);
            if ((dirtyFlags & 0x14L) != 0) {
                if(scheduleOnSwitcher) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(scheduleOn) ? @string/yes : @string/no
            swNtfScheduleAndroidStringYesAndroidStringNoSwitcher = ((scheduleOnSwitcher) ? (this.swNtfSchedule.getResources().getString(R.string.yes)) : (this.swNtfSchedule.getResources().getString(R.string.no)));
            scheduleListViewGONEViewGONE = ((scheduleOnSwitcher) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only after all values are computed, and only when the same mask shows
        // their source changed or a full rebind is pending.
        if ((dirtyFlags & 0x11L) != 0) {
            this.clNotificationWhen.setVisibility(clNotificationWhenViewVISIBLEViewGONE);
            this.clSchedule.setVisibility(clSchedulerViewGONEViewVISIBLE);
            // Hands the switch state, the fixed title string and the on/off text chosen above to
            // setBindingData.
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setBindingData(this.swNotification, (notificationOnSwitcher), this.swNotification.getResources().getString(R.string.get_notification), swNotificationAndroidStringOnAndroidStringOffSwitcher);
            this.tvNotificationWhen.setVisibility(clNotificationWhenViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.rvSchedule.setVisibility(scheduleListViewGONEViewGONE);
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setBindingData(this.swNtfSchedule, (scheduleOnSwitcher), this.swNtfSchedule.getResources().getString(R.string.schedule_notification_title), swNtfScheduleAndroidStringYesAndroidStringNoSwitcher);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The camera switch gets its state, a fixed title and the yes/no text chosen in the
            // 0x12 block.
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setBindingData(this.swCamera, (cameraOnSwitcher), this.swCamera.getResources().getString(R.string.camera_goes_offline), swCameraAndroidStringCamYesAndroidStringCamNoSwitcher);
        }
    }
}
