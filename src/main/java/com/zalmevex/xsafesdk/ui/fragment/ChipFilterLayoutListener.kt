package com.zalmevex.xsafesdk.ui.fragment

import android.view.View
import android.view.ViewTreeObserver
import com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding
import com.zalmevex.xsafesdk.utils.isLastVisible

/**
 * Global layout listener that controls the visibility of the "Show More" button based on filter chip layout.
 *
 * This listener observes the layout of filter chips and hides the "Show More" button when the last chip is visible.
 * It removes itself as a listener after execution to prevent repeated callbacks.
 *
 * @property binding Reference to the filter layout binding.
 */
class ChipFilterLayoutListener(private val binding: VideoFilterLayoutBinding) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Runs after the chip group is laid out, so isLastVisible checks real chip positions
        // inside the horizontal scroll view.
        binding.flMoreData.visibility = if (binding.cgFilter.isLastVisible(binding.hsvFilter)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Removing itself makes this a one-shot check; later relayouts leave the button as it is
        // unless the listener is added again.
        binding.cgFilter.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
