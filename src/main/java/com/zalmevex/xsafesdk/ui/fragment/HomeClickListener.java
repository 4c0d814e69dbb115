/*
 * Forwards clicks to one of two HomeFragment handlers chosen by kind.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 runs onSecondAppClick and every other kind runs onFirstAppClick, so the numbers
        // run opposite to the handler names.
        switch (this.kind) {
            case 0:
                HomeFragment.onSecondAppClick(this.fragment, view);
                break;
            default:
                HomeFragment.onFirstAppClick(this.fragment, view);
                break;
        }
    }
}
