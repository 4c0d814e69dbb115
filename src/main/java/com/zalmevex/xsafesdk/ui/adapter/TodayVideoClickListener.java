/*
 * Routes clicks on a today-video row to the holder's root handler for type 0 or to its more
 * handler otherwise, passing the holder and the clicked view.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

public final class TodayVideoClickListener implements View.OnClickListener {
    public final int type;
    public final TodayVideoAdapter.TodayViewHolder holder;

    /**
     * The holder comes before the type, as in the package's other routers that hold only a holder
     * and a type.
     */
    public TodayVideoClickListener(TodayVideoAdapter.TodayViewHolder todayViewHolder, int i) {
        this.type = i;
        this.holder = todayViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TodayVideoAdapter.TodayViewHolder.onRootClick(this.holder, view);
                return;
            default:
                TodayVideoAdapter.TodayViewHolder.onMoreClick(this.holder, view);
                return;
        }
    }
}
