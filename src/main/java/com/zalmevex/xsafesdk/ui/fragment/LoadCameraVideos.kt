/*
 * Loads paged videos for the fragment's camera and calendar time after resetting the video filter,
 * and does nothing when no camera model is set.
 */
package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class LoadCameraVideos(private val fragment: DeviceDetailsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.cameraDataModel ?: return
        fragment.videoViewModel.resetFilter()
        // collectLatest drops an unfinished submit once a newer page snapshot arrives.
        fragment.videoViewModel.fetchPager(arrayListOf(model), fragment.calendarTime)?.collectLatest { fragment.todayVideoAdapter?.submitData(it) }
    }
}
