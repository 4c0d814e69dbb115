/*
 * Turns a failed device-data request into either a posted Logout or Error state on
 * cameraImageLiveData, or a new getDeviceData call. Failures are sorted by RetrofitException kind:
 * a token failure either publishes a recoverable token and retries with it or logs out, a network
 * failure retries once before reporting an error, and a middleware failure maps known error codes
 * to messages. One local token variable carries the decision to the end, where a non-null value
 * starts the retry.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault

internal fun CameraViewModel.handleDeviceDataError(e: Throwable, userToken: String, accountId: String) {
    val cameraImageLiveData = this.cameraImageLiveData
    // null: no new request; empty: request again with the caller's token
    var recoverableToken: String? = ""
    e.printStackTrace()

    // A throwable that is not a RetrofitException gives a null kind, so it falls to the else
    // branch and gets the generic try-again error.
    val exception = e as? RetrofitException
    when (exception?.kind) {
        RetrofitException.Kind.TOKEN -> {
            val expiryException = exception?.cause as? TokenExpiryException
            if (expiryException?.isRecoverable == true) {
                // A recoverable expiry without a token leaves the empty string, so the retry at
                // the end uses the caller's userToken.
                recoverableToken = expiryException.token ?: ""
                this.recoverableToken.postValue(recoverableToken)
            } else {
                cameraImageLiveData.postValue(DataState.Logout)
                recoverableToken = null
            }
        }
        RetrofitException.Kind.NETWORK -> {
            // The count lives in retryMap across calls. The first network failure stores 1 and
            // keeps the empty token, so the request repeats with userToken. The next one finds 1,
            // removes the key and posts the error, so at most one retry happens in a row.
            val retry =
                retryMap.safeGetOrDefault("cameraImageLiveData", 0)
            if (retry < 1) {
                retryMap["cameraImageLiveData"] = retry + 1
            } else {
                retryMap.remove("cameraImageLiveData")
                cameraImageLiveData.postValue(
                    DataState.Error(
                        exception,
                        UiText.StringResource(R.string.try_again_error)
                    )
                )
                recoverableToken = null
            }
        }
        RetrofitException.Kind.MIDDLEWARE -> {
            val baseError = exception?.cause as? BaseMiddleWareException
            when {
                // Codes are checked in order and the first match wins. RUNTIME-001 with any other
                // message falls to else, which shows errorMsg.
                baseError?.errorCode?.equals("SE-400-SECURITY-08") == true -> {
                    cameraImageLiveData.postValue(DataState.Logout)
                }
                baseError?.errorCode?.equals("SE-403-AUTH-03") == true -> {
                    // This branch shows the exception's message rather than the middleware
                    // errorMsg.
                    val errorMessage = exception?.message ?: "Something went wrong, Please try again"
                    val message = UiText.DynamicText(errorMessage)
                    cameraImageLiveData.postValue(DataState.Error(baseError, message))
                }
                baseError?.errorCode?.equals("SE-422-AUTH-05") == true -> {
                    val message = UiText.DynamicText("Something went wrong, Please try again")
                    cameraImageLiveData.postValue(DataState.Error(baseError, message))
                }
                baseError?.errorCode?.equals("SE-500-RUNTIME-001") == true && exception?.message == "Demo Account has the maximum allowed device" -> {
                    val errorMessage = exception.message ?: "Something went wrong, Please try again"
                    val message = UiText.DynamicText(errorMessage)
                    cameraImageLiveData.postValue(DataState.Error(baseError, message))
                }
                else -> {
                    val message = UiText.DynamicText(baseError?.errorMsg ?: "Something went wrong, Please try again")
                    cameraImageLiveData.postValue(DataState.Error(baseError, message))
                }
            }
            // No middleware failure leads to a new request, whichever branch ran.
            recoverableToken = null
        }

        else -> {
            cameraImageLiveData.postValue(DataState.Error(exception, UiText.StringResource(R.string.try_again_error)))
            recoverableToken = null
        }
    }

    // Only a recoverable token failure or a first network failure leaves a non-null value here.
    recoverableToken?.let {
        getDeviceData(if (it.isEmpty()) userToken else it, accountId)
    }
}
