/*
 * Recovers from a failed FCM token save by sorting the throwable by its RetrofitException kind and
 * choosing between a final state and one more attempt. Each branch either posts a state to the
 * view model's fcmTokenLiveData and yields null, or yields a token string that restarts
 * saveFCMTokenToServer with the stored arguments. Network failures are counted in the view model's
 * shared retryMap under "fcmTokenLiveData", which allows one retry before an error is shown. The
 * class implements a suspend function type of collector and throwable, so it can be passed
 * wherever that function type is expected.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.FCMTokenSaveResponse
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault
import kotlinx.coroutines.flow.FlowCollector

/**
 * The constructor keeps the original call's arguments so that a retry can replay them exactly.
 */
private class SaveFcmTokenErrorHandler(
    private val viewModel: AccountViewModel,
    private val userToken: String,
    private val accountId: String,
    private val fcmToken: String,
    private val uniqueId: String,
) : suspend (FlowCollector<FCMTokenSaveResponse>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<FCMTokenSaveResponse>,
        ex: Throwable,
    ) {
        val fcmTokenLiveData = viewModel.fcmTokenLiveData

        ex.printStackTrace()
        val retrofitOrNull = ex as? RetrofitException
        // A null result means stop. An empty string means retry with userToken. Any other string
        // is a new token to retry with.
        val freshToken: String? = when (retrofitOrNull?.kind) {

            // The error-code checks ignore case, and the first match wins. Every middleware branch
            // ends in null, so these failures are never retried.
            RetrofitException.Kind.MIDDLEWARE -> {
                val middleWareException = retrofitOrNull?.cause as? BaseMiddleWareException
                when {
                    middleWareException?.errorCode?.equals("SE-400-SECURITY-08", ignoreCase = true) == true ->
                        fcmTokenLiveData.postValue(DataState.Logout)
                    middleWareException?.errorCode?.equals("SE-403-AUTH-03", ignoreCase = true) == true ->
                        fcmTokenLiveData.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(
                                    value = ex.message ?: "Something went wrong, Please try again",
                                ),
                            )
                        )
                    middleWareException?.errorCode?.equals("SE-422-AUTH-05", ignoreCase = true) == true ->
                        fcmTokenLiveData.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(
                                    value = "Something went wrong, Please try again",
                                ),
                            )
                        )
                    // Both the code and the exact message must match. The same code with any other
                    // message falls through to the else branch and shows errorMsg.
                    middleWareException?.errorCode?.equals("SE-500-RUNTIME-001", ignoreCase = true) == true
                        && ex.message == "Demo Account has the maximum allowed device" ->
                        fcmTokenLiveData.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(
                                    value = ex.message ?: "Something went wrong, Please try again",
                                ),
                            )
                        )
                    else ->
                        fcmTokenLiveData.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(
                                    value = middleWareException?.errorMsg
                                        ?: "Something went wrong, Please try again",
                                ),
                            )
                        )
                }
                null
            }

            RetrofitException.Kind.NETWORK -> {
                // A missing key counts as 0. On the first network failure, 0 < 1, so 1 is stored
                // and the call is retried. On the second failure, the count is 1, so the key is
                // removed and the error is posted. Removing the key lets a later save start again
                // from 0.
                val retryCount = viewModel.retryMap.safeGetOrDefault("fcmTokenLiveData", 0)
                if (retryCount < 1) {
                    viewModel.retryMap["fcmTokenLiveData"] = retryCount + 1
                    ""
                } else {
                    viewModel.retryMap.remove("fcmTokenLiveData")
                    fcmTokenLiveData.postValue(
                        DataState.Error(
                            exception = ex,
                            message = UiText.StringResource(R.string.try_again_error)
                        )
                    )
                    null
                }
            }

            // If the cause is not a TokenExpiryException, temp is null and the code takes the
            // logout branch. A recoverable exception with a null token yields "", which retries
            // with the old userToken.
            RetrofitException.Kind.TOKEN -> {
                val temp = retrofitOrNull?.cause as? TokenExpiryException
                if (temp?.isRecoverable == true) {
                    val accessToken = temp.token ?: ""
                    viewModel.recoverableToken.postValue(accessToken)
                    accessToken
                } else {
                    fcmTokenLiveData.postValue(DataState.Logout)
                    null
                }
            }

            else -> {
                // This branch also catches throwables that are not RetrofitException, because kind
                // is then null. In that case the posted error carries a null exception.
                fcmTokenLiveData.postValue(DataState.Error(retrofitOrNull))
                null
            }
        }

        // A non-null result retries the call; an empty one keeps the original token.
        freshToken?.let { if (it.isEmpty()) userToken else it }?.let {
            // Only the token can differ between the failed call and the retry. accountId, fcmToken
            // and uniqueId are passed unchanged.
            viewModel.saveFCMTokenToServer(it, accountId, fcmToken, uniqueId)
        }
    }
}
