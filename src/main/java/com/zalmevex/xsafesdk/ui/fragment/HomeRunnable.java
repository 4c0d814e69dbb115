/*
 * Runs one HomeFragment coach-mark check step or a UI refresh, the choice fixed by kind at
 * construction.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public final class HomeRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;

    public HomeRunnable(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 invoke the checkAddCoachMark and checkLiveFeedCoachMark steps; any other
        // kind calls refreshUi.
        switch (this.kind) {
            case 0:
                HomeFragment$checkAddCoachMark$1.invoke$lambda$0(this.fragment);
                return;
            case 1:
                HomeFragment$checkLiveFeedCoachMark$1.invoke$lambda$1(this.fragment);
                return;
            default:
                HomeFragment.refreshUi(this.fragment);
                return;
        }
    }
}
