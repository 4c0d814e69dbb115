/*
 * Rethrows a video-query failure wrapped by NetworkUtils.wrapException; the Nothing type means the
 * flow ends without emitting any videos.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.VideoDataResponse
import app.error.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal class GetVideosForDateExceptionHandler {
  suspend operator fun invoke(flowCollector: FlowCollector<VideoDataResponse>, throwable: Throwable): Nothing = throw NetworkUtils.wrapException(throwable, null)
}
