/*
 * Handles a failed order-history fetch for AccountViewModel by either posting a final DataState to
 * orderHistoryDataModel or calling fetchOrderHistoryList again with the same accountId, pageNo,
 * pageSize and isPullToRefresh. Each branch picks the outcome by RetrofitException kind and
 * records it in retryTok, and the tail turns that into a call. The single NETWORK retry is counted
 * in retryMap under "orderHistoryDataModel", a key the success handler removes.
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
 * Same retry rules as the device list: a recoverable token retries, the first NETWORK failure retries, and
 * all else posts a final state. Unlike that handler, it has no running flag to clear.
 */
internal suspend fun AccountViewModel.fetchOrderHistoryListError(
    e: Throwable,
    userToken: String?,
    accountId: String,
    pageNo: Int,
    pageSize: Int,
    isPullToRefresh: Boolean
) {
    e.printStackTrace()
    // null means no retry; an empty token means retry with the caller's token
    var retryTok: String? = ""
    // Throwables that are not RetrofitExceptions have no kind and fall through to the else branch.
    val retrofitError = e as? RetrofitException
    when (retrofitError?.kind) {
        RetrofitException.Kind.TOKEN -> {
            // Any other cause type, or an isRecoverable that is false or null, is treated as
            // unrecoverable and posts Logout.
            val tokenException = retrofitError?.cause as? TokenExpiryException
            if (tokenException?.isRecoverable == true) {
                retryTok = tokenException.token ?: ""
                // Posted even when it is "", which happens when the exception carries no token.
                recoverableToken.postValue(retryTok)
            } else {
                orderHistoryDataModel.postValue(DataState.Logout)
                retryTok = null
            }
        }
        RetrofitException.Kind.NETWORK -> {
            val retry = retryMap.safeGetOrDefault("orderHistoryDataModel", 0)
            if (retry < 1) {
                // On the first failure the count goes from 0 to 1 and retryTok keeps "", so the
                // call repeats with userToken. A second consecutive failure takes the else path.
                retryMap["orderHistoryDataModel"] = retry + 1
            } else {
                retryMap.remove("orderHistoryDataModel")
                orderHistoryDataModel.postValue(DataState.Error(retrofitError, UiText.StringResource(R.string.try_again_error)))
                retryTok = null
            }
        }
        RetrofitException.Kind.MIDDLEWARE -> {
            val baseError = retrofitError?.cause as? BaseMiddleWareException
            // Fallback text for unknown codes and for the SE-500-RUNTIME-001 case without the demo
            // message.
            val errorMsg = baseError?.errorMsg ?: "Something went wrong, Please try again"
            when (baseError?.errorCode) {
                "SE-400-SECURITY-08" -> {
                    orderHistoryDataModel.postValue(DataState.Logout)
                }
                "SE-403-AUTH-03" -> {
                    // The text here comes from the RetrofitException, not from errorMsg.
                    val jailbreakError = retrofitError?.message ?: "Something went wrong, Please try again"
                    orderHistoryDataModel.postValue(DataState.Error(baseError, UiText.DynamicText(jailbreakError)))
                }
                "SE-422-AUTH-05" -> {
                    orderHistoryDataModel.postValue(DataState.Error(baseError, UiText.DynamicText("Something went wrong, Please try again")))
                }
                "SE-500-RUNTIME-001" -> {
                    if (retrofitError?.message == "Demo Account has the maximum allowed device") {
                        val jailbreakError = retrofitError?.message ?: "Something went wrong, Please try again"
                        orderHistoryDataModel.postValue(DataState.Error(baseError, UiText.DynamicText(jailbreakError)))
                    } else {
                        orderHistoryDataModel.postValue(DataState.Error(baseError, UiText.DynamicText(errorMsg)))
                    }
                }
                else -> {
                    orderHistoryDataModel.postValue(DataState.Error(baseError, UiText.DynamicText(errorMsg)))
                }
            }
            // MIDDLEWARE always ends the attempt, whichever errorCode arrived.
            retryTok = null
        }
        else -> {
            // Covers a null kind and every kind not listed above.
            orderHistoryDataModel.postValue(DataState.Error(retrofitError))
            retryTok = null
        }
    }
    if (retryTok != null) {
        if (retryTok.isEmpty()) {
            // An empty retryTok means the caller's token is used. A null userToken ends the
            // handler without posting anything.
            retryTok = userToken
        }
        if (retryTok != null) {
            // pageNo is passed unchanged, so the retry requests the same page.
            fetchOrderHistoryList(retryTok, accountId, pageNo, pageSize, isPullToRefresh)
        }
    }
}
