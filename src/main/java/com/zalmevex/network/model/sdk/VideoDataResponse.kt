package com.zalmevex.network.model.sdk

import androidx.annotation.Keep
import com.zalmevex.network.model.BaseResponseModel

@Keep
class VideoDataResponse : BaseResponseModel() {
    /**
     * Null until assigned, not an empty list, so check before iterating.
     */
    var data: List<VideoData>? = null
}
