/*
 * Sends an alarm setting for one device channel through apiHelper.ezService and emits the
 * service's reply once.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.EZBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetAlarmCollector(
  private val apiHelper: EzApiHelper,
  private val deviceSerial: String,
  private val channelNumber: Int,
  private val enabled: String,
  private val days: Int,
) {
  suspend operator fun invoke(flowCollector: FlowCollector<EZBaseModel>) {
    // deviceSerial and channelNumber are each passed twice, in the first, second, fourth and fifth
    // positions, with enabled and days in between.
    var result: EZBaseModel = apiHelper.ezService.sendAlarm(deviceSerial, channelNumber, enabled, deviceSerial, channelNumber, days, "ezvizSetADAlarmAPI")
    flowCollector.emit(result)
  }
}
