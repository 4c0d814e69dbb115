/*
 * Turns a failed payment-labels request into either one more call to getPaymentLabels or a
 * DataState posted to paymentLabelLiveData. The error is sorted by its RetrofitException kind.
 * Each branch either posts a state or publishes a token, and leaves recoveryToken null, empty or
 * set to a new token. The last step reads recoveryToken to decide whether to retry. Network
 * retries are counted in the shared retryMap under the live data's name.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault

internal suspend fun AccountViewModel.handlePaymentLabelsError(
    error: Throwable,
    userToken: String,
    accountId: String
) {

    // Inside this block postValue goes to paymentLabelLiveData, while the nested with rebinds this
    // to the cast exception, so this.message and this.cause come from the error.
    paymentLabelLiveData.run {
        error.printStackTrace()
        // An empty token retries with the original one, null means no retry
        var recoveryToken: String? = ""
        // A throwable that is not a RetrofitException casts to null, so this?.kind is null and
        // control reaches the else branch.
        with(error as? RetrofitException) {
            when (this?.kind) {
                RetrofitException.Kind.TOKEN -> {
                    val tokenError = this.cause as? TokenExpiryException
                    // A recoverable expiry with a null token leaves recoveryToken empty, so the
                    // original userToken is retried; recoverableToken is posted in both cases.
                    if (tokenError?.isRecoverable == true) {
                        tokenError.token?.let { recoveryToken = it }
                        recoverableToken.postValue(recoveryToken)
                    } else {
                        postValue(DataState.Logout)
                        recoveryToken = null
                    }
                }
                RetrofitException.Kind.NETWORK -> {
                    // The first failure reads 0, stores 1 and retries; the next reads 1, clears
                    // the key so a later sequence starts from 0, and posts the try-again error.
                    val retryCount = retryMap.safeGetOrDefault("paymentLabelLiveData", 0)
                    if (retryCount < 1) {
                        retryMap["paymentLabelLiveData"] = retryCount + 1
                    } else {
                        retryMap.remove("paymentLabelLiveData")
                        postValue(
                            DataState.Error(
                                this,
                                UiText.StringResource(R.string.try_again_error)
                            )
                        )
                        recoveryToken = null
                    }
                }
                RetrofitException.Kind.MIDDLEWARE -> {
                    // Middleware errors never retry, and the error code only picks the posted state.
                    recoveryToken = null
                    val recoveryError = this.cause as? BaseMiddleWareException
                    val errorCode = recoveryError?.errorCode
                    // Checks run in order and match substrings, so the first match wins; a null
                    // errorCode, from a cause that is not a BaseMiddleWareException, goes to else.
                    when {
                        errorCode?.contains("SE-400-SECURITY-08") == true -> {
                            postValue(DataState.Logout)
                        }
                        errorCode?.contains("SE-403-AUTH-03") == true -> {
                            // Uses the RetrofitException's own message rather than the middleware
                            // errorMsg read by the else branch.
                            val errorMessage = this.message ?: run {
                                "Something went wrong, Please try again"
                            }
                            postValue(
                                DataState.Error(
                                    recoveryError,
                                    UiText.DynamicText(errorMessage)
                                )
                            )
                        }
                        errorCode?.contains("SE-422-AUTH-05") == true -> {
                            postValue(
                                DataState.Error(
                                    recoveryError,
                                    UiText.DynamicText("Something went wrong, Please try again")
                                )
                            )
                        }
                        // The code alone is not enough: with any other message, this error falls
                        // through to else.
                        errorCode?.contains("SE-500-RUNTIME-001") == true &&
                            this.message == "Demo Account has the maximum allowed device" -> {
                            val errorMessage = this.message ?: run {
                                "Something went wrong, Please try again"
                            }
                            postValue(
                                DataState.Error(
                                    recoveryError,
                                    UiText.DynamicText(errorMessage)
                                )
                            )

                        }
                        else -> {
                            val errorMessage =
                                recoveryError?.errorMsg ?: run { "Something went wrong, Please try again" }
                            postValue(
                                DataState.Error(
                                    recoveryError,
                                    UiText.DynamicText(errorMessage)
                                )
                            )
                        }
                    }
                }
                else -> {
                    recoveryToken = null
                    postValue(DataState.Error(this))
                }
            }
        }
        // With null there is no retry, an empty string reuses userToken, and any other value
        // replaces it for the retry.
        recoveryToken?.let {
            if (it.isEmpty()) {
                getPaymentLabels(userToken, accountId)
            } else {
                getPaymentLabels(it, accountId)
            }
        }
    }
}
