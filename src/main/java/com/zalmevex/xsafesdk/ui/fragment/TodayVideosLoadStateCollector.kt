package com.zalmevex.xsafesdk.ui.fragment

import androidx.paging.LoadState
import com.zalmevex.xsafesdk.utils.safePeek
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that reacts when videos finish loading from Paging Library.
 *
 * Responsibilities:
 * - Handles loader visibility
 * - Detects whether any videos are available
 * - Starts playback if applicable
 * - Cleans up player when no videos available
 * - Handles paged filter modifications
 *
 * @property fragment The fragment managing the screen.
 */
class TodayVideosLoadStateCollector(private val fragment: TodayVideosFragment) :
    FlowCollector<LoadState> {

    override suspend fun emit(loadStates: LoadState) {

        // Only NotLoading acts. Loading and Error states pass through without touching the loader
        // or the player.
        val currentState = loadStates is LoadState.NotLoading

        if (currentState) {

            // A null adapter counts as zero items, which ends in resetPlayer below.
            val itemCount = fragment.todayVideoAdapter?.itemCount ?: 0
            val isAvailable = itemCount > 0

            fragment.handleLoader(false)
            fragment.mBinding?.isVideoAvailable = isAvailable
            fragment.mBinding?.tlVideoView?.isVideoAvailable = isAvailable

            // -1 means "no saved position", both when the key is absent and when arguments is
            // null.
            val savedPosition =
                fragment.arguments?.getInt("TODAY_VIDEO_POS", -1) ?: -1

            /* If the filter is modified or the playing position is out of range,
             * play the saved position, or else the first item in the list. */
            if (fragment.videoViewModel.isFilterModified() || fragment.playingItemPos >= itemCount) {
                fragment.playingItemPos =
                    if (savedPosition > -1) savedPosition
                    else 0
                // Removing the key makes the saved position apply once. A later reset falls back
                // to 0.
                fragment.arguments?.remove("TODAY_VIDEO_POS")
            }

            // Play the video, if there is at least one item in the list and
            // the current position is below the item count.
            if (isAvailable && itemCount > fragment.playingItemPos) {
                // A saved position past the end is not clamped. For example, position 5 with 3
                // items fails the check above, so nothing plays.
                fragment.mTodayVideo = fragment.todayVideoAdapter?.safePeek(fragment.playingItemPos)
                fragment.playVideo()
            }

            if (!isAvailable) {
                fragment.resetPlayer()
            }
        }
    }
}
