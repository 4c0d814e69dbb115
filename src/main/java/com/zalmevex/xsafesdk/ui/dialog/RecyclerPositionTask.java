/*
 * Captures a RecyclerView and a target position so a scroll can run later as a Runnable. The mode
 * picks whether the attachment-image dialog's helper or the splash fragment's tutorial helper
 * performs the scroll.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.ui.fragment.SplashFragment;

/** Runnable wrapper for recycler positioning tasks. */
public final class RecyclerPositionTask implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;
    public final int mode;

    public RecyclerPositionTask(RecyclerView recyclerView, int position, int mode) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 0 uses AttachmentImageDialog. Every other mode uses SplashFragment, with the same
        // view and position.
        if (mode == 0) {
            AttachmentImageDialog.scrollRecyclerTo(recyclerView, position);
        } else {
            SplashFragment.scrollTutorialToPosition(recyclerView, position);
        }
    }
}
