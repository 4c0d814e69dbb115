/*
 * Routes checked-state changes from compound buttons to one of several static handlers, chosen by
 * an integer type given at construction. Unlike the click routers, each instance holds only one
 * object. Each handler receives that object first, followed by the button and its new checked
 * state unchanged. Cases 0 to 6 cover four list view holders, two dialogs and a custom layout, and
 * any other type goes to the default.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.widget.CompoundButton;

import com.zalmevex.xsafesdk.ui.dialog.NotificationScheduleDialog;
import com.zalmevex.xsafesdk.ui.dialog.NotificationStyleDialog;
import com.zalmevex.xsafesdk.utils.customViews.MemberCheckLayout;
import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    /**
     * Takes the target before the type, the reverse of the field order; the type alone decides how
     * target is cast in onCheckedChanged.
     */
    public CheckedChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                InactiveCameraAdapter.InactiveViewHolder.onCheckChanged((InactiveCameraAdapter.InactiveViewHolder) this.target, compoundButton, z);
                return;
            case 1:
                LockedDevicesAdapter.LockedDevicesViewHolder.onCheckChanged((LockedDevicesAdapter.LockedDevicesViewHolder) this.target, compoundButton, z);
                return;
            case 2:
                MyDeletedDevicesAdapter.DeletedDevicesViewHolder.onCheckedChanged((MyDeletedDevicesAdapter.DeletedDevicesViewHolder) this.target, compoundButton, z);
                return;
            case 3:
                ShareCameraAdapter.ShareHolder.onCheckChanged((ShareCameraAdapter.ShareHolder) this.target, compoundButton, z);
                return;
            case 4:
                NotificationScheduleDialog.onDayChecked((NotificationScheduleDialog) this.target, compoundButton, z);
                return;
            case 5:
                NotificationStyleDialog.onChipCheckedChanged((NotificationStyleDialog) this.target, compoundButton, z);
                return;
            case 6:
                MemberCheckLayout.onCheckChanged((MemberCheckLayout) this.target, compoundButton, z);
                return;
            // Any type other than 0 to 6 casts target to Chip, so a non-Chip target paired with
            // such a type throws ClassCastException on the first check change.
            default:
                Chip.a((Chip) this.target, compoundButton, z);
                return;
        }
    }
}
