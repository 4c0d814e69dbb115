/*
 * Watches paging load states and, once loading finishes, records whether any videos exist, shows a
 * subscription or no-videos banner when the list is empty, and clears the loading flag; other load
 * states change nothing.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class InitRvLoadStateCollector(private val fragment: DeviceDetailsFragment) : FlowCollector<LoadState> {
    override suspend fun emit(loadState: LoadState) {
        if (loadState is LoadState.NotLoading) {
            fragment.mBinding?.isVideoAvailable = (fragment.todayVideoAdapter?.itemCount ?: 0) > 0
            // A null adapter counts as no videos above but skips both banners here, since null ==
            // 0 is false.
            if (fragment.todayVideoAdapter?.itemCount == 0) {
                if (fragment.cameraDataModel?.isSubscribed == false) {
                    withContext(fragment.localMainScope) {
                        fragment.mBinding?.showBanner = true
                        fragment.handleSubBanner()
                    }
                } else {
                    withContext(fragment.localMainScope) {
                        fragment.handleNoVideosBanner()
                    }
                }
            }
            fragment.mBinding?.isLoading = false
        }
    }
}
