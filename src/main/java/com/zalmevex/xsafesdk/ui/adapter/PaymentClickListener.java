/*
 * Routes clicks in a payment history list to the payment holder's item handler or its action
 * handler, passing the adapter, the holder and the clicked view.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

public final class PaymentClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentHistoryAdapter adapter;
    public final PaymentHistoryAdapter.PaymentViewHolder holder;

    public PaymentClickListener(PaymentHistoryAdapter paymentHistoryAdapter, PaymentHistoryAdapter.PaymentViewHolder paymentViewHolder, int i) {
        this.type = i;
        this.adapter = paymentHistoryAdapter;
        this.holder = paymentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 picks the item handler; any other value, not just 1, picks the action
        // handler.
        switch (this.type) {
            case 0:
                PaymentHistoryAdapter.PaymentViewHolder.onItemClick(this.adapter, this.holder, view);
                return;
            default:
                PaymentHistoryAdapter.PaymentViewHolder.onActionClick(this.adapter, this.holder, view);
                return;
        }
    }
}
