/*
 * Submits feedback as multipart form data through apiService.submitFeedback and emits the response
 * into the given collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * type, issueType and description arrive as ready-built RequestBody values, and fileParts is
 * forwarded as given, even when it is empty.
 */
suspend fun BaseUrlApiHelper.emitSubmitFeedbackMultiPart(
    flow: FlowCollector<BaseResponseModel>,
    accessToken: String,
    timestamp: Long,
    deviceId: String,
    type: RequestBody,
    issueType: RequestBody,
    description: RequestBody,
    fileParts: List<MultipartBody.Part>
) {
    flow.emit(
        apiService.submitFeedback(
            accessToken,
            "ANDROID",
            timestamp,
            deviceId,
            type,
            issueType,
            description,
            fileParts,
            "feedback"
        )
    )
}
