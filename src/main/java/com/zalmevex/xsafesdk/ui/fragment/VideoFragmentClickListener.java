/*
 * Click listener that forwards a view click to one of seven static VideoFragment handlers, chosen
 * by a selector fixed at construction.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.view.View;

public final class VideoFragmentClickListener
  implements View.OnClickListener
{
  // Picks which VideoFragment click action runs.
  public final int selector;
  /**
   * Fragment passed to whichever handler runs, together with the clicked view.
   */
  public final VideoFragment fragment;

  public VideoFragmentClickListener(VideoFragment videoFragment, int selector)
  {
    this.selector = selector;
    this.fragment = videoFragment;
  }

  @Override
  public final void onClick(View view)
  {
    switch (selector) {
    // Any selector outside 0 to 5, such as 6 or -1, falls through to the time slot chip handler.
    default:
      VideoFragment.handleTimeSlotChipClick(fragment, view);
      return;

    case 5:
     VideoFragment.handleStorageFilterClick(fragment, view);
      return;

    case 4:
      VideoFragment.handleCameraFilterClick(fragment, view);
      return;

    case 3:
      VideoFragment.handleBookMarkClick(fragment, view);
      return;

    case 2:
     VideoFragment.handleDurationSortClick(fragment, view);
      return;

    case 1:
     VideoFragment.handleSortFilterClick(fragment, view);
      return;

    case 0:
      VideoFragment.handleDetectionFilterClick(fragment, view);
    return;
    }
  }
}
