/*
 * Forwards clicks on a deleted-device row to one of two static handlers on its view holder, and
 * both receive the same model, holder and clicked view. There is no type parameter: the
 * constructor chosen, told apart only by argument order, fixes the type as 0 or 1.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

import com.zalmevex.xsafesdk.model.DeletedDeviceModel;

public final class DeletedDeviceClickListener implements View.OnClickListener {
    public final int type;
    public final DeletedDeviceModel model;
    public final MyDeletedDevicesAdapter.DeletedDevicesViewHolder holder;

    // Argument order selects the handler: model first for the root click.
    public DeletedDeviceClickListener(DeletedDeviceModel deletedDeviceModel, MyDeletedDevicesAdapter.DeletedDevicesViewHolder deletedDevicesViewHolder) {
        this.type = 0;
        this.model = deletedDeviceModel;
        this.holder = deletedDevicesViewHolder;
    }

    // Holder first for the arrow click.
    public DeletedDeviceClickListener(MyDeletedDevicesAdapter.DeletedDevicesViewHolder deletedDevicesViewHolder, DeletedDeviceModel deletedDeviceModel) {
        this.type = 1;
        this.holder = deletedDevicesViewHolder;
        this.model = deletedDeviceModel;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 is tested, so type 1 reaches the arrow handler through the default branch.
        switch (this.type) {
            case 0:
                MyDeletedDevicesAdapter.DeletedDevicesViewHolder.onRootClicked(this.model, this.holder, view);
                return;
            default:
                MyDeletedDevicesAdapter.DeletedDevicesViewHolder.onArrowClicked(this.model, this.holder, view);
                return;
        }
    }
}
