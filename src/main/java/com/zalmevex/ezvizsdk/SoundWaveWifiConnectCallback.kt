/*
 * Turns the SDK's sound-wave Wi-Fi configuration callbacks into integer results posted to a shared
 * LiveData. It uses the same result codes as the smart-config path: 2 for timeout, 3 for a wrong
 * verify code, 4 for wrong parameters and 5 otherwise. Both the timeout branch and the final
 * status stop configuration through stopSmartConfig. Status 55 stores 1 in the shared wifiStatus
 * reference, and status 60 posts whatever that reference holds, so the caller's starting value is
 * reported if 55 never came.
 */
package com.zalmevex.ezvizsdk

import androidx.lifecycle.MutableLiveData
import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDKListener
import kotlin.jvm.internal.Ref

class SoundWaveWifiConnectCallback(
    private val liveData: MutableLiveData<Int>,
    private val wifiStatus: Ref.IntRef,
    private val wifiName: String,
    private val wifiPassword: String,
    private val deviceSerial: String
) : EZOpenSDKListener.EZStartConfigWifiCallback() {

    override fun onError(errorCode: Int, errorMessage: String?) {
        // The message log uses a string template, so a null errorMessage is written as the text
        // null, and the password is masked.
        EZManager.logAppMsgEvent(
            "ezvizSoundWaveWifiConnect",
            "Error $errorCode - $errorMessage",
            "$wifiName-****-$deviceSerial",
            deviceSerial
        )
        when (errorCode) {
            EZConfigWifiErrorEnum.CONFIG_TIMEOUT.code -> {
                // When errorMessage is null, each branch logs a fixed fallback text instead.
                EZManager.logAppEvent(
                    errorMessage ?: "TimeOut",
                    "ezvizSoundWaveWifiConnect",
                    errorCode,
                    "$wifiName-****-$deviceSerial"
                )
                liveData.postValue(2)
                EZManager.stopSmartConfig()
            }

            EZConfigWifiErrorEnum.WRONG_DEVICE_VERIFY_CODE.code -> {
                EZManager.logAppEvent(
                    errorMessage ?: "Wrong device verify code",
                    "ezvizSoundWaveWifiConnect",
                    errorCode,
                    "$wifiName-****-$deviceSerial"
                )
                liveData.postValue(3)
            }

            EZConfigWifiErrorEnum.WRONG_CONFIG_PARAM.code -> {
                EZManager.logAppEvent(
                    errorMessage ?: "Wrong Wifi param",
                    "ezvizSoundWaveWifiConnect",
                    errorCode,
                    "$wifiName-****-$deviceSerial"
                )
                liveData.postValue(4)
            }

            else -> {
                EZManager.logAppEvent(
                    errorMessage ?: "Connection Failed",
                    "ezvizSoundWaveWifiConnect",
                    errorCode,
                    "$wifiName-****-$deviceSerial"
                )
                liveData.postValue(5)
            }
        }
    }

    override fun onStartConfigWifiCallback(serial: String?, status: EZConstants.EZWifiConfigStatus?) {
        // A null status, or any code other than 55 and 60, is ignored, and the serial argument is
        // not read.
        when (status?.code) {
            // final status: stop configuring and report the remembered result
            60 -> {
                EZManager.stopSmartConfig()
                liveData.postValue(wifiStatus.element)
            }

            // remember success until the final status arrives
            55 -> {
                wifiStatus.element = 1
            }
        }
    }


}
