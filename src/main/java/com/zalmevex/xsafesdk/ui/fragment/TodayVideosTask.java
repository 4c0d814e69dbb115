/*
 * Wraps one of two TodayVideosFragment control routines as a Runnable, so either can be run later.
 * The kind set at construction picks which one.
 */
package com.zalmevex.xsafesdk.ui.fragment;

/** Runnable wrapper for today videos tasks. */
public final class TodayVideosTask implements Runnable {
    public final TodayVideosFragment fragment;
    public final int kind;

    public TodayVideosTask(TodayVideosFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 runs runHandleControlTask. Every other kind runs runHideControlsTask.
        if (kind == 0) {
            TodayVideosFragment.runHandleControlTask(fragment);
        } else {
            TodayVideosFragment.runHideControlsTask(fragment);
        }
    }
}
