/*
 * Maps a throwable from validateOTP onto validateOTPLiveData, or calls validateOTP again. The
 * RetrofitException kind chooses the branch. Each branch evaluates to null once a state is posted
 * or a retry has started, or to a token that the closing block passes to another validateOTP call.
 * The HTTP retry allowance sits in retryMap under "validateOTPLiveData" and is also cleared by
 * handleValidateOtpSuccess, so a success resets it.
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
 * Handles a failed OTP validation: posts the matching error state, retries once,
 * or re-runs the validation with a recovered token.
 */
internal fun AccountViewModel.handleValidateOtpError(
    e: Throwable,
    authToken: String,
    rtn: String,
    email: String,
    otp: String,
    tag: String
) {
    e.printStackTrace()
    // Throwables of any other class give null here, reach the else branch and post an Error
    // holding null.
    val errorHandler = (e as? RetrofitException)
    val tokenForReRun = when (errorHandler?.kind) {
        RetrofitException.Kind.HTTP -> {
            // On the first HTTP failure the count defaults to 0, is set to 1, and validateOTP runs
            // again with the same arguments. If that also fails with HTTP, the count is 1, so the
            // key is removed and the try-again error is posted.
            if (retryMap.safeGetOrDefault("validateOTPLiveData", 0) < 1) {
                retryMap["validateOTPLiveData"] = 1
                validateOTP(
                    rtn, email, otp, tag, authToken
                )
                null
            } else {
                retryMap.remove("validateOTPLiveData")
                validateOTPLiveData.postValue(
                    DataState.Error(
                        errorHandler,
                        UiText.StringResource(R.string.try_again_error)
                    )
                )
                null
            }
        }

        RetrofitException.Kind.MIDDLEWARE -> {
            val middlewareException = (errorHandler?.cause as? BaseMiddleWareException)?.errorCode
            // errorMsg is the middleware exception itself, not a message. Each case below checks
            // it and the code for null before comparing the code without regard to case.
            val errorMsg = (errorHandler?.cause as? BaseMiddleWareException)
            when {
                errorMsg != null && middlewareException != null && middlewareException.equals(
                    "SE-400-SECURITY-08",
                    ignoreCase = true
                ) -> {
                    // This code posts Logout rather than an Error.
                    validateOTPLiveData.postValue(DataState.Logout)
                }

                errorMsg != null && middlewareException != null && middlewareException.equals(
                    "SE-403-AUTH-03",
                    ignoreCase = true
                ) -> {
                    // Shows the RetrofitException's message, falling back to fixed text only when
                    // that message is null.
                    validateOTPLiveData.postValue(
                        DataState.Error(
                            errorMsg,
                            UiText.DynamicText(
                                errorHandler?.message ?: "Something went wrong, Please try again"
                            )
                        )
                    )
                }

                errorMsg != null && middlewareException != null && middlewareException.equals(
                    "SE-422-AUTH-05",
                    ignoreCase = true
                ) -> {
                    validateOTPLiveData.postValue(
                        DataState.Error(
                            errorMsg,
                            UiText.DynamicText("Something went wrong, Please try again")
                        )
                    )
                }

                // The message must match exactly, including case. Otherwise this code ends in the
                // else branch, which shows the middleware's errorMsg instead.
                errorMsg != null && middlewareException != null && middlewareException.equals(
                    "SE-500-RUNTIME-001",
                    ignoreCase = true
                ) && errorHandler?.message == "Demo Account has the maximum allowed device" -> {
                    validateOTPLiveData.postValue(
                        DataState.Error(
                            errorMsg,
                            UiText.DynamicText(
                                errorHandler?.message ?: "Something went wrong, Please try again"
                            )
                        )
                    )
                }

                else -> {
                    validateOTPLiveData.postValue(
                        DataState.Error(
                            errorMsg,
                            UiText.DynamicText(
                                errorMsg?.errorMsg ?: "Something went wrong, Please try again"
                            )
                        )
                    )
                }
            }
            null
        }

        RetrofitException.Kind.TOKEN -> {
            val tokenExpiredException = (errorHandler?.cause as? TokenExpiryException)
            when {
                (tokenExpiredException != null) && tokenExpiredException.isRecoverable == true -> {
                    // Example: a recoverable exception with a null token gives "", which is posted
                    // to recoverableToken and then replaced by authToken for the re-run.
                    val recoveredToken = tokenExpiredException.token ?: ""
                    recoverableToken.postValue(recoveredToken)
                    recoveredToken
                }

                else -> {
                    validateOTPLiveData.postValue(DataState.Logout)
                    null
                }
            }
        }

        else -> {
            validateOTPLiveData.postValue(DataState.Error(errorHandler))
            null
        }
    }
    tokenForReRun?.let {
        // Re-run the validation, falling back to the original token when none was recovered
        val tokenToUse: String = when {
            tokenForReRun.isEmpty() -> authToken
            else -> tokenForReRun
        }
        // The re-run bypasses retryMap, so it leaves the HTTP retry count unchanged.
        validateOTP(
            rtn,
            email,
            otp,
            tag,
            tokenToUse
        )
    }
}
