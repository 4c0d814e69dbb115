/*
 * Decides what happens after a feedback submission fails, using the RetrofitException kind of the
 * throwable. Middleware rejections and exhausted network retries post a final DataState to the
 * view model's feedbackSubmitLivedata. A single network failure and a recoverable token expiry
 * instead resubmit through submitFeedbackMultiPart. A retry count for this call is stored under
 * "feedbackSubmitLivedata" in retryMap, which the view model shares with other calls.
 * SubmitFeedbackSuccessHandler removes that key on success, so the count resets there too.
 */
package com.zalmevex.xsafesdk.viewmodel

import android.net.Uri
import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault
import kotlinx.coroutines.flow.FlowCollector

/**
 * The message, image URIs and account id are kept so that a resubmission sends the same feedback.
 */
private class SubmitFeedbackErrorHandler(
    private val viewModel: AccountViewModel,
    private val authToken: String,
    private val message: String,
    private val imgURLs: List<Uri>,
    private val accountId: String,
) : suspend (FlowCollector<BaseResponseModel>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<BaseResponseModel>,
        ex: Throwable,
    ) {
        val feedbackSubmitLivedata = viewModel.feedbackSubmitLivedata

        ex.printStackTrace()
        val retrofitOrNull = ex as? RetrofitException
        // The result encodes the next step: null ends handling, "" resubmits with authToken, and a
        // non-empty value resubmits with that value as the token.
        val freshToken: String? = when (retrofitOrNull?.kind) {

            // The codes are compared case-insensitively, in order, and only the first match posts.
            // Whatever is posted, this branch yields null and does not resubmit.
            RetrofitException.Kind.MIDDLEWARE -> {
                val middleWareException = retrofitOrNull?.cause as? BaseMiddleWareException
                when {
                    middleWareException?.errorCode?.equals("SE-400-SECURITY-08", ignoreCase = true) == true ->
                        feedbackSubmitLivedata.postValue(DataState.Logout)
                    middleWareException?.errorCode?.equals("SE-403-AUTH-03", ignoreCase = true) == true ->
                        feedbackSubmitLivedata.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(
                                    value = ex.message ?: "Something went wrong, Please try again",
                                ),
                            )
                        )
                    middleWareException?.errorCode?.equals("SE-422-AUTH-05", ignoreCase = true) == true ->
                        feedbackSubmitLivedata.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(
                                    value = "Something went wrong, Please try again",
                                ),
                            )
                        )
                    // This case needs both the code and that exact message text. Otherwise the
                    // else branch shows the exception's errorMsg, or the generic text when
                    // errorMsg is null.
                    middleWareException?.errorCode?.equals("SE-500-RUNTIME-001", ignoreCase = true) == true
                        && ex.message == "Demo Account has the maximum allowed device" ->
                        feedbackSubmitLivedata.postValue(
                            DataState.Error(
                                middleWareException,
                                UiText.DynamicText(
                                    value = ex.message ?: "Something went wrong, Please try again",
                                ),
                            )
                        )
                    else ->
                        feedbackSubmitLivedata.postValue(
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
                // Worked trace: with no entry, the count is 0, so 1 is stored and "" triggers one
                // resubmission. If that one fails on the network too, the count of 1 sends it to
                // the else branch, which clears the entry and posts try_again_error.
                val retryCount = viewModel.retryMap.safeGetOrDefault("feedbackSubmitLivedata", 0)
                if (retryCount < 1) {
                    viewModel.retryMap["feedbackSubmitLivedata"] = retryCount + 1
                    ""
                } else {
                    viewModel.retryMap.remove("feedbackSubmitLivedata")
                    feedbackSubmitLivedata.postValue(
                        DataState.Error(
                            exception = ex,
                            message = UiText.StringResource(R.string.try_again_error)
                        )
                    )
                    null
                }
            }

            // The recoverable token is posted to recoverableToken before it is returned, so
            // observers receive it even as the resubmission starts. A null token becomes "", which
            // falls back to authToken.
            RetrofitException.Kind.TOKEN -> {
                val temp = retrofitOrNull?.cause as? TokenExpiryException
                if (temp?.isRecoverable == true) {
                    val accessToken = temp.token ?: ""
                    viewModel.recoverableToken.postValue(accessToken)
                    accessToken
                } else {
                    feedbackSubmitLivedata.postValue(DataState.Logout)
                    null
                }
            }

            else -> {
                // Any other kind, or a throwable that is not a RetrofitException, posts an error
                // with no retry.
                feedbackSubmitLivedata.postValue(DataState.Error(retrofitOrNull))
                null
            }
        }

        // A non-null result retries the call; an empty one keeps the original token.
        freshToken?.let { if (it.isEmpty()) authToken else it }?.let {
            // The feedback arguments are passed in a different order from the constructor:
            // message, images, token, then account id.
            viewModel.submitFeedbackMultiPart(message, imgURLs, it, accountId)
        }
    }
}
