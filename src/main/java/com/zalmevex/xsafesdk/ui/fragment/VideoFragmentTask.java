/*
 * Wraps one of two VideoFragment routines as a Runnable for later execution. The kind stored at
 * construction selects which routine runs.
 */
package com.zalmevex.xsafesdk.ui.fragment;

/** Runnable wrapper for video fragment tasks. */
public final class VideoFragmentTask implements Runnable {
    public final VideoFragment fragment;
    public final int kind;

    public VideoFragmentTask(VideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 calls onReloadVideos. Every other kind calls onInternetConnected.
        if (kind == 0) {
            VideoFragment.onReloadVideos(fragment);
        } else {
            VideoFragment.onInternetConnected(fragment);
        }
    }
}
