/*
 * Decides whether a failed renew call runs again or ends with a final state on renewLiveData. The
 * local renew value holds the decision: empty means retry with the caller's token, a non-empty
 * string means retry with a recovered token, and null means a final Logout or Error has been
 * posted. Network retries share retryMap under "renewLiveData", the same key that onRenewSuccess
 * clears, so one success resets the count.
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
 * The error is followed by the user token, account id, device list and plan type, which are passed
 * unchanged to the retry.
 */
internal typealias RenewErrorHandling = (Throwable, String, String, List<String>, String) -> Unit

internal val AccountViewModel.handleRenewError: RenewErrorHandling
    get() = { exception, userToken, accountId, devicesList, planType ->
        var renew: String? = ""
        val renewLiveData1 = renewLiveData
        exception.printStackTrace()
        val retrofitError = exception as? RetrofitException
        when (retrofitError?.kind) {
            // Only a recoverable TokenExpiryException leads to a retry. Every other token failure
            // posts Logout.
            RetrofitException.Kind.TOKEN -> {
                // Any cause other than a TokenExpiryException, including a missing cause, ends in
                // Logout.
                val tokenExpiryException =
                    when (retrofitError.cause) {
                        is TokenExpiryException -> retrofitError.cause as TokenExpiryException
                        else -> null
                    }
                if (tokenExpiryException == null || tokenExpiryException.isRecoverable != true) {
                    renewLiveData1.postValue(DataState.Logout)
                    renew = null
                } else {
                    val token = tokenExpiryException.token
                    // A null recovered token is stored as empty so that the retry uses the
                    // original userToken. Either value is posted to recoverableToken before the
                    // retry starts.
                    renew = if (token == null) "" else token
                    recoverableToken.postValue(renew)
                }
            }
            RetrofitException.Kind.NETWORK -> {
                // Retry the call once before reporting the error
                val retryCount = retryMap.safeGetOrDefault("renewLiveData", 0)
                // With the default 0, the first failure stores 1 and retries. A second failure
                // finds 1, clears the entry and posts the try-again error with no further call.
                if (retryCount < 1) {
                    retryMap["renewLiveData"] = retryCount + 1
                } else {
                    retryMap.remove("renewLiveData")
                    renewLiveData1.postValue(
                        DataState.Error(retrofitError, UiText.StringResource(R.string.try_again_error))
                    )
                    renew = null
                }
            }
            RetrofitException.Kind.MIDDLEWARE ->{
                // If the cause is not a BaseMiddleWareException, errorCode is null. No check below
                // matches, and the else branch shows the default text.
                val middleWareException = retrofitError.cause as? BaseMiddleWareException
                val errorCode = middleWareException?.errorCode
                val defaultErrorMsg = "Something went wrong, Please try again"
                // Checks run top to bottom on substrings of the code, so the first code found
                // decides the message.
                when {
                    errorCode?.contains("SE-400-SECURITY-08") == true ->{
                        renewLiveData1.postValue(DataState.Logout)
                    }
                    errorCode?.contains("SE-403-AUTH-03") == true -> {
                        renewLiveData1.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(retrofitError.message ?: defaultErrorMsg)
                            )
                        )
                    }
                    errorCode?.contains("SE-422-AUTH-05") == true -> {
                        renewLiveData1.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText("Something went wrong, Please try again")
                            )
                        )
                    }
                    // Matches only when the message is exactly this text. Other messages with this
                    // code fall through to else.
                    errorCode?.contains("SE-500-RUNTIME-001") == true
                            && retrofitError.message == "Demo Account has the maximum allowed device" -> {
                        renewLiveData1.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(retrofitError.message ?: defaultErrorMsg)
                            )
                        )
                    }
                    else -> {
                        renewLiveData1.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(
                                    ((retrofitError.cause as? BaseMiddleWareException)?.errorMsg) ?: defaultErrorMsg
                                )
                            )
                        )
                    }
                }
                // Every middleware outcome is final, so renewForDevices is not called again.
                renew = null
            }
            else -> {
                // Also covers a throwable that is not a RetrofitException, whose null kind lands
                // here.
                renewLiveData1.postValue(DataState.Error(retrofitError))
                renew = null
            }
        }
        renew?.let {
            // An empty renew value falls back to the caller's userToken. A recovered token
            // replaces it for this single retry.
            this@handleRenewError.renewForDevices(
                userToken = it.ifEmpty { userToken },
                accountId = accountId, devicesList = devicesList, planType = planType
            )
        }
    }
