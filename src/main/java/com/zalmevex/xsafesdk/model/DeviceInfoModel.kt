package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Handle device information here.
 * DeviceSerial - unique device identifier.
 * deviceImageSmallURL -  url for device small image.
 * deviceImageLargeURL -  url for device big image.
 * verificationCode - verification code.
 * deviceType - type of device.
 * deviceName - name of the device.
 * deviceModel - model name of device.
 * subscriptionType - type of subscription.
 * isDefense - is defense type being device or not.
 * isChecked - selected checkbox for device.
 */
@Keep
class DeviceInfoModel : Serializable {
    /**
     * DeviceSerial - unique device identifier
     */
    var deviceSerial: String? = null

    /**
     * subType  subType of xsafe device
     */
    var subType: String? = ""

    /**
     * deviceImageSmallURL -  url for device small image
     */
    var deviceImageSmallURL: String? = null

    /**
     * deviceImageLargeURL -  url for device large image
     */
    var deviceImageLargeURL: String? = null

    /**
     * verification Code - verification code
     */
    var verificationCode: String? = ""

    /**
     * deviceType-type of device
     */
    var deviceType: String? = null

    /**
     * deviceName-name of device
     */
    var deviceName: String? = null

    /**
     * deviceModel-model name of device
     */
    var deviceModel: String? = null

    /**
     * subscriptionType-type of subscription
     */
    var subscriptionType: Int? = null

    /**
     * deviceUrl-url of device
     */
    var deviceUrl: String? = null

    /**
     * isDefense-is defense type being device or not
     */
    var isDefense = false

    /**
     * isOffline-is device offline or not
     */
    var isOffline = false

    /**
     * isChecked-selected checkbox for device
     */
    var isChecked = false

    /**
     * isPostPaid-is device postpaid or not
     */
    var isPostPaid = false
}
