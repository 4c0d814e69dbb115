/*
 * Handles clicks on a video filter layout by passing its binding, not a fragment, to a static
 * scroll helper. The kind chooses TodayVideosFragment's or VideoFragment's helper.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.view.View;

import com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding;

/** Click listener wrapper for video filter layout actions. */
public final class VideoFilterClickListener implements View.OnClickListener {
    public final VideoFilterLayoutBinding binding;
    public final int kind;

    public VideoFilterClickListener(VideoFilterLayoutBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 scrolls the filter row to its end. Any other kind scrolls it back to its start.
        if (kind == 0) {
            TodayVideosFragment.scrollFilterToEnd(binding, view);
        } else {
            VideoFragment.scrollFilterToStart(binding, view);
        }
    }
}
