/*
 * Routes a task success result or a navigation item reselection to static HomeActivity handlers,
 * passing along the stored target.
 */
package com.zalmevex.xsafesdk.ui.activity;

import android.view.MenuItem;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;

import kotlin.jvm.functions.Function1;

public final class HomeActivityCallbackListener implements OnSuccessListener, NavigationBarView.OnItemReselectedListener {
    /**
     * Must be a Function1 when used for onSuccess and a HomeActivity when used for reselection,
     * since each callback casts it.
     */
    public final Object target;

    public HomeActivityCallbackListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        HomeActivity$handleLogout$2$1.invoke$lambda$0((Function1) this.target, obj);
    }

    @Override
    public final void onNavigationItemReselected(MenuItem menuItem) {
        HomeActivity.onNavItemReselected((HomeActivity) this.target, menuItem);
    }
}
