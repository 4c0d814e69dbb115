/*
 * Turns a failed device deletion into a state on the view model's delete LiveData or a second
 * delete call. The exception's kind picks the branch. A recoverable token error retries with the
 * recovered token. The first network error retries with the user token, using a counter the view
 * model keeps in retryMap. Middleware errors map to a logout or a message. A retry calls the view
 * model's deleteDevice again, which can end back here, so the counter bounds network retries.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault

internal class DeleteDeviceErrorCoroutine(private val viewModel: CameraViewModel,private val userToken:String,private val accountId: String,private val serialNo: String){
    suspend fun run(e: Throwable){
        val deleteDeviceLiveData = viewModel.deleteDeviceLiveData
        // Inside this block, postValue and reportError go to the delete LiveData.
        with(deleteDeviceLiveData) {
            e.printStackTrace()
            // A throwable that is not a RetrofitException leaves this null, so its kind is null
            // and it takes the else branch below.
            val retrofitException = e as? RetrofitException
            // token to retry the call with; null means no retry, empty means the user token
            val retryToken: String? = when (retrofitException?.kind) {
                RetrofitException.Kind.TOKEN -> {
                    val exception =
                        (retrofitException?.cause as? TokenExpiryException)
                    // A cause that is not a TokenExpiryException, or is not recoverable, ends in
                    // logout with no retry.
                    if (exception?.isRecoverable == true) {
                        // A null recovered token becomes empty, and the empty value later means
                        // the user token, so the retry still runs.
                        val token = exception.token ?: ""
                        viewModel.recoverableToken.postValue(token)
                        token
                    } else {
                        postValue(DataState.Logout)
                        null
                    }
                }
                RetrofitException.Kind.NETWORK -> {
                    val retryCount =
                        viewModel.retryMap.safeGetOrDefault("deleteDeviceLiveData", 0)
                    // Allows one retry. The first network failure finds 0, stores 1 and retries.
                    // The next failure finds 1, clears the key and posts the try-again error.
                    if (retryCount < 1) {
                        viewModel.retryMap["deleteDeviceLiveData"] = retryCount + 1
                        ""
                    } else {
                        // Removing the key lets a later delete attempt have its own retry.
                        viewModel.retryMap.remove("deleteDeviceLiveData")
                        postValue(
                            DataState.Error(
                                retrofitException,
                                UiText.StringResource(R.string.try_again_error)
                            )
                        )
                        null
                    }
                }
                RetrofitException.Kind.MIDDLEWARE -> {
                    val exception =
                        (retrofitException?.cause as? BaseMiddleWareException)
                    val backupMsg = "Something went wrong, Please try again"

                    // Each branch matches error codes as substrings, ignoring case. Checks run in
                    // order, and the first match wins.
                    when {
                        exception?.errorCode?.contains(
                            "SE-400-SECURITY-08", true
                        ) == true -> {
                            postValue(DataState.Logout)
                        }
                        // Shows the Retrofit exception's message, or the backup text when it is
                        // null.
                        exception?.errorCode?.contains(
                            "SE-403-AUTH-03", true
                        ) == true -> {
                            val errorMsg =
                                retrofitException?.message?:backupMsg

                            postValue(
                                DataState.Error(
                                    exception,
                                    UiText.DynamicText(errorMsg)
                                )
                            )
                        }
                        // Always shows the fixed text, whatever the server sent.
                        exception?.errorCode?.contains(
                            "SE-422-AUTH-05", true
                        ) == true -> {
                            val errorMsg =
                                "Something went wrong, Please try again"

                            postValue(
                                DataState.Error(
                                    exception,
                                    UiText.DynamicText(errorMsg)
                                )
                            )
                        }
                        // Needs both the code and this exact message; the same code with another
                        // message falls to the else branch.
                        exception?.errorCode?.contains(
                            "SE-500-RUNTIME-001", true
                        ) == true && retrofitException?.message == "Demo Account has the maximum allowed device" -> {
                            val errorMsg =
                                retrofitException.message?:backupMsg

                           postValue(
                                DataState.Error(
                                    exception,
                                    UiText.DynamicText(errorMsg)
                                )
                            )
                        }
                        else ->
                           postValue(
                                DataState.Error(
                                    exception,
                                    UiText.DynamicText(exception?.errorMsg?:backupMsg)
                                )
                            )
                    }
                    // Middleware errors are never retried.
                    null
                }
                else -> {
                    // Kinds other than TOKEN, NETWORK and MIDDLEWARE, and a null kind, are
                    // reported and not retried.
                    reportError(retrofitException)
                    null
                }
            }
            // An empty value becomes the user token. A non-empty recovered token is used as it is.
            // A null value skips the retry.
            val token = retryToken?.let { if (it.isEmpty()) userToken else it }
            if (token != null) {
                viewModel.deleteDevice(token,accountId,serialNo)
            }
        }
    }
}
