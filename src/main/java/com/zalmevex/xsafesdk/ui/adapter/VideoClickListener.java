/*
 * Routes clicks on a video row: type 0 calls the holder's root handler and any other type calls
 * its more handler, each with the holder and the clicked view.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

public final class VideoClickListener implements View.OnClickListener {
    public final int type;
    public final VideoAdapter.VideoHolder holder;

    public VideoClickListener(VideoAdapter.VideoHolder videoHolder, int i) {
        this.type = i;
        this.holder = videoHolder;
    }

    @Override
    public final void onClick(View view) {
        // Type is final, so a holder that needs both root and more clicks takes two instances.
        switch (this.type) {
            case 0:
                VideoAdapter.VideoHolder.onRootClick(this.holder, view);
                return;
            default:
                VideoAdapter.VideoHolder.onMoreClick(this.holder, view);
                return;
        }
    }
}
