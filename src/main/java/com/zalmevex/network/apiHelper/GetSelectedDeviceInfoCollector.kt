/*
 * Fetches device info for one device through apiHelper.ezService and emits that single result into
 * the given flow collector.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.BaseEzModel
import com.zalmevex.network.model.sdk.DeviceInfoMain
import kotlinx.coroutines.flow.FlowCollector

internal class GetSelectedDeviceInfoCollector(
  private val apiHelper: EzApiHelper,
  private val deviceModel: BaseEzModel,
) {
  suspend operator fun invoke(flowCollector: FlowCollector<DeviceInfoMain>) {
    // Every request field comes from deviceModel, so its serial, key, token, version and client
    // values must be set before invoke runs.
    var deviceInfo: DeviceInfoMain = apiHelper.ezService.getSdkDeviceInfo(deviceModel.deviceSerial, deviceModel.appKey, deviceModel.accessToken, deviceModel.osVersion, deviceModel.netType, deviceModel.sdkVersion, deviceModel.featureCode, deviceModel.clientType,
      "ezvizGetSelectedDeviceInfoAPI")
    flowCollector.emit(deviceInfo)
  }
}
