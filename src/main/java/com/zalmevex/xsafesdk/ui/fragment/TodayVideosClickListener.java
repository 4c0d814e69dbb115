/*
 * Lets one listener class back the many filter and sort controls of TodayVideosFragment. Each
 * instance stores a kind that selects which of seven static handlers gets the click and its view.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.view.View;

/** Click listener wrapper for today videos fragment actions. */
public final class TodayVideosClickListener implements View.OnClickListener {
    public final TodayVideosFragment fragment;
    public final int kind;

    public TodayVideosClickListener(TodayVideosFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 through 5 each map to their own handler. Kind 6, and any other value including
        // negatives, falls to the default branch and calls onFilterButtonClick.
        switch (kind) {
            case 0:
                TodayVideosFragment.onFilterSheetClick(fragment, view);
                break;
            case 1:
                TodayVideosFragment.onFilterClick(fragment, view);
                break;
            case 2:
                TodayVideosFragment.onFilterOptionClick(fragment, view);
                break;
            case 3:
                TodayVideosFragment.onClearFilterClick(fragment, view);
                break;
            case 4:
                TodayVideosFragment.onApplyFilterClick(fragment, view);
                break;
            case 5:
                TodayVideosFragment.onSortFilterClick(fragment, view);
                break;
            default:
                TodayVideosFragment.onFilterButtonClick(fragment, view);
                break;
        }
    }
}
