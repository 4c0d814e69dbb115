/*
 * Sets the notification switch for one device with the given token and emits the service's
 * response once.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetCamStatusNotificationCollector(
  private val apiHelper: EzApiHelper,
  private val deviceSerial: String,
  private val token: String,
  private val enable: Int,
) {
  suspend operator fun invoke(flowCollector: FlowCollector<BaseResponseModel>) {
    // enable is an Int passed straight through, so this class checks none of its values.
    var result: BaseResponseModel = apiHelper.ezService.setNotifySwitch(deviceSerial, token, enable, "ezvizSetNotificationCameraOfflineAPI")
    flowCollector.emit(result)
  }
}
