/*
 * Maps a failure of the invoice download flow to a DataState on invoiceLiveData and may call
 * fetchInvoice again for the same orderId. The branches communicate through token: null ends
 * handling, an empty string retries with the original userToken, and a non-empty string retries
 * with a recovered token. Network failures are counted in the shared retryMap under fetchInvoice,
 * and InvoiceSuccessHandler removes that key once an invoice arrives.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Error handler for catching exceptions in the
 * [Flow.catch][kotlinx.coroutines.flow.catch] operator chain
 * when fetching an invoice.  Posts the appropriate [DataState]
 * to [AccountViewModel.invoiceLiveData].
 *
 * Used by [AccountViewModel.fetchInvoice].
 */
internal class InvoiceErrorHandler(
    private val viewModel: AccountViewModel,
    private val userToken: String,
    private val orderId: String,
) : suspend (FlowCollector<ResponseBody>, Throwable) -> Unit {
    /** Process the exception and post the appropriate [DataState] to [AccountViewModel.invoiceLiveData]. */
    override suspend fun invoke(collector: FlowCollector<ResponseBody>, cause: Throwable) {
        val failedLiveData = viewModel.invoiceLiveData
        cause.printStackTrace()
        // Non-Retrofit throwables leave error null, so they reach else and are posted without a
        // retry.
        val error = if (cause is RetrofitException) cause else null
        // Empty is the default retry signal, which the first network failure keeps unchanged.
        var token: String? = ""
        when (error?.kind) {
            RetrofitException.Kind.TOKEN -> {
                (error.cause as? TokenExpiryException).let { tokenExpiryException ->
                    if (tokenExpiryException?.isRecoverable == true) {
                        // The possibly empty value is also posted to recoverableToken; if it is
                        // empty, the retry below uses userToken.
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
                // Each code is matched case-insensitively in order; SE-400-SECURITY-08 posts
                // Logout, and the others post an Error with differing messages.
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

                    // This branch also needs the exact message text; the same code with any other
                    // message takes else and shows errorMsg.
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
                // Middleware failures are final and are not retried.
                token = null
            }

            RetrofitException.Kind.NETWORK -> {
                /** Increase the retry count. */
                val retryCount = viewModel.retryMap.safeGetOrDefault("fetchInvoice", 0)
                when {
                    // Example: a missing key reads as 0, so the first failure writes 1 and
                    // retries, and the next failure removes the key and posts try_again_error.
                    retryCount.toInt() < 1 -> {
                        viewModel.retryMap["fetchInvoice"] = retryCount.toInt() + 1
                    }

                    else -> {
                        viewModel.retryMap.remove("fetchInvoice")
                        failedLiveData.postValue(DataState.Error(error, message = UiText.StringResource(resId = R.string.try_again_error)))
                        token = null
                    }
                }
            }

            else -> {
                /** Post a plain error for other error types. */
                failedLiveData.postValue(DataState.Error(error))
                token = null
            }
        }

        /** Retry with the recovered token, or with the original one after a network failure. */
        token?.takeIf { it.isNotEmpty() }?.let {
            // Reached only after a recoverable expiry that supplied a non-empty token.
            viewModel.fetchInvoice(it, orderId)
        } ?: run {
            // Here token is either empty, which retries with the original userToken, or null,
            // which stops.
            if (token != null) {
                viewModel.fetchInvoice(userToken, orderId)
            }
        }
    }
}
