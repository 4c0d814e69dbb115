/*
 * Maps clicks on a CustomSnackBar to its primary, secondary or tertiary click handler, chosen by
 * type, always passing the clicked view.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.view.View;

public final class SnackBarClickListener implements View.OnClickListener {
    public final int type;
    public final CustomSnackBar snackBar;

    public SnackBarClickListener(CustomSnackBar customSnackBar, int type) {
        this.type = type;
        this.snackBar = customSnackBar;
    }

    @Override
    public final void onClick(View view) {
        // 0 is primary and 1 is secondary. Every other value, not only 2, is handled as the
        // tertiary click.
        switch (this.type) {
            case 0:
                CustomSnackBar.onPrimaryViewClick(this.snackBar, view);
                return;
            case 1:
                CustomSnackBar.onSecondaryViewClick(this.snackBar, view);
                return;
            default:
                CustomSnackBar.onTertiaryViewClick(this.snackBar, view);
                return;
        }
    }
}
