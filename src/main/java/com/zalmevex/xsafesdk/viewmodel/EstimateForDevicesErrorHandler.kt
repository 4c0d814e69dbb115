/*
 * Turns a failed device-estimate request into either a final state on the view model's
 * estimateLiveData or one more call to getEstimateForDevices. The local recoverableToken decides
 * between them. It starts empty and stays non-null only after a recoverable token expiry or a
 * first network failure. Every branch that posts a final state sets it to null. The network retry
 * count lives in the view model's shared retryMap under "estimateLiveData", which
 * EstimateForDevicesSuccessHandler clears.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.EstimateResModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault
import kotlinx.coroutines.flow.FlowCollector

internal class EstimateForDevicesErrorHandler(
    private val viewModel: AccountViewModel,
    private val userToken: String,
    private val accountId: String,
    private val devicesList: List<String>
) {

    /**
     * Chooses a branch by the exception's kind and then retries if the local token is still
     * non-null. A Throwable that is not a RetrofitException has a null kind, so it lands in the
     * else branch.
     */
    suspend operator fun invoke(collector: FlowCollector<EstimateResModel>, e: Throwable) {
        with(viewModel) {
            val dataStateLiveData = estimateLiveData

            // An empty value means retry with userToken, a non-empty value means retry with that
            // token, and null means no retry.
            var recoverableToken: String? = ""

            e.printStackTrace()

            val exception = (e as? RetrofitException)

            when (exception?.kind) {

                RetrofitException.Kind.TOKEN -> {


                    // A recoverable expiry publishes the token it carries through the view model's
                    // recoverableToken LiveData, then retries with it. A missing token becomes
                    // empty, so the retry falls back to userToken.
                    if (exception.cause is TokenExpiryException && (exception.cause as TokenExpiryException).isRecoverable == true) {
                        (exception.cause as TokenExpiryException).let {
                            recoverableToken = it.token ?: ""
                            this.recoverableToken.postValue(recoverableToken)
                        }
                    } else {
                        dataStateLiveData.postValue(DataState.Logout)
                        recoverableToken = null
                    }
                }

                RetrofitException.Kind.NETWORK -> {
                    // Only one retry is allowed. The first failure finds 0, stores 1 and retries
                    // with userToken. A second failure finds 1, removes the entry so later calls
                    // start over, and posts the try-again error.
                    val retryCount = retryMap.safeGetOrDefault("estimateLiveData", 0)

                    if (retryCount < 1) {
                        retryMap["estimateLiveData"] = retryCount + 1
                    } else {

                        retryMap.remove("estimateLiveData")

                        dataStateLiveData.postValue(
                            DataState.Error(
                                exception,
                                UiText.StringResource(R.string.try_again_error)
                            )
                        )
                        recoverableToken = null
                    }
                }

                RetrofitException.Kind.MIDDLEWARE -> {


                    var errorMsg = "Something went wrong, Please try again"
                    // This shadows the outer exception. If the cause is not a
                    // BaseMiddleWareException it is null, no code matches, and the generic message
                    // is posted.
                    val exception = exception.cause as? BaseMiddleWareException

                    // Codes are matched as substrings of errorCode. This one logs the user out
                    // instead of showing an error.
                    if (exception?.errorCode?.contains("SE-400-SECURITY-08") == true) {
                        dataStateLiveData.postValue(DataState.Logout)
                    } else if (exception?.errorCode?.contains("SE-403-AUTH-03") == true) {

                        errorMsg = (e as RetrofitException).message ?: errorMsg

                        dataStateLiveData.postValue(
                            DataState.Error(
                                exception,
                                UiText.DynamicText(errorMsg)
                            )
                        )
                    } else if (exception?.errorCode?.contains("SE-422-AUTH-05") == true) {
                        errorMsg = "Something went wrong, Please try again"
                        dataStateLiveData.postValue(
                            DataState.Error(
                                exception,
                                UiText.DynamicText(errorMsg)
                            )
                        )
                    } else if (exception?.errorCode?.contains("SE-500-RUNTIME-001") == true && (e as RetrofitException).message == "Demo Account has the maximum allowed device") {
                        // This code gets the server's message only when that message equals the
                        // demo-account text exactly. Otherwise it falls through to the
                        // middleware's own errorMsg.
                        errorMsg = (e as RetrofitException).message ?: errorMsg
                        dataStateLiveData.postValue(
                            DataState.Error(
                                exception,
                                UiText.DynamicText(errorMsg)
                            )
                        )
                    } else {
                        errorMsg = exception?.errorMsg ?: errorMsg
                        dataStateLiveData.postValue(
                            DataState.Error(
                                exception,
                                UiText.DynamicText(errorMsg)
                            )
                        )
                    }
                    // Middleware errors are final whatever the code, so no retry follows.
                    recoverableToken = null
                }

                else -> {
                    // The posted exception is null here when the Throwable was not a
                    // RetrofitException.
                    dataStateLiveData.postValue(DataState.Error(exception))
                    recoverableToken = null
                }
            }
            // Retries only after a recoverable token expiry or a first network failure
            val token = recoverableToken?.let { if (it.isEmpty()) userToken else it }

            token?.let {
                getEstimateForDevices(token, accountId, devicesList)
            }
        }
    }
}
