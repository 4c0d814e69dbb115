/*
 * Loads the signed-in user's profile into profileLiveData and decides what happens when the
 * request fails. The request is signed with the current time and the auth token, then its flow is
 * collected. A success clears the retry counter and posts Success. A failure is sorted by
 * RetrofitException kind into a token to retry with, or null when a Logout or Error state has
 * already been posted. Retries go back through viewModel.fetchProfileInfo. The "profileLiveData"
 * entry in viewModel.retryMap is shared with later calls and caps network retries.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.RetrofitException.Kind
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.GetProfileResponseModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.safeGetOrDefault
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class FetchProfileInfoCoroutine(private val viewModel: AccountViewModel, private val isPullToRefresh: Boolean, private val authToken: String){
    suspend operator fun invoke() {
        if (!isPullToRefresh) viewModel.profileLiveData.postValue(DataState.Loading)
        val instance = Calendar.getInstance(TimeZone.getDefault())
        val requestTime = instance.timeInMillis
        val signature = NetworkUtils.generateSignatureWithDefaults(requestTime, "/api/v1.0/user/profile", "GET", authToken)
        // Removing the retry entry on success means a later network failure gets its one retry
        // again.
        val handleRecoverableToken: suspend (GetProfileResponseModel) -> Unit = { profileData ->
            viewModel.retryMap.remove("profileLiveData")
            viewModel.profileLiveData.postValue(DataState.Success(profileData))
        }

        viewModel.apiHelper?.profileInfo(requestTime,signature,"Bearer $authToken")
            ?.onEach(handleRecoverableToken)?.catch { exception ->
            viewModel.profileLiveData.apply {
                exception.printStackTrace()
                // An exception that is not a RetrofitException leaves kind null, so it falls to
                // the else branch with a null argument.
                val retrofitException = exception as? RetrofitException?
                val tokenToSend: String? = when (retrofitException?.kind) {
                    // tokenToSend follows a convention: non-null means retry, an empty string
                    // means reuse authToken, and null means a final state has been posted.
                    Kind.TOKEN_EXPIRY -> {
                        val recoverableToken: TokenExpiryException? =
                            retrofitException.cause as? TokenExpiryException
                        // A recoverable expiry whose token is null still retries. orEmpty turns it
                        // into "", which is posted to recoverableToken and then replaced by
                        // authToken below.
                        if (recoverableToken?.isRecoverable == true) {
                            recoverableToken.token.orEmpty()
                                .also { viewModel.recoverableToken.postValue(it) }
                        } else {
                            postValue(DataState.Logout )
                            null
                        }
                    }
                    Kind.NETWORK -> {
                        val currentRetryCount: Int =
                            viewModel.retryMap.safeGetOrDefault("profileLiveData", 0)
                        // Only one retry is allowed per run of failures. On the first failure the
                        // count goes from 0 to 1 and "" retries with authToken. On the second
                        // failure the count is already 1, so the entry is removed and
                        // try_again_error is posted.
                        if (currentRetryCount < 1) {
                            viewModel.retryMap["profileLiveData"] = currentRetryCount + 1
                            ""
                        } else {
                            viewModel.retryMap.remove("profileLiveData")
                            postValue(
                                DataState.Error(
                                    retrofitException,
                                    UiText.StringResource(R.string.try_again_error)
                                )
                            )
                            null
                        }
                    }
                    Kind.HTTP -> {
                        val bmException =
                            retrofitException.cause as? BaseMiddleWareException

                        // Each HTTP case posts a final state and never retries. Codes are compared
                        // ignoring case against the cause's errorCode. A cause that is not a
                        // BaseMiddleWareException matches none of them and reaches else.
                        when {
                            bmException?.errorCode?.equals("SE-400-SECURITY-08", ignoreCase = true) == true ->
                                postValue(DataState.Logout )

                            bmException?.errorCode?.equals("SE-403-AUTH-03", ignoreCase = true) == true -> {
                                    val errorMsg = retrofitException.message
                                    val dynamicText =
                                        UiText.DynamicText(errorMsg ?: "Something went wrong, Please try again")
                                    postValue(DataState.Error(bmException, dynamicText))
                            }

                            bmException?.errorCode?.equals("SE-422-AUTH-05", ignoreCase = true) == true -> {
                                val dynamicText =
                                    UiText.DynamicText("Something went wrong, Please try again")
                                postValue(DataState.Error(bmException, dynamicText))
                            }

                            // This case needs both the code and this exact message. The same code
                            // with any other message drops to else, which uses the middleware
                            // errorMsg instead.
                            bmException?.errorCode?.equals("SE-500-RUNTIME-001", ignoreCase = true) == true
                                    && retrofitException.message == "Demo Account has the maximum allowed device" -> {
                                val errorMsg = retrofitException.message
                                val dynamicText =
                                    UiText.DynamicText(errorMsg ?: "Something went wrong, Please try again")
                                postValue(DataState.Error(bmException, dynamicText))
                            }

                            else -> {
                                val errorMsg =
                                    bmException?.errorMsg
                                        ?: "Something went wrong, Please try again"
                                val uiText = UiText.DynamicText(errorMsg)
                                postValue(DataState.Error(bmException, uiText))
                            }
                        }
                        null
                    }
                    else -> {
                        handleError(retrofitException)
                        null
                    }
                }
                // Retry with the refreshed token, or with the original one when none was issued
                val tokenForRecovery = tokenToSend?.let { if (it.isEmpty()) authToken else it }
                // Only the recoverable-expiry and first-network-failure paths reach this call.
                // Every other path has already posted its final state.
                tokenForRecovery?.let {
                    viewModel.fetchProfileInfo(
                        it,
                        isPullToRefresh = isPullToRefresh
                    )
                }


            }
        }?.collect()
    }
}
