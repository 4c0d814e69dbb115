package com.zalmevex.xsafesdk.ui.fragment

import androidx.paging.PagingData
import com.zalmevex.database.dataBase.model.videos.TodayVideo

/** Submit PagingData to the adapter asynchronously.
 * @param pagingData New PagingData source */
suspend fun TodayVideosFragment.submitPagingData(pagingData: PagingData<TodayVideo>) {
    // A null adapter drops the data without error.
    todayVideoAdapter?.submitData(pagingData)
}
