/*
 * Decides whether a failed logout call runs again or ends with a final state on
 * logoutLiveDataResponse. The local logout value carries that decision: it starts empty, stays
 * non-null only when the call should run again, and is set to null once a final Logout or Error
 * state has been posted. Network retries are counted in the shared retryMap under
 * "logoutLiveDataResponse", so the count lasts across separate failures of the same call.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault

internal typealias HandleLogoutRetrofitException = (Throwable, String, String) -> Unit

internal val AccountViewModel.handleLogoutError: HandleLogoutRetrofitException
    get() = { exception, userToken, fcmToken ->
        var logout: String? = ""
        val logoutLiveData = logoutLiveDataResponse
        exception.printStackTrace()
        val retrofitError = exception as? RetrofitException
        when (retrofitError?.kind) {
            // A token failure is retried only when its cause is a TokenExpiryException marked
            // recoverable. Any other token failure ends the session.
            RetrofitException.Kind.TOKEN -> {
                // A cause of any other type, or no cause at all, is treated like a non-recoverable
                // token failure.
                val tokenExpiryException =
                    when (retrofitError.cause) {
                        is TokenExpiryException -> retrofitError.cause as TokenExpiryException
                        else -> null
                    }
                if (tokenExpiryException == null || tokenExpiryException.isRecoverable != true) {
                    logoutLiveData.postValue(DataState.Logout)
                    logout = null
                } else {
                    val token = tokenExpiryException.token
                    // A recoverable failure with a null token becomes an empty string, so the
                    // retry below falls back to the original userToken.
                    logout = if (token == null) "" else token
                    recoverableToken.postValue(logout)
                }
            }
            RetrofitException.Kind.NETWORK -> {
                // Retry the call once before reporting the error
                val retryCount = retryMap.safeGetOrDefault("logoutLiveDataResponse", 0)
                // Example: the first network failure reads 0, stores 1 and leaves logout empty, so
                // logout runs again with the original userToken. The second failure reads 1,
                // removes the entry so a later attempt starts from 0 again, and posts the
                // try-again error.
                if (retryCount < 1) {
                    retryMap["logoutLiveDataResponse"] = retryCount + 1
                } else {
                    retryMap.remove("logoutLiveDataResponse")
                    logoutLiveData.postValue(
                        DataState.Error(retrofitError, UiText.StringResource(R.string.try_again_error))
                    )
                    logout = null
                }
            }
            RetrofitException.Kind.MIDDLEWARE ->{
                // The cause and its code may both be null. In that case every code check below
                // fails, and the else branch reports errorMsg or the default text.
                val middleWareException = retrofitError.cause as? BaseMiddleWareException
                val errorCode = middleWareException?.errorCode
                val defaultErrorMsg = "Something went wrong, Please try again"
                // Codes are matched by substring in this order, and the first match decides what
                // is posted.
                when {
                    errorCode?.contains("SE-400-SECURITY-08") == true ->{
                        logoutLiveData.postValue(DataState.Logout)
                    }
                    errorCode?.contains("SE-403-AUTH-03") == true -> {
                        logoutLiveData.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(retrofitError.message ?: defaultErrorMsg)
                            )
                        )
                    }
                    errorCode?.contains("SE-422-AUTH-05") == true -> {
                        logoutLiveData.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText("Something went wrong, Please try again")
                            )
                        )
                    }
                    // This case needs both the code and this exact message. With the code alone,
                    // the else branch handles it.
                    errorCode?.contains("SE-500-RUNTIME-001") == true
                            && retrofitError.message == "Demo Account has the maximum allowed device" -> {
                        logoutLiveData.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(retrofitError.message ?: defaultErrorMsg)
                            )
                        )
                    }
                    else -> {
                        logoutLiveData.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(
                                    ((retrofitError.cause as? BaseMiddleWareException)?.errorMsg) ?: defaultErrorMsg
                                )
                            )
                        )
                    }
                }
                // Every middleware case is final, including the one that posts Logout, so no retry
                // follows.
                logout = null
            }
            else -> {
                // Also reached when the throwable is not a RetrofitException, because kind is then
                // null.
                logoutLiveData.postValue(DataState.Error(retrofitError))
                logout = null
            }
        }
        logout?.let {
            // The receiver label makes this call reach the view model's logout rather than the
            // local variable of the same name. An empty value means the caller's userToken is
            // reused.
            this@handleLogoutError.logout(
                userToken = it.ifEmpty { userToken },
                fcmToken = fcmToken
            )
        }
    }
