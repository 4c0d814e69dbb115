package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import com.zalmevex.database.dataBase.model.DeviceData

/**
 * Handle device share features here.
 * @property memberName - Name of member.
 * @property memberType - Type of member.
 * @property deviceModel - Model of device.
 * @property isSubscribed - Subscribed device or not.
 * @property featuresList - List of features with share info.
 * @property isCamShared - Check cam support or not.
 * @property deviceData - Device original data others inf here.
 *
 */
@Keep
class DeviceShareFeaturesDataModel(
    var memberName: String?,
    var memberType: Int?,
    var deviceModel: String?,
    var isSubscribed: Boolean?,
    var featuresList: List<DeviceSharingFeatures>?,
    var isCamShared: Boolean?,
    var deviceData: DeviceData?
)
