/*
 * Streams paged videos for one calendar date into the adapter, using the current cameras from
 * cameraListLiveData or an empty list. collectLatest drops work on an older page stream when a
 * newer one arrives.
 */
package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun VideoFragment.observeVideosForSelectedDate() {
        val size = calendarListData.size
        val selectedDatePosition = viewModel.selectedDatePosition
        // With 5 dates, a position of 5 or -1 falls back to the last date, index 4.
        if (selectedDatePosition >= 0 && selectedDatePosition < size) {
            viewModel.fetchPager(
                cameraViewModel.cameraListLiveData.value ?: arrayListOf(),
                calendarListData[viewModel.selectedDatePosition]
            )?.collectLatest {
                submitVideosForFirstDate(it)
            }
        } else {
            viewModel.fetchPager(
                cameraViewModel.cameraListLiveData.value ?: arrayListOf(),
                calendarListData[calendarListData.lastIndex]
            )?.collectLatest {
                submitVideosForLastDate(it)
            }
        }
    }
