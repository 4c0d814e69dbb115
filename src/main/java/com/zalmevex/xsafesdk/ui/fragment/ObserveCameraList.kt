/*
 * Chooses the cameras whose videos are paged for calendarTime, resets playback if the filter
 * changed, then hands each page to submitPagingData.
 */
package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TodayVideosFragment.observeCameraList() {
    // In single-camera mode only the camera matching selectedCameraSerial is kept. With no list or
    // no match, the loader is hidden and nothing is fetched.
    val cameraList = if (shouldShowFirstCameraOnly) {
        this.viewModel.cameraListLiveData.value?.let { list ->
            list.firstOrNull { it.deviceSerial == selectedCameraSerial }?.let {
                arrayListOf(it)
            } ?: run {
                handleLoader(false)
                return
            }
        } ?: run {
            handleLoader(false)
            return
        }
    } else {
        this.viewModel.cameraListLiveData.value ?: arrayListOf()
    }
    if (this.filterModified) {
        this.filterModified = false
        setPlaying(false)
        this.resetPlayer()
        this.mTodayVideo = null
    }
    this.videoViewModel.fetchPager(
        cameraList,
        this.calendarTime,
        recreate = this.reCreatePager
    )?.collectLatest { submitPagingData(it) }
    // collectLatest returns only once the flow ends, and a null pager skips it.
    if (this.reCreatePager) {
        this.reCreatePager = false
    }
}
