/*
 * Turns the SDK's AP-mode Wi-Fi configuration callbacks into integer results posted to a shared
 * LiveData. Each error is logged with the password and verify code masked, then mapped to 2 for
 * timeout, 3 for a wrong verify code, 4 for wrong parameters and 5 for anything else. Success
 * takes two steps: onSuccess stores 1 in the shared wifiStatus reference, and the later
 * connected-to-platform info posts whatever wifiStatus holds. If onSuccess never ran, the caller's
 * starting value is reported instead.
 */
package com.zalmevex.ezvizsdk

import androidx.lifecycle.MutableLiveData
import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum
import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum
import com.videogo.wificonfig.APWifiConfig
import kotlin.jvm.internal.Ref

/**
 * wifiStatus is held by reference, so the value onSuccess writes is still visible when onInfo
 * posts it; the caller sets its starting value.
 */
class ConnectApWifiCallback(
    private val wifiStatus: Ref.IntRef,
    private val liveData: MutableLiveData<Int>,
    private val wifiName: String,
    private val wifiPassword: String,
    private val deviceSerial: String,
    private val verifyCode: String
) : APWifiConfig.APConfigCallback() {

    override fun OnError(errorCode: Int) {
        EZManager.logAppMsgEvent(
            "ezvizStartAPConfigWifi",
            "Error $errorCode",
            "$wifiName-****-$deviceSerial-****",
            deviceSerial
        )
        when (errorCode) {
            EZConfigWifiErrorEnum.CONFIG_TIMEOUT.code -> {
                EZManager.logAppEvent(
                    "Timeout",
                    "ezvizStartAPConfigWifi",
                    errorCode,
                    "$wifiName-****-$deviceSerial-****"
                )
                liveData.postValue(2)
                // Only the timeout branch stops AP configuration here.
                EZManager.stopAPConfig()
            }

            EZConfigWifiErrorEnum.WRONG_DEVICE_VERIFY_CODE.code -> {
                EZManager.logAppEvent(
                    "Wrong device verify code",
                    "ezvizStartAPConfigWifi",
                    errorCode,
                    "$wifiName-****-$deviceSerial-****"
                )
                liveData.postValue(3)
            }

            EZConfigWifiErrorEnum.WRONG_CONFIG_PARAM.code -> {
                EZManager.logAppEvent(
                    "Wrong Wifi param",
                    "ezvizStartAPConfigWifi",
                    errorCode,
                    "$wifiName-****-$deviceSerial-****"
                )
                liveData.postValue(4)
            }

            else -> {
                EZManager.logAppEvent(
                    "Connection Failed",
                    "ezvizStartAPConfigWifi",
                    errorCode,
                    "$wifiName-****-$deviceSerial-****"
                )
                liveData.postValue(5)
            }
        }
    }

    override fun onInfo(code: Int, informationCode: String?) {
        // Any other info code is ignored.
        if (code== EZConfigWifiInfoEnum.CONNECTED_TO_PLATFORM.code){
            EZManager.stopAPConfig()
            // postValue may be called from any thread, and LiveData hands the value to observers
            // on the main thread.
            liveData.postValue(wifiStatus.element)
        }
    }

    override fun onSuccess() {
        wifiStatus.element = 1
    }
}
