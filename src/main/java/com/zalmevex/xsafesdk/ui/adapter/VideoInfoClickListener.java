/*
 * Routes clicks on a video info row to the holder's root handler for type 0 or to its more handler
 * for any other type, handing over the holder and the clicked view.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

public final class VideoInfoClickListener implements View.OnClickListener {
    public final int type;
    public final VideoInfoAdapter.VideoInfoHolder holder;

    public VideoInfoClickListener(VideoInfoAdapter.VideoInfoHolder videoInfoHolder, int i) {
        this.type = i;
        this.holder = videoInfoHolder;
    }

    @Override
    public final void onClick(View view) {
        // There is no range check on type, so a negative or large value acts like 1.
        switch (this.type) {
            case 0:
                VideoInfoAdapter.VideoInfoHolder.onRootClick(this.holder, view);
                return;
            default:
                VideoInfoAdapter.VideoInfoHolder.onMoreClick(this.holder, view);
                return;
        }
    }
}
