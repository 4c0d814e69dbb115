/*
 * Wraps one of two HomeLandscapeFragment tasks as a Runnable so it can be posted or scheduled.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public final class HomeLandscapeRunnable implements Runnable {
    public final int kind;
    public final HomeLandscapeFragment fragment;

    public HomeLandscapeRunnable(HomeLandscapeFragment homeLandscapeFragment, int i) {
        this.kind = i;
        this.fragment = homeLandscapeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls onPostedRun; every other kind calls onDelayedRun.
        switch (this.kind) {
            case 0:
                HomeLandscapeFragment.onPostedRun(this.fragment);
                return;
            default:
                HomeLandscapeFragment.onDelayedRun(this.fragment);
                return;
        }
    }
}
