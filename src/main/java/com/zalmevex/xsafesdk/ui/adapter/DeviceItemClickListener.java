/*
 * Routes clicks for two device lists that take the same shape of arguments: a caller-supplied
 * listener, the bound item and the view holder. Type 0 casts them for the plain device list with
 * DeviceData, and any other type casts them for the share-features list with
 * DeviceSharingFeatures.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.database.dataBase.model.DeviceData;
import com.zalmevex.xsafesdk.model.DeviceSharingFeatures;

public final class DeviceItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object listener;
    public final Object item;
    public final RecyclerView.ViewHolder holder;

    /**
     * The holder is kept as RecyclerView.ViewHolder and cast to the concrete holder for its type
     * only when clicked.
     */
    public DeviceItemClickListener(Object obj, Object obj2, RecyclerView.ViewHolder viewHolder, int i) {
        this.type = i;
        this.listener = obj;
        this.item = obj2;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeviceListAdapter.DeviceViewHolder.handleClick((DeviceListAdapter.OnItemClickListener) this.listener, (DeviceData) this.item, (DeviceListAdapter.DeviceViewHolder) this.holder, view);
                return;
            default:
                DeviceShareFeaturesListAdapter.DeviceViewHolder.handleClick((DeviceShareFeaturesListAdapter.OnItemClickListener) this.listener, (DeviceSharingFeatures) this.item, (DeviceShareFeaturesListAdapter.DeviceViewHolder) this.holder, view);
                return;
        }
    }
}
