/*
 * Forwards scroll-position changes, with the new and old offsets, to a static handler on one of
 * two video list fragments. The kind stored at construction chooses the handler.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.view.View;

/** Scroll change listener for video list fragments. */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final BaseFragment fragment;
    public final int kind;

    public ScrollChangeListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Kind 0 needs the fragment to be a TodayVideosFragment, and any other kind a
        // VideoFragment. A mismatch throws ClassCastException on the first scroll event.
        if (kind == 0) {
            TodayVideosFragment.onFilterLayoutChange((TodayVideosFragment) fragment, view, scrollX, scrollY, oldScrollX, oldScrollY);
        } else {
            VideoFragment.onFilterScrollChanged((VideoFragment) fragment, view, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
