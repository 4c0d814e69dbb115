/*
 * Sends a click on an FAQ row to the root handler for type 0 or to the expand-icon handler for any
 * other type; both get the stored holder and the clicked view.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

public final class FaqClickListener implements View.OnClickListener {
    public final int type;
    public final FaqAdapter.FaqHolder holder;

    public FaqClickListener(FaqAdapter.FaqHolder faqHolder, int i) {
        this.type = i;
        this.holder = faqHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FaqAdapter.FaqHolder.onRootClick(this.holder, view);
                return;
            default:
                FaqAdapter.FaqHolder.onExpandIconClick(this.holder, view);
                return;
        }
    }
}
