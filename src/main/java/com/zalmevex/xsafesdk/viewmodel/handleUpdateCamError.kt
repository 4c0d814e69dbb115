/*
 * Turns a failed camera name update into either a final state on updateCamLiveData or a retry of
 * updateCamName. The when expression yields a retry token: null means stop, an empty string means
 * retry with the caller's userToken, and any other value is a recovered token to retry with. HTTP
 * retries are counted in retryMap under "updateCamLiveData", a key that the success handler also
 * clears.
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
 * Handles a failed camera name update: posts the error state, or calls the update again
 * with the recovered token (or the current one) when a retry is possible
 */
internal fun CameraViewModel.handleUpdateCamError(
    it: Throwable,
    userToken: String,
    deviceSerial: String,
    accountId: String,
    name: String
) {
    it.printStackTrace()
    // A throwable that is not a RetrofitException has a null kind and falls to the else branch,
    // which posts an Error holding a null exception.
    val newToken = when ((it as? RetrofitException)?.kind) {
        RetrofitException.Kind.TOKEN -> {
            val tokenExpiryException = (it.cause as? TokenExpiryException)
            // Only a recoverable expiry retries. A missing token becomes "", so the retry falls
            // back to userToken.
            if (tokenExpiryException?.isRecoverable == true) {
                val token = tokenExpiryException.token ?: ""
                recoverableToken.postValue(token)
                token
            } else {
                updateCamLiveData.postValue(DataState.Logout)
                null
            }
        }
        RetrofitException.Kind.HTTP -> {
            // This allows one HTTP retry per failure run. A count of 0 is stored as 1 and returns
            // "" to retry, and the next failure sees 1, removes the key and posts the error, so a
            // later update starts again at 0.
            val retryCount = retryMap.safeGetOrDefault("updateCamLiveData", 0)
            if (retryCount < 1) {
                retryMap["updateCamLiveData"] = retryCount + 1
                ""
            } else {
                retryMap.remove("updateCamLiveData")
                updateCamLiveData.postValue(
                    DataState.Error(
                        it,
                        UiText.StringResource(R.string.try_again_error)
                    )
                )
                null
            }
        }
        // Every middleware branch posts a state and yields null, so middleware errors are never
        // retried.
        RetrofitException.Kind.MIDDLEWARE -> {
            val baseMiddlewareException = (it.cause as? BaseMiddleWareException)
            when {
                // Calling equals on a null errorCode matches no code here, so a null code reaches
                // the else branch and shows the default text.
                baseMiddlewareException?.errorCode.equals("SE-400-SECURITY-08") -> {
                    updateCamLiveData.postValue(DataState.Logout)
                }
                baseMiddlewareException?.errorCode.equals("SE-403-AUTH-03") -> {
                    updateCamLiveData.postValue(
                        DataState.Error(
                            baseMiddlewareException,
                            UiText.DynamicText(it.message ?: "Something went wrong, Please try again")
                        )
                    )
                }
                baseMiddlewareException?.errorCode.equals("SE-422-AUTH-05") -> {
                    updateCamLiveData.postValue(
                        DataState.Error(
                            baseMiddlewareException,
                            UiText.DynamicText("Something went wrong, Please try again")
                        )
                    )
                }
                // The runtime code matches only together with this exact message. Otherwise the
                // else branch shows errorMsg.
                baseMiddlewareException?.errorCode.equals("SE-500-RUNTIME-001") && it.message.equals(
                    "Demo Account has the maximum allowed device"
                )
                -> {
                    updateCamLiveData.postValue(
                        DataState.Error(
                            baseMiddlewareException,
                            UiText.DynamicText(it.message ?: "Something went wrong, Please try again")
                        )
                    )
                }
                else -> {
                    updateCamLiveData.postValue(
                        DataState.Error(
                            baseMiddlewareException,
                            UiText.DynamicText(baseMiddlewareException?.errorMsg ?: "Something went wrong, Please try again")
                        )
                    )
                }
            }
            null
        }
        else -> {
            updateCamLiveData.postValue(
                DataState.Error(it as? RetrofitException)
            )
            null
        }
    }

    // A non-null token triggers the retry, and an empty one is swapped for userToken.
    newToken?.let {
        val tokenToUse = newToken.ifEmpty { userToken }
        updateCamName(tokenToUse, deviceSerial, accountId, name)
    }
}
