/*
 * Routes clicks to one of six static handlers across several custom views and a date picker,
 * chosen by type. The untyped target is cast to the view class that type expects, and the clicked
 * view is passed along.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class ObjectClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ObjectClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The cast must match the type: 0 NotificationItemLayout, 1 OnBoardingToolBar, 2
        // TextInputSpinner, 3 TilLayout, 4 WifiSpinner. Any other value requires a
        // MaterialDatePicker, or the click throws ClassCastException.
        switch (this.type) {
            case 0:
                NotificationItemLayout.onFinishInflateClick((NotificationItemLayout) this.target, view);
                return;
            case 1:
                OnBoardingToolBar.onToolBarClick((OnBoardingToolBar) this.target, view);
                return;
            case 2:
                TextInputSpinner.onSpinnerClick((TextInputSpinner) this.target, view);
                return;
            case 3:
                TilLayout.onTilClick((TilLayout) this.target, view);
                return;
            case 4:
                WifiSpinner.onWifiSpinnerClick((WifiSpinner) this.target, view);
                return;
            default:
                MaterialDatePicker.b((MaterialDatePicker) this.target, view);
                return;
        }
    }
}
