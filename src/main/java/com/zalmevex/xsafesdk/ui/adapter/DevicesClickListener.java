/*
 * Routes clicks on a MyDevicesAdapter row to one of two static holder handlers, passing the holder
 * and the clicked view.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

public final class DevicesClickListener implements View.OnClickListener {
    public final int type;
    public final MyDevicesAdapter.DevicesViewHolder holder;

    public DevicesClickListener(MyDevicesAdapter.DevicesViewHolder devicesViewHolder, int i) {
        this.type = i;
        this.holder = devicesViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 picks the item handler and every other value picks the more handler, so only zero
        // versus non-zero matters.
        switch (this.type) {
            case 0:
                MyDevicesAdapter.DevicesViewHolder.onItemClicked(this.holder, view);
                return;
            default:
                MyDevicesAdapter.DevicesViewHolder.onMoreClicked(this.holder, view);
                return;
        }
    }
}
