package com.zalmevex.xsafesdk.ui.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.model.FilterModel
import com.zalmevex.xsafesdk.utils.VideoManager

class VideoPagingSource(
    private val videoManager: VideoManager,
    private val filterModel: FilterModel,
    private val cameraDataModel: ArrayList<CameraDataModel>?,
    private val timeInMillis: Long
) : PagingSource<Int, TodayVideo>() {
    override suspend fun load(params: LoadParams<Int>):
            LoadResult<Int, TodayVideo> {
        val page = params.key ?: 0

        return try {
            // Offset is page times loadSize, e.g. page 2 with loadSize 20 skips the first 40 rows.
            val data = videoManager.fetchDataForFilter(
                timeInMillis,
                filterModel,
                cameraDataModel,
                params.loadSize,
                page * params.loadSize
            )

            LoadResult.Page(
                data = data,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (data.size >= params.loadSize) page + 1 else null
            )
        } catch (e: Exception) {
            // Failures become an error result for the pager instead of propagating out of load.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(
        state: PagingState<Int, TodayVideo>
    ): Int? {
        // A refresh starts again at the first page: the screens hand a clip on by its row in the
        // whole list (TODAY_VIDEO_POS), and with no placeholders a list refreshed from the anchor's
        // page would begin there.
        return null
    }

}
