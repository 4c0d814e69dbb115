/*
 * Routes clicks in a notification status list to one of two static holder handlers. Each handler
 * takes the holder, the adapter, the device info and the clicked view, in that order. As with the
 * deleted-device router, no type is passed in. The two constructors differ only in whether the
 * holder or the adapter comes first, and that order sets the type.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

import com.zalmevex.xsafesdk.model.DeviceInfoModel;

public final class NotificationStatusClickListener implements View.OnClickListener {
    public final int type;
    public final NotificationStatusAdapter.NotificationStatusViewHolder holder;
    public final NotificationStatusAdapter adapter;
    public final DeviceInfoModel deviceInfo;

    // Argument order selects the handler: holder first for toggleAndNotify.
    public NotificationStatusClickListener(NotificationStatusAdapter.NotificationStatusViewHolder notificationStatusViewHolder, NotificationStatusAdapter notificationStatusAdapter, DeviceInfoModel deviceInfoModel) {
        this.type = 0;
        this.holder = notificationStatusViewHolder;
        this.adapter = notificationStatusAdapter;
        this.deviceInfo = deviceInfoModel;
    }

    // Adapter first for notifyUnsubscribe.
    public NotificationStatusClickListener(NotificationStatusAdapter notificationStatusAdapter, NotificationStatusAdapter.NotificationStatusViewHolder notificationStatusViewHolder, DeviceInfoModel deviceInfoModel) {
        this.type = 1;
        this.adapter = notificationStatusAdapter;
        this.holder = notificationStatusViewHolder;
        this.deviceInfo = deviceInfoModel;
    }

    @Override
    public final void onClick(View view) {
        // Type is only ever 0 or 1 here, since both constructors hard-code it, and 1 reaches the
        // default branch.
        switch (this.type) {
            case 0:
                NotificationStatusAdapter.NotificationStatusViewHolder.toggleAndNotify(this.holder, this.adapter, this.deviceInfo, view);
                return;
            default:
                NotificationStatusAdapter.NotificationStatusViewHolder.notifyUnsubscribe(this.holder, this.adapter, this.deviceInfo, view);
                return;
        }
    }
}
