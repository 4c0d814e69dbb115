/*
 * Forwards every navigation destination change from a NavController, with its controller,
 * destination and arguments bundle, unchanged to the static BaseActivity.handleDestinationChanged
 * handler.
 */
package com.zalmevex.xsafesdk.ui.activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class HomeDestinationChangedListener implements NavController.OnDestinationChangedListener {
    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        BaseActivity.handleDestinationChanged(navController, navDestination, bundle);
    }
}
