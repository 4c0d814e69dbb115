/*
 * Delegates long clicks to HomeActivity.consumeLongClick and returns its result, which tells
 * Android whether the click was consumed.
 */
package com.zalmevex.xsafesdk.ui.activity;

import android.view.View;

public final class HomeActivityLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return HomeActivity.consumeLongClick(view);
    }
}
