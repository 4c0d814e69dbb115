/*
 * Collects paging load states and, whenever one is NotLoading, updates the video fragment's list
 * status, refresh indicator and loader.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class LoadStateCollector(val fragment: VideoFragment) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        // Loading and Error states are ignored.
        if (value is LoadState.NotLoading) {
            fragment.lifecycleScope.launch(fragment.localMainScope) {
                // A null adapter counts as zero items.
                fragment.handleVideoListStatus((fragment.videoAdapter?.itemCount ?: 0) > 0)
                fragment.mBinding?.pullToRefresh?.isRefreshing = false
                fragment.handleLoader(false)
            }
        }
    }
}
