/*
 * Lets one View.OnClickListener class serve many different click sites. Each instance stores an
 * integer type plus two untyped objects, and onClick uses the type to pick a static handler. It
 * casts the two objects to whatever that handler expects and passes the clicked view last. The
 * type fixes the meaning of target and argument, so a caller must pair the right type with the
 * right objects at construction. All fields are final, so that pairing cannot change later. The
 * handlers live on the adapters, view holders, fragments and custom views themselves; this class
 * only routes to them.
 */
package com.zalmevex.xsafesdk.ui.adapter;

import android.view.View;

import com.zalmevex.xsafesdk.ui.fragment.DeviceDetailsFragment;
import com.zalmevex.xsafesdk.ui.fragment.FeedbackFormFragment;
import com.zalmevex.xsafesdk.utils.customViews.TextInputSpinner;
import com.zalmevex.xsafesdk.utils.customViews.WifiSpinner;
import com.google.android.material.snackbar.Snackbar;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Selects the handler: values 0 to 9 each have their own case, and every other value falls to
     * the default.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Nothing is checked here, so a type paired with the wrong objects only shows up as a
     * ClassCastException when the view is clicked.
     */
    public AdapterClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FeedbackAttachmentAdapter.ImageViewHolder.onAttachmentClick((FeedbackAttachmentAdapter) this.target, (FeedbackAttachmentAdapter.ImageViewHolder) this.argument, view);
                return;
            case 1:
                HomeScreenAdapter.ViewHolder.onItemClick((HomeScreenAdapter.ViewHolder) this.target, (HomeScreenAdapter) this.argument, view);
                return;
            case 2:
                PaymentHistoryAdapter.FooterItemViewHolder.onFooterClick((PaymentHistoryAdapter) this.target, (PaymentHistoryAdapter.FooterItemViewHolder) this.argument, view);
                return;
            case 3:
                TodayVideoAdapter.TodayViewHolder.onBookmarkClick((TodayVideoAdapter) this.target, (TodayVideoAdapter.TodayViewHolder) this.argument, view);
                return;
            case 4:
                VideoAdapter.VideoHolder.onBookmarkClick((VideoAdapter) this.target, (VideoAdapter.VideoHolder) this.argument, view);
                return;
            case 5:
                VideoDateAdapter.ViewHolder.onItemClick((VideoDateAdapter) this.target, (VideoDateAdapter.ViewHolder) this.argument, view);
                return;
            case 6:
                // Case 6 is the one case whose argument is a View rather than an adapter, holder
                // or string, so this handler receives two views: the stored one and the clicked
                // one.
                DeviceDetailsFragment.onPtzViewClicked((DeviceDetailsFragment) this.target, (View) this.argument, view);
                return;
            case 7:
                FeedbackFormFragment.onTagChipCloseClick((FeedbackFormFragment) this.target, (String) this.argument, view);
                return;
            case 8:
                TextInputSpinner.SpinnerAdapter.WifiHolder.handleRowClick((TextInputSpinner) this.target, (TextInputSpinner.SpinnerAdapter.WifiHolder) this.argument, view);
                return;
            case 9:
                WifiSpinner.WifiAdapter.WifiHolder.onItemClick((WifiSpinner.WifiAdapter) this.target, (WifiSpinner.WifiAdapter.WifiHolder) this.argument, view);
                return;
            default:
                // Any type outside 0 to 9 lands here, casting target to Snackbar and argument to
                // View.OnClickListener.
                Snackbar.a((Snackbar) this.target, (View.OnClickListener) this.argument, view);
                return;
        }
    }
}
