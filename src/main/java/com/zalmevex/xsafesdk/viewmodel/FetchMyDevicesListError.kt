/*
 * Turns a failed device-list fetch into either a final state on myDevicesDataModel or one more
 * call to fetchMyDevicesList. The throwable is sorted by RetrofitException kind. Each branch
 * either posts a state and sets retryTok to null, or leaves a token to retry with. The NETWORK
 * retry count lives in retryMap under "myDevicesDataModel", which the success handler clears, and
 * a recoverable token is also posted to recoverableToken.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault

/**
 * Only two cases retry: a recoverable token expiry, and the first NETWORK failure. Every other
 * outcome posts a final state and sets retryTok to null.
 */
internal suspend fun AccountViewModel.fetchMyDevicesListError(
    e: Throwable,
    userToken: String?,
    accountId: String,
    isPullToRefresh: Boolean
) {
    // null means no retry; an empty token means retry with the caller's token
    var retryTok: String? = ""
    // Cleared on every path, including the one that retries, before fetchMyDevicesList is called
    // again.
    isDevicesApiRunning = false
    e.printStackTrace()
    // A throwable that is not a RetrofitException gives a null kind and lands in the else branch,
    // which posts Error with a null exception.
    val retrofitError = e as? RetrofitException
    when (retrofitError?.kind) {
        RetrofitException.Kind.TOKEN -> {
            val tokenException = retrofitError?.cause as? TokenExpiryException
            if (tokenException?.isRecoverable == true) {
                // With token "abc" the retry uses "abc". With a null token this is "", so
                // recoverableToken receives "" and the tail retries with userToken.
                retryTok = tokenException.token ?: ""
                recoverableToken.postValue(retryTok)
            } else {
                myDevicesDataModel.postValue(DataState.Logout)
                retryTok = null
            }
        }
        RetrofitException.Kind.NETWORK -> {
            val retry = retryMap.safeGetOrDefault("myDevicesDataModel", 0)
            // Allows one retry: the count goes 0 to 1 and the call repeats. The next NETWORK failure posts
            // try_again_error and clears the count.
            if (retry < 1) {
                // retryTok stays "", so the tail repeats the call with userToken.
                retryMap["myDevicesDataModel"] = retry + 1
            } else {
                retryMap.remove("myDevicesDataModel")
                myDevicesDataModel.postValue(DataState.Error(retrofitError, UiText.StringResource(R.string.try_again_error)))
                retryTok = null
            }
        }
        RetrofitException.Kind.MIDDLEWARE -> {
            val baseError = retrofitError?.cause as? BaseMiddleWareException
            // Only the SE-500-RUNTIME-001 fallback and the else branch show errorMsg.
            val errorMsg = baseError?.errorMsg ?: "Something went wrong, Please try again"
            when (baseError?.errorCode) {
                "SE-400-SECURITY-08" -> {
                    myDevicesDataModel.postValue(DataState.Logout)
                }
                "SE-403-AUTH-03" -> {
                    // Shows the RetrofitException's message rather than the middleware errorMsg.
                    val jailbreakError = retrofitError?.message ?: "Something went wrong, Please try again"
                    myDevicesDataModel.postValue(DataState.Error(baseError, UiText.DynamicText(jailbreakError)))
                }
                "SE-422-AUTH-05" -> {
                    myDevicesDataModel.postValue(DataState.Error(baseError, UiText.DynamicText("Something went wrong, Please try again")))
                }
                "SE-500-RUNTIME-001" -> {
                    // This is an exact text match, and any other message for this code shows
                    // errorMsg instead.
                    if (retrofitError?.message == "Demo Account has the maximum allowed device") {
                        val jailbreakError = retrofitError?.message ?: "Something went wrong, Please try again"
                        myDevicesDataModel.postValue(DataState.Error(baseError, UiText.DynamicText(jailbreakError)))
                    } else {
                        myDevicesDataModel.postValue(DataState.Error(baseError, UiText.DynamicText(errorMsg)))
                    }
                }
                else -> {
                    myDevicesDataModel.postValue(DataState.Error(baseError, UiText.DynamicText(errorMsg)))
                }
            }
            // No MIDDLEWARE code retries, including the one that posts Logout.
            retryTok = null
        }
        else -> {
            myDevicesDataModel.postValue(DataState.Error(retrofitError))
            retryTok = null
        }
    }
    if (retryTok != null) {
        if (retryTok.isEmpty()) {
            // If userToken is also null, nothing is posted and the call does not repeat, although
            // after a first NETWORK failure the count has still been raised to 1.
            retryTok = userToken
        }
        if (retryTok != null) {
            // Reuses the same accountId and isPullToRefresh as the failed call.
            fetchMyDevicesList(retryTok, accountId, isPullToRefresh)
        }
    }
}
