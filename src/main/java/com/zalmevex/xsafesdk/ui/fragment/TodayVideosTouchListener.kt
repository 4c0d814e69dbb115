package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import android.content.res.Configuration
import android.view.TextureView
import com.zalmevex.xsafesdk.utils.OnSwipeTouchListener

/**
 * Gesture listener for interacting with the video playback surface.
 *
 * Supports:
 * - Double tap to leave landscape mode or reset the hide timer
 * - Swipe left/right for video navigation
 * - Pinch/zoom scaling
 * - Single tap to show/hide controls
 *
 * @property context UI context used for config checks
 * @property fragment Reference to host fragment
 * @property view TextureView on which gestures are detected
 */
class TodayVideosTouchListener(
    private val context: Context,
    private val fragment: TodayVideosFragment, view: TextureView?
) : OnSwipeTouchListener(context, view, false, true) {

    override fun singleTap() {

        // `!= false` lets a null flag or binding through. Taps act unless video is known to be
        // unavailable.
        if (fragment.mBinding?.isVideoAvailable != false) {
            if (fragment.mBinding?.isPortrait == false) fragment.mBinding?.seekBar?.showThumb = true
            // A null isShow is treated as shown, so the tap sets it to false.
            fragment.mBinding?.tlVideoView?.isShow =
                !(fragment.mBinding?.tlVideoView?.isShow ?: true)
            fragment.resetHideTimer()
        }
    }

    override fun scaleUI(scaleFactor: Float) {

        if (fragment.mBinding?.isVideoAvailable != false) {
            fragment.mBinding?.tlVideoView?.zoomScale = scaleFactor
        }
    }

    override fun onSwipeLeft() {
        if (fragment.mBinding?.isVideoAvailable != false && fragment.mBinding?.isPortrait != true) {

            if (context.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                // Position 0 is the limit for playNext, and the last index is the limit for
                // playPrevious.
                if (fragment.playingItemPos != 0) {
                    fragment.playNext()
                }
            }
        }
    }

    override fun onSwipeRight() {
        if (fragment.mBinding?.isVideoAvailable != false && fragment.mBinding?.isPortrait != true) {

            if (context.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                // With a null adapter the limit is 0, so playPrevious never runs. With 5 items it
                // runs from positions 0 through 3.
                if (fragment.playingItemPos < (fragment.todayVideoAdapter?.itemCount?.minus(1)
                        ?: 0)
                ) {
                    fragment.playPrevious()
                }
            }
        }
    }

    // On double tap, if no video is available or in portrait mode, reset the hide timer.
    // If in landscape mode, then invoke the callback to request to go in portrait mode.
    override fun doubleTap() {
        if (fragment.mBinding?.isVideoAvailable == false || fragment.mBinding?.isPortrait == true) {
            fragment.resetHideTimer()
        } else {
            // In landscape mode, ask the video layout to leave it.
            if (context.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // false asks the layout to leave landscape. Nothing happens if no listener is set.
                fragment.mBinding?.tlVideoView?.orientationListener?.invoke(false)
            }
        }
    }
}
