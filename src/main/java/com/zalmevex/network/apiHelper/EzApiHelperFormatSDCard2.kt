/*
 * Unpacks every field of a FormatReqModel into ezService.formatDisk and emits the single
 * EzvizResModel it returns to the collecting flow.
 */
package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.sdk.EzvizResModel
import com.zalmevex.network.model.sdk.FormatReqModel
import kotlinx.coroutines.flow.FlowCollector

/*
 * This file sends the formatSDCard request for EzApiHelper and emits its response.
 */

private suspend fun FlowCollector<EzvizResModel>.emitFormatSDCard(
    apiHelper: EzApiHelper,
    formatReqModel: FormatReqModel
) {
    // The thirteen fields are passed by position, so their order must match formatDisk's parameter
    // list; only apiName is passed by name.
    val model = apiHelper.ezService.formatDisk(
        formatReqModel.deviceSerial, formatReqModel.diskIndex, formatReqModel.appKey,
        formatReqModel.accessToken, formatReqModel.osVersion, formatReqModel.netType,
        formatReqModel.sdkVersion, formatReqModel.featureCode, formatReqModel.clientType,
        formatReqModel.isNewVersion, formatReqModel.cameraNo, formatReqModel.appName,
        formatReqModel.version,
        apiName = "ezvizFormatSDCardAPI"
    )
    emit(model)
}
