/*
 * Turns failures from network calls into one of three results for the caller: a token to resume
 * with, an empty string that asks for one more attempt, or null after a DataState has been posted
 * to the caller's LiveData. BaseViewModel keeps the state this needs across calls: the last
 * recoverable token, published through recoverableToken, and a retry count per method in retryMap.
 * Subclasses call parseException on a caught Throwable, passing the LiveData they expose and a
 * method name, which keys the retry budget. Failures that no branch handles specifically go
 * through reportError.
 */
package com.zalmevex.xsafesdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault
import java.util.LinkedHashMap

open class BaseViewModel : ViewModel() {
    /**
     * Holds the token from the latest recoverable expiry; it starts null and is set with
     * postValue, so observers receive it on the main thread.
     */
    val recoverableToken = MutableLiveData<String?>(null)
    /**
     * Counts network retries per method name; an entry exists only from a method's first network
     * failure until its retry budget is spent.
     */
    val retryMap: MutableMap<String, Int> = LinkedHashMap()

    // Returns the recovered token, "" when the call should be retried, or null once the error has been posted.
    fun <T> Throwable.parseException(
        middlewareLiveData: MutableLiveData<DataState<T>>,
        methodName: String,
    ): String? {
        // Every throwable is printed before classification, whichever branch follows.
        this.printStackTrace()
        (this as? RetrofitException).let {
            // A throwable that is not a RetrofitException becomes null here, so its kind is null
            // and it falls to the else branch, which posts a generic error with no exception
            // attached.
            when (it?.kind) {
                // Only a recoverable TokenExpiryException yields a token; a missing or different
                // cause and a non-recoverable expiry both post Logout, and the method then returns
                // null.
                RetrofitException.Kind.TOKEN -> {
                    (it?.cause as? TokenExpiryException)?.let { tokenException ->
                        if (tokenException.isRecoverable == true) {
                            // A null token becomes an empty string, both in recoverableToken and
                            // in the return value.
                            this@BaseViewModel.recoverableToken.postValue(tokenException.token.orEmpty())
                            return tokenException.token.orEmpty()
                        } else middlewareLiveData.postValue(DataState.Logout)
                    } ?: middlewareLiveData.postValue(DataState.Logout)
                }

                RetrofitException.Kind.NETWORK -> {
                    // Each method name gets one retry: the first failure stores count 1 and
                    // returns "", and the second finds 1, which is not below 1, so it posts the
                    // error.
                    val retry = 1
                    val count = retryMap.safeGetOrDefault(methodName, 0)
                    if (count < retry) {
                        retryMap[methodName] = count + 1
                        return ""
                    }
                    // Removing the entry after the budget is spent gives the next failure of the
                    // same method a fresh retry.
                    retryMap.remove(methodName)
                    middlewareLiveData.postValue(
                        DataState.Error(
                            Exception(this),
                            UiText.StringResource(R.string.try_again_error),
                        ),
                    )
                }

                // Error codes are tested with contains, in this order, and the first match posts
                // its error and returns; a code that matches none falls through to the generic
                // errorMsg message.
                RetrofitException.Kind.MIDDLEWARE -> {
                    val serviceException = it?.cause

                    if (serviceException is BaseMiddleWareException) {
                        val errorCode = serviceException.errorCode

                        if (errorCode != null) {
                            if (errorCode.contains("SE-400-SECURITY-08")) {
                                middlewareLiveData.postValue(DataState.Logout)
                                return null
                            }

                            // This case shows the throwable's own message rather than the
                            // middleware errorMsg.
                            if (errorCode.contains("SE-403-AUTH-03")) {
                                middlewareLiveData.postValue(
                                    DataState.Error(
                                        exception = serviceException,
                                        message = UiText.DynamicText(
                                            this@parseException.message
                                                ?: "Something went wrong, Please try again",
                                        ),
                                    ),
                                )
                                return null
                            }

                            // Here the fixed fallback text is shown, whatever the server sent.
                            if (errorCode.contains("SE-422-AUTH-05")) {
                                middlewareLiveData.postValue(
                                    DataState.Error(
                                        exception = serviceException,
                                        message = UiText.DynamicText(
                                            "Something went wrong, Please try again",
                                        ),
                                    ),
                                )
                                return null
                            }

                            // This code is handled here only when the message matches exactly; any
                            // other message with the same code falls through to errorMsg below.
                            if (errorCode.contains("SE-500-RUNTIME-001") &&
                                this@parseException.message == "Demo Account has the maximum allowed device"
                            ) {
                                middlewareLiveData.postValue(
                                    DataState.Error(
                                        exception = serviceException,
                                        message = UiText.DynamicText(
                                            this@parseException.message
                                                ?: "Something went wrong, Please try again",
                                        ),
                                    ),
                                )
                                return null
                            }
                        }

                        // Used for a null error code and for any code not matched above.
                        middlewareLiveData.postValue(
                            DataState.Error(
                                exception = serviceException,
                                message = UiText.DynamicText(
                                    serviceException.errorMsg ?: "Something went wrong, Please try again",
                                ),
                            ),
                        )
                    } else {
                        // A middleware failure whose cause is not a BaseMiddleWareException
                        // carries no exception, only the fixed text.
                        middlewareLiveData.postValue(
                            DataState.Error(
                                exception = null,
                                message = UiText.DynamicText("Something went wrong, Please try again"),
                            ),
                        )
                    }
                }

                else -> middlewareLiveData.reportError(it)
            }
        }
        // Reached after every branch that posted a state, telling the caller not to retry.
        return null
    }
}

/** Posts a failure that no branch above handles more precisely, with the generic retry text. */
internal fun <T> MutableLiveData<DataState<T>>.reportError(error: Throwable?) =
    postValue(DataState.Error(error as? Exception, UiText.StringResource(R.string.try_again_error)))
