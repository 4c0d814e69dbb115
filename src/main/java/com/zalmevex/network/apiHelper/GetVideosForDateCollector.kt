/*
 * Requests recorded videos for one device channel and date in a single paged query and emits the
 * response once.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.VideoDataResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetVideosForDateCollector(
  private val apiHelper: EzApiHelper,
  private val deviceSerial: String,
  private val date: String,
  private val channelNumber: Int,
  private val startTime: Long,
  private val endTime: Long,
  private val pageSize: Int,
) {
  suspend operator fun invoke(flowCollector: FlowCollector<VideoDataResponse>) {
    // The arguments are passed in constructor order, with startTime and endTime sent as given;
    // only one page of size pageSize is requested here.
    val videos: VideoDataResponse = apiHelper.ezService.getVideoByTime(deviceSerial, date, channelNumber, startTime, endTime, pageSize, "ezvizGetVideosForDateAPI")
    flowCollector.emit(videos)
  }
}
