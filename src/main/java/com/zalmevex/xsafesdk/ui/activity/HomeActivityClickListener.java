/*
 * Sends a view click to one of two static HomeActivity handlers, picked by an integer set at
 * construction.
 */
package com.zalmevex.xsafesdk.ui.activity;

import android.view.View;

public final class HomeActivityClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public HomeActivityClickListener(HomeActivity homeActivity, int i) {
        this.action = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Zero picks the profile menu handler; any other value picks the logout handler.
        if (this.action != 0) {
            HomeActivity.onLogoutMenuClick(this.activity, view);
        } else {
            HomeActivity.onProfileMenuClick(this.activity, view);
        }
    }
}
