/*
 * Turns a failure of the in-app update flow into a DataState on inAppUpdateLiveData and decides
 * whether to call checkInAppUpdate again. The local token works as a three-way signal: a non-empty
 * value retries with that token, an empty string retries with the original userToken, and null
 * stops. Network retries are counted in the view model's shared retryMap under the key
 * inAppUpdateLiveData, and InAppUpdateSuccessHandler clears that key after a success.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.InAppUpdateResModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for the in-app update check call.
 */
internal class InAppUpdateErrorHandler(
    private val viewModel: AccountViewModel,
    private val userToken: String,
    private val accountId: String,
) : suspend (FlowCollector<InAppUpdateResModel>, Throwable) -> Unit {
    /** Process the exception and post the appropriate [DataState] to [AccountViewModel.inAppUpdateLiveData]. */
    override suspend fun invoke(collector: FlowCollector<InAppUpdateResModel>, cause: Throwable) {
        val failedLiveData = viewModel.inAppUpdateLiveData
        cause.printStackTrace()
        // A throwable that is not a RetrofitException gives a null error, so the when falls to
        // else and posts a plain error with no retry.
        val error = if (cause is RetrofitException) cause else null
        // Starting from empty means any branch that leaves token untouched, as the first network
        // failure does, ends in a retry with userToken.
        var token: String? = ""
        when (error?.kind) {
            RetrofitException.Kind.TOKEN -> {
                (error.cause as? TokenExpiryException).let { tokenExpiryException ->
                    if (tokenExpiryException?.isRecoverable == true) {
                        // A recoverable expiry with a null token becomes an empty string, so the
                        // check is retried with the original userToken instead of stopping.
                        token = tokenExpiryException.token ?: ""
                        viewModel.recoverableToken.postValue(token!!)
                    } else {
                        failedLiveData.postValue(DataState.Logout)
                        token = null
                    }
                }
            }

            RetrofitException.Kind.MIDDLEWARE -> {
                val errorModel = error.cause as? BaseMiddleWareException
                // Codes are compared ignoring case and the first match wins; only
                // SE-400-SECURITY-08 logs the user out.
                when {
                    errorModel?.errorCode?.equals("SE-400-SECURITY-08", ignoreCase = true) == true ->
                        failedLiveData.postValue(DataState.Logout)

                    errorModel?.errorCode?.equals("SE-403-AUTH-03", ignoreCase = true) == true ->
                        failedLiveData.postValue(
                            DataState.Error(errorModel, message = UiText.DynamicText(error.message ?: "Something went wrong, Please try again"))
                        )

                    errorModel?.errorCode?.equals("SE-422-AUTH-05", ignoreCase = true) == true ->
                        failedLiveData.postValue(
                            DataState.Error(errorModel,message = UiText.DynamicText("Something went wrong, Please try again"))
                        )

                    // This code gets its own branch only when the message matches exactly;
                    // otherwise it falls to else, which shows the middleware errorMsg.
                    errorModel?.errorCode?.equals("SE-500-RUNTIME-001", ignoreCase = true) == true &&
                            error.message == "Demo Account has the maximum allowed device" ->
                        failedLiveData.postValue(
                            DataState.Error(
                                errorModel,
                                message = UiText.DynamicText(error.message ?: "Something went wrong, Please try again")
                            )
                        )

                    else -> failedLiveData.postValue(
                        DataState.Error(
                            errorModel,
                            message = UiText.DynamicText(errorModel?.errorMsg ?: "Something went wrong, Please try again")
                        )
                    )
                }
                // Middleware failures never trigger a retry.
                token = null
            }

            RetrofitException.Kind.NETWORK -> {
                /** Increase the retry count (limit = 1). */
                val retryCount =
                    viewModel.retryMap.safeGetOrDefault("inAppUpdateLiveData", 0)
                when {
                    // With a limit of 1, the first network failure stores 1 and retries; the
                    // second finds 1, removes the key and posts try_again_error, so there are two
                    // attempts in all.
                    retryCount.toInt() < 1 -> {
                        viewModel.retryMap["inAppUpdateLiveData"] = retryCount.toInt() + 1
                    }

                    else -> {
                        viewModel.retryMap.remove("inAppUpdateLiveData")
                        failedLiveData.postValue(
                            DataState.Error(
                                error,
                                message = UiText.StringResource(resId = R.string.try_again_error)
                            )
                        )
                        token = null
                    }
                }
            }

            else -> {
                failedLiveData.postValue(DataState.Error(error))
                token = null
            }
        }

        /** Retry with the recovered token, or with the original one after a network failure. */
        token?.takeIf { it.isNotEmpty() }?.let {
            // A non-empty token comes only from a recoverable token expiry that carried a new
            // token.
            viewModel.checkInAppUpdate(it, accountId)
        } ?: run {
            // An empty token, left by a first network failure or by an expiry without a token,
            // retries with the original userToken.
            if (token != null) {
                viewModel.checkInAppUpdate(userToken, accountId)
            }
        }
    }
}
