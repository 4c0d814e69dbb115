/*
 * Turns a failed order-details request into either a state posted to orderDetailsLiveData or one
 * more call to getOrderDetails. The error is first reduced to nToken. Null means stop, after a
 * Logout or Error state has been posted or the error has been reported. A non-empty string is a
 * recovered token to retry with, and an empty string means retry with the caller's token. NETWORK
 * failures get one retry per run of failures, counted in the shared retryMap under
 * "orderDetailsLiveData".
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault

internal fun AccountViewModel.handleOrderDetailsError(
    error: Throwable,
    userToken: String,
    accountId: String,
    orderId: String,
    isPullToRefresh: Boolean
) {
    orderDetailsLiveData.also { order ->
        error.printStackTrace()
        // Any throwable that is not a RetrofitException makes the safe cast yield null, which
        // falls to the outer else branch.
        val nToken: String? = when (val networkError = error as? RetrofitException) {
            is RetrofitException -> {
                when (networkError.kind) {
                    RetrofitException.Kind.MIDDLEWARE -> {
                        // cause is null when the middleware cause has another type; its errorCode
                        // is then null and only the else branch below can match.
                        val cause = networkError.cause as? BaseMiddleWareException
                        when (cause?.errorCode) {
                            "SE-400-SECURITY-08" -> {
                                order.postValue(DataState.Logout)
                                null // LOGOUT
                            }
                            "SE-403-AUTH-03" -> {
                                // For this code the exception's own message is shown, and the
                                // generic text is used only when that message is null.
                                val errorDesc = "Something went wrong, Please try again"
                                order.postValue(
                                    DataState.Error(
                                        cause, UiText.DynamicText((networkError.message ?: errorDesc))
                                    )
                                )
                                null
                            }
                            "SE-422-AUTH-05" -> {
                                // This code always shows the generic text and ignores any server
                                // message.
                                val errorDesc = "Something went wrong, Please try again"
                                order.postValue(
                                    DataState.Error(
                                        cause, UiText.DynamicText(errorDesc)
                                    )
                                )
                                null
                            }
                            "SE-500-RUNTIME-001" -> {
                                val errorDesc = "Something went wrong, Please try again"

                                // The exception message is shown only when it equals this exact
                                // string; otherwise the middleware errorMsg is used. cause is
                                // non-null here because its code matched.
                                if (networkError.message == "Demo Account has the maximum allowed device") {
                                    order.postValue(
                                        DataState.Error(
                                            cause,
                                            UiText.DynamicText(networkError.message ?: errorDesc)
                                        )
                                    )
                                } else {
                                    order.postValue(
                                        DataState.Error(
                                            cause,
                                            UiText.DynamicText(cause.errorMsg ?: errorDesc)
                                        )
                                    )
                                }
                                null
                            }
                            else -> {
                                // Covers unlisted codes and a null cause; a missing errorMsg falls
                                // back to the generic text.
                                val errorDesc = "Something went wrong, Please try again"
                                order.postValue(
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
                        // When true, the token is published on recoverableToken and returned so
                        // the request repeats; a null token becomes "", so the retry uses
                        // userToken. False, or a cause that is not a TokenExpiryException, posts
                        // Logout.
                        when (cause?.isRecoverable) {
                            true -> {
                                recoverableToken.postValue(cause.token ?: "")
                                cause.token ?: ""
                            }
                            false -> {
                                order.postValue(DataState.Logout)
                                null
                            }
                            else -> {
                                order.postValue(DataState.Logout)
                                null
                            }
                        }

                    }
                    RetrofitException.Kind.NETWORK -> {
                        // Worked trace: the first NETWORK failure reads 0, stores 1 and returns ""
                        // to retry. If that retry also fails, it reads 1, removes the entry so a
                        // later run of failures starts from zero, and posts the try-again error.
                        val count: Int =
                            retryMap.safeGetOrDefault("orderDetailsLiveData", 0)
                        if (count < 1) {
                            retryMap["orderDetailsLiveData"] = count + 1
                            ""
                        } else {
                            retryMap.remove("orderDetailsLiveData")
                            order.postValue(
                                DataState.Error(
                                    networkError,
                                    UiText.StringResource(R.string.try_again_error)
                                )
                            )
                            null
                        }
                    }
                    else -> {
                        // Other kinds are never retried; they go to reportError with a null
                        // result.
                        order.reportError(networkError)
                        null
                    }
                }

            }
            else -> {
                order.reportError(networkError)
                null
            }
        }

        // An empty token retries with the current user token
        nToken?.also { token ->
            val updatedToken = if (token.isEmpty()) {
                userToken
            } else
                nToken
            // The retry keeps the original accountId, orderId and isPullToRefresh; only the token
            // can differ from the first call.
            getOrderDetails(updatedToken, accountId, orderId, isPullToRefresh)
        }
    }
}
