package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class SdkDownloadStatus {
    var downloadStatus: Status? = null
    var errorCode: Int? = null
    var filePath: String? = null
    /**
     * Starts at 0; errorCode and filePath stay null until set.
     */
    var progress:Int = 0

    enum class Status {
        SUCCESS,
        FAILURE,
        INTERNET,
        PROGRESS,
    }
}
