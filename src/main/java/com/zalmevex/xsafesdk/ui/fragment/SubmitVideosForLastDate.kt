/*
 * Submits a paging stream to videoAdapter, suspending in submitData; skipped while the adapter is
 * null.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.paging.PagingData
import com.zalmevex.database.dataBase.model.videos.TodayVideo

internal suspend fun VideoFragment.submitVideosForLastDate(todayVideo: PagingData<TodayVideo>) {
        videoAdapter?.submitData(todayVideo)

    }
