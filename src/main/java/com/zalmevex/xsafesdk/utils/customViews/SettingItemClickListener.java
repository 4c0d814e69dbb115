/*
 * Routes clicks for a SettingItemLayout to either its main setting handler (type 0) or its
 * secondary handler (any other type).
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.view.View;

public final class SettingItemClickListener implements View.OnClickListener {
    public final int type;
    public final SettingItemLayout layout;

    public SettingItemClickListener(SettingItemLayout settingItemLayout, int type) {
        this.type = type;
        this.layout = settingItemLayout;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches the main handler. Every other value is treated as the secondary click.
        switch (this.type) {
            case 0:
                SettingItemLayout.onSettingClick(this.layout, view);
                return;
            default:
                SettingItemLayout.onSettingSecondaryClick(this.layout, view);
                return;
        }
    }
}
