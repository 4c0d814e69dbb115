/*
 * Routes clicks for a SwitchLayout to its switch handler (type 0) or its whole layout handler (any
 * other type).
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.view.View;

public final class SwitchLayoutClickListener implements View.OnClickListener {
    public final int type;
    public final SwitchLayout layout;

    public SwitchLayoutClickListener(SwitchLayout switchLayout, int type) {
        this.type = type;
        this.layout = switchLayout;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the switch handler. Every other value falls to the layout click.
        switch (this.type) {
            case 0:
                SwitchLayout.onSwitchClick(this.layout, view);
                return;
            default:
                SwitchLayout.onLayoutClick(this.layout, view);
                return;
        }
    }
}
