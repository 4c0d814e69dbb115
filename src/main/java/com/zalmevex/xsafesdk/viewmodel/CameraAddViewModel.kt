/*
 * Tracks the state of adding a camera to an account and sends the add-device request. addDevice
 * signs a POST with the account path, an MD5 hash of the request and a millisecond timestamp, then
 * collects the API flow on the IO dispatcher. It reports Loading, Success, Error or Logout through
 * addDeviceLiveData. On failure it can call itself again, once for a network error or with a
 * refreshed token, using the inherited retryMap and recoverableToken. resetLiveData clears part of
 * the state between attempts, and probeDeviceInfo passes a serial and code to VendorManager.
 */
package com.zalmevex.xsafesdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.AddDeviceRequestModel
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.di.IoDispatcher
import com.zalmevex.xsafesdk.utils.safeGetOrDefault
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * addDevice runs its request and any retry on ioDispatcher, so results are published with
 * postValue rather than setValue.
 */
class CameraAddViewModel @Inject constructor(
    private val apiHelper: BaseUrlApiHelper?,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    var deviceDataModel: MutableLiveData<DeviceData?> = MutableLiveData(null)
    val cameraNameLiveDataResponse: MutableLiveData<String?> = MutableLiveData(null)
    var cameraInfoLiveData: MutableLiveData<CameraInfo?> = MutableLiveData(null)
    val errorResponseLiveData = MutableLiveData<Throwable?>(null)
    val errorResponseLiveDataAddUpdateName = MutableLiveData<Throwable?>(null)
    val cameraAddLiveData = MutableLiveData<Boolean?>(null)
    /**
     * postValue in the initializer applies on the main thread later, so until that runs, reading
     * value still returns null.
     */
    val deviceNameSuggestionList = MutableLiveData<ArrayList<String?>?>().apply {
        this.postValue(
            ArrayList()
        )
    }
    val onBackPressEnable = MutableLiveData<Boolean?>(null)

    fun addDevice(userToken: String, accountId: String, requestModel: AddDeviceRequestModel) {
        val endpoint = "/api/v2.0/accounts/{accountId}/devices"
        // Only the signed path gets the account id substituted in. The raw accountId is passed to
        // the API call separately.
        val updatedUrl = endpoint.replace("{accountId}", accountId)
        viewModelScope.launch(ioDispatcher) {
            // Each call, including every retry, posts Loading again before the request goes out.
            addDeviceLiveData.postValue(DataState.Loading)
            val requestHash = CommonUtils.getMd5Hash(requestModel)
            val utcCalendar = Calendar.getInstance(TimeZone.getDefault())
            val unixTimestampInMillis = utcCalendar.timeInMillis
            // The same timestamp and hash are passed to apiHelper.addDevice below, so the values
            // sent with the request match the ones that were signed.
            val signature = NetworkUtils.generateSignature(updatedUrl, "POST", requestHash, userToken, unixTimestampInMillis)
            // If apiHelper is null, flow is null and every chained call is skipped, so
            // addDeviceLiveData stays at Loading.
            val flow = apiHelper?.addDevice(
                signature,
                unixTimestampInMillis,
                "Bearer $userToken", accountId, requestHash, requestModel
            )
            flow
                ?.onEach {
                    // A successful emission clears the network retry counter, so a later failure
                    // gets its one retry again.
                    retryMap.remove("addDeviceLiveData")
                    addDeviceLiveData.postValue(DataState.Success(it))
                }
                ?.catch {
                    it.printStackTrace()
                    // An empty token means "retry with the current token", null means "don't retry"
                    var token: String? = ""
                    // Any throwable that is not a RetrofitException has a null kind and falls to
                    // the else branch. That branch posts an Error whose exception is null after
                    // the failed cast.
                    when ((it as? RetrofitException)?.kind) {
                        RetrofitException.Kind.NETWORK -> {
                            // Trace: on the first network failure the count is 0, so it is stored
                            // as 1 and token stays "", which causes one retry. If that retry also
                            // fails, the count of 1 ends the retries and posts the try-again
                            // error.
                            val retryCount = retryMap.safeGetOrDefault("addDeviceLiveData", 0)
                            if (retryCount >= 1) {
                                retryMap.remove("addDeviceLiveData")
                                addDeviceLiveData.postValue(DataState.Error(it, UiText.StringResource(R.string.try_again_error)))
                                token = null
                            } else {
                                retryMap["addDeviceLiveData"] = retryCount + 1
                            }
                        }

                        RetrofitException.Kind.TOKEN -> {
                            val tokenExpiryException: TokenExpiryException?
                            val retrofitException = it as? RetrofitException
                            tokenExpiryException = (retrofitException?.cause as? TokenExpiryException)
                            // A recoverable expiry publishes the new token through
                            // recoverableToken and retries with it. If the exception carries no
                            // token, the retry uses the caller's userToken. These retries do not
                            // touch retryMap.
                            if (tokenExpiryException?.isRecoverable == true) {
                                token = tokenExpiryException.token ?: ""
                                recoverableToken.postValue(token)
                            } else {
                                addDeviceLiveData.postValue(DataState.Logout)
                                token = null
                            }
                        }

                        RetrofitException.Kind.MIDDLEWARE -> {
                            val baseMiddleWareException: BaseMiddleWareException?
                            val retrofitException = it as? RetrofitException
                            baseMiddleWareException = (retrofitException?.cause as? BaseMiddleWareException)
                            val errorCode = baseMiddleWareException?.errorCode
                            // Error codes are compared ignoring case. One code ends in Logout. The
                            // others post an Error whose text comes from the exception message, a
                            // fixed phrase, or the middleware errorMsg. Any code not listed also
                            // falls back to errorMsg.
                            when {
                                errorCode?.equals("SE-400-SECURITY-08", ignoreCase = true) == true -> {
                                    addDeviceLiveData.postValue(DataState.Logout)
                                }
                                errorCode?.equals("SE-403-AUTH-03", ignoreCase = true) == true -> {
                                    addDeviceLiveData.postValue(
                                        DataState.Error(
                                            baseMiddleWareException,
                                            UiText.DynamicText(it.message ?: "Something went wrong, Please try again")
                                        )
                                    )
                                }
                                errorCode?.equals("SE-422-AUTH-05", ignoreCase = true) == true -> {
                                    addDeviceLiveData.postValue(
                                        DataState.Error(
                                            baseMiddleWareException,
                                            UiText.DynamicText("Something went wrong, Please try again")
                                        )
                                    )
                                }
                                errorCode?.equals("SE-500-RUNTIME-001", ignoreCase = true) == true -> {
                                    // The message must match this exact text to be shown as is.
                                    // Any other message for this code shows errorMsg instead.
                                    if (it?.message == "Demo Account has the maximum allowed device") {
                                        addDeviceLiveData.postValue(
                                            DataState.Error(
                                                baseMiddleWareException,
                                                UiText.DynamicText(it?.message ?: "Something went wrong, Please try again")
                                            )
                                        )
                                    } else {
                                        addDeviceLiveData.postValue(
                                            DataState.Error(
                                                baseMiddleWareException,
                                                UiText.DynamicText(baseMiddleWareException?.errorMsg ?: "Something went wrong, Please try again")
                                            )
                                        )
                                    }
                                }

                                else -> addDeviceLiveData.postValue(
                                    DataState.Error(baseMiddleWareException, UiText.DynamicText(baseMiddleWareException?.errorMsg ?: "Something went wrong, Please try again"))
                                )
                            }
                            // No middleware error is ever retried, whichever code matched.
                            token = null
                        }

                        else -> {
                            addDeviceLiveData.postValue(DataState.Error(it as? RetrofitException))
                            token = null
                        }
                    }
                    // Here null means stop, "" becomes userToken, and any other token is used
                    // directly. The recursive call launches a fresh coroutine, so the hash,
                    // timestamp and signature are all recomputed.
                    token?.ifEmpty { userToken }?.let { newToken ->
                        addDevice(newToken, accountId, requestModel)
                    }
                }
                ?.collect()
        }
    }

    val deviceListLoadError = MutableLiveData<Boolean?>(null)
    val deviceAddError = MutableLiveData<Boolean?>(null)

    /**
     * Observers see DataState.Init only after the posted value is applied; before that, value is
     * null.
     */
    val addDeviceLiveData = MutableLiveData<DataState<BaseResponseModel>>().apply {
        this.postValue(DataState.Init)
    }

    val loading = MutableLiveData<Boolean>().apply {
        this.postValue(false)
    }


    // Inserts " - " separators at positions 1 and 5, skipping a space found there
    fun formatSerialNumber(serialNo: String): String {
        // Example: "ABCDEFG" builds "A", then " - B", then "CDE", then " - F" and "G", giving "A -
        // BCDE - FG". An empty input returns "".
        var formattedString = ""
        var count = 0
        for (i in serialNo) {
            // count is the character's index. A space at index 1 or 5 is dropped entirely, and no
            // separator is added in its place.
            if (count == 1 || count == 5) {
                if (i != ' ') {
                    formattedString += " - $i"
                }
            } else {
                formattedString += i
            }
            count++
        }
        // trim only removes leading or trailing whitespace. The inserted separators are always
        // between characters, so they stay.
        return formattedString.trim()
    }

    /**
     * Only these four fields are cleared. The error, suggestion, back-press and loading fields
     * keep their current values.
     */
    fun resetLiveData() {
        deviceDataModel.postValue(null)
        cameraNameLiveDataResponse.postValue(null)
        cameraInfoLiveData.postValue(null)
        addDeviceLiveData.postValue(DataState.Init)
    }

    suspend fun probeDeviceInfo(deviceSerial: String, verifyCode: String): LiveData<Int> {
        // The device type is derived from the serial alone. The verify code is passed through to
        // VendorManager unchanged.
        val deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial)
        return VendorManager.probeDeviceInfo(deviceType, deviceSerial, verifyCode)
    }

}
