/*
 * Routes clicks for a MyDevicesItemLayout to one of its two handlers. Type 0 handles the action
 * control, and any other type handles the whole item.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.view.View;

public final class MyDevicesItemClickListener implements View.OnClickListener {
    public final int type;
    public final MyDevicesItemLayout layout;

    public MyDevicesItemClickListener(MyDevicesItemLayout myDevicesItemLayout, int type) {
        this.type = type;
        this.layout = myDevicesItemLayout;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the action handler. Every other value, including mistakes, is handled as
        // an item click.
        switch (this.type) {
            case 0:
                MyDevicesItemLayout.onActionClick(this.layout, view);
                return;
            default:
                MyDevicesItemLayout.onItemClick(this.layout, view);
                return;
        }
    }
}
