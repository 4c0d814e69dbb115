/*
 * Maps a failed request for an OTP for a deleted device onto getOtpLiveDataResponse, or triggers
 * one more request. The classification mirrors the order-details handler: middleware codes post
 * Error or Logout, and token expiry either recovers or logs out. Network failures get a single
 * retry tracked in retryMap under "getOtpLiveDataResponse". handleOtpForDeletedDeviceResponse
 * clears that key on success. The function is suspend, so it must run from a coroutine.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault

internal suspend fun AccountViewModel.handleOtpForDeletedDeviceError(
    error: Throwable,
    messageId:String
) {
    getOtpLiveDataResponse.also { otp ->
        error.printStackTrace()
        // A non-RetrofitException leaves networkError null and lands in the outer else.
        val nToken: String? = when (val networkError = error as? RetrofitException) {
            is RetrofitException -> {
                when (networkError.kind) {
                    RetrofitException.Kind.MIDDLEWARE -> {
                        // If the cast fails, cause?.errorCode is null and only the final else case
                        // of this when matches.
                        val cause = networkError.cause as? BaseMiddleWareException
                        when (cause?.errorCode) {
                            "SE-400-SECURITY-08" -> {
                                otp.postValue(DataState.Logout)
                                null // LOGOUT
                            }
                            "SE-403-AUTH-03" -> {
                                // The exception message takes priority here; the generic text
                                // appears only when that message is null.
                                val errorDesc = "Something went wrong, Please try again"
                                otp.postValue(
                                    DataState.Error(
                                        cause, UiText.DynamicText((networkError.message ?: errorDesc))
                                    )
                                )
                                null
                            }
                            "SE-422-AUTH-05" -> {
                                // This code always shows the fixed generic text.
                                val errorDesc = "Something went wrong, Please try again"
                                otp.postValue(
                                    DataState.Error(
                                        cause, UiText.DynamicText(errorDesc)
                                    )
                                )
                                null
                            }
                            "SE-500-RUNTIME-001" -> {
                                val errorDesc = "Something went wrong, Please try again"

                                // Only this exact exception message is shown as is; any other
                                // message shows cause.errorMsg, and cause cannot be null because
                                // its code matched.
                                if (networkError.message == "Demo Account has the maximum allowed device") {
                                    otp.postValue(
                                        DataState.Error(
                                            cause,
                                            UiText.DynamicText(networkError.message ?: errorDesc)
                                        )
                                    )
                                } else {
                                    otp.postValue(
                                        DataState.Error(
                                            cause,
                                            UiText.DynamicText(cause.errorMsg ?: errorDesc)
                                        )
                                    )
                                }
                                null
                            }
                            else -> {
                                // Reached for unknown codes or a failed cast, with the generic
                                // text replacing a null errorMsg.
                                val errorDesc = "Something went wrong, Please try again"
                                otp.postValue(
                                    DataState.Error(
                                        cause,
                                        UiText.DynamicText(cause?.errorMsg ?: errorDesc)
                                    )
                                )
                                null
                            }
                        }

                    }
                    RetrofitException.Kind.TOKEN -> {
                        val cause = networkError.cause as? TokenExpiryException
                        // A recoverable expiry posts the token (or "" if null) to recoverableToken
                        // and signals a retry. A non-recoverable expiry, or a cause that is not a
                        // TokenExpiryException, posts Logout.
                        when (cause?.isRecoverable) {
                            true -> {
                                recoverableToken.postValue(cause.token ?: "")
                                cause.token ?: ""
                            }
                            false -> {
                                otp.postValue(DataState.Logout)
                                null
                            }
                            else -> {
                                otp.postValue(DataState.Logout)
                                null
                            }
                        }

                    }
                    RetrofitException.Kind.NETWORK -> {
                        // Example: the first network failure finds 0, stores 1 and returns "" so
                        // the OTP is requested again. A second consecutive failure finds 1, drops
                        // the key and posts the try-again error.
                        val count: Int = retryMap.safeGetOrDefault(
                            "getOtpLiveDataResponse",
                            0
                        )
                        if (count < 1) {
                            retryMap["getOtpLiveDataResponse"] = count + 1
                            ""
                        } else {
                            retryMap.remove("getOtpLiveDataResponse")
                            otp.postValue(
                                DataState.Error(
                                    networkError,
                                    UiText.StringResource(R.string.try_again_error)
                                )
                            )
                            null
                        }
                    }
                    else -> {
                        // Kinds other than MIDDLEWARE, TOKEN and NETWORK are reported and not
                        // retried.
                        otp.reportError(networkError)
                        null
                    }
                }

            }
            else -> {
                otp.reportError(networkError)
                null
            }
        }

        // Retry the request whenever a retry or token recovery was signalled
        nToken?.also {
            // Only messageId is passed, so nToken decides whether to retry but its value never
            // reaches the new request.
            getOtpForDeletedDeviceVc(messageId)
        }
    }
}
