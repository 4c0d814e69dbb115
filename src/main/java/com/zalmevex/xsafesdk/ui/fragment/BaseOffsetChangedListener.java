/*
 * Forwards AppBarLayout scroll-offset changes to a static handler on HomeFragment or
 * TodayVideosFragment, picked by the kind given at construction.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import com.google.android.material.appbar.AppBarLayout;

public final class BaseOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final BaseFragment fragment;

    public BaseOffsetChangedListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener, com.google.android.material.appbar.AppBarLayout.BaseOnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Kind 0 goes to HomeFragment, and every other value, such as 1 or -1, goes to
        // TodayVideosFragment. The stored fragment must be of the matching class, or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                HomeFragment.onAppBarOffsetChanged((HomeFragment) this.fragment, appBarLayout, i);
                break;
            default:
                TodayVideosFragment.onAppBarOffsetChanged((TodayVideosFragment) this.fragment, appBarLayout, i);
                break;
        }
    }
}
