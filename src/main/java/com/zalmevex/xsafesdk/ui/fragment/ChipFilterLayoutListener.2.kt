/*
 * Sets the visibility of flMoreData once, on the first layout pass after registration: hidden when
 * cgFilter.isLastVisible(hsvFilter) holds, shown otherwise.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.view.View
import android.view.ViewTreeObserver
import com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding
import com.zalmevex.xsafesdk.utils.isLastVisible

class ChipFilterLayoutListener(
    private val binding: VideoFilterLayoutBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.flMoreData.visibility = if (binding.cgFilter.isLastVisible(
                binding.hsvFilter
            )
        ) View.GONE else View.VISIBLE
        // Unregistering here keeps later layouts from repeating the check.
        binding.cgFilter.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
