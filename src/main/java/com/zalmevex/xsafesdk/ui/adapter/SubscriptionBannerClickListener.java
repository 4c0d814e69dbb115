/*
 * Routes clicks on a subscription banner to the subscribe-button handler for type 0 or to the root
 * handler for any other type. Both handlers receive the adapter and a Kotlin Pair carried
 * unchanged from construction.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

import kotlin.Pair;

public final class SubscriptionBannerClickListener implements View.OnClickListener {
    public final int type;
    public final SubscriptionBannerAdapter adapter;
    /**
     * Raw Pair: its element types are not checked here, so the handlers decide what they read from
     * it.
     */
    public final Pair pair;

    public SubscriptionBannerClickListener(SubscriptionBannerAdapter subscriptionBannerAdapter, Pair pair, int i) {
        this.type = i;
        this.adapter = subscriptionBannerAdapter;
        this.pair = pair;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SubscriptionBannerAdapter.SubscriptionBannerViewHolder.onSubButtonClick(this.adapter, this.pair, view);
                return;
            default:
                SubscriptionBannerAdapter.SubscriptionBannerViewHolder.onRootClick(this.adapter, this.pair, view);
                return;
        }
    }
}
