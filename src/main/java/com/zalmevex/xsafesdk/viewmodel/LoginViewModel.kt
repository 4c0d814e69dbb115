/*
 * Runs a two-step phone login: getOtpForMobile asks the server to send a one-time code, and
 * loginWithOTP submits that code. Each method publishes its progress through its own LiveData,
 * moving from Init to Loading and then to Success, Error or Logout. Both methods build a request
 * model, hash it, sign the hash together with a timestamp, the endpoint path and the method, and
 * collect the API flow on the injected IO dispatcher. Failures are sorted by RetrofitException
 * kind. A network failure is retried once, and a recoverable token failure publishes the token and
 * retries. Both retries work by calling the same method again, and they share the per-key counters
 * in retryMap.
 */
package com.zalmevex.xsafesdk.viewmodel

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.LoginResponseModel
import com.zalmevex.network.model.OTPRequestModel
import com.zalmevex.network.model.OTPVerificationRequestModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.di.IoDispatcher
import com.zalmevex.xsafesdk.utils.safeGetOrDefault
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * apiHelper is nullable. When it is null, each request method posts Loading and then does nothing
 * more, because the safe calls skip the whole flow chain and the state stays at Loading.
 */
class LoginViewModel @Inject constructor(
    private val apiHelper: BaseUrlApiHelper?,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * State of the OTP request. It is typed Any, and on success it carries the BaseResponseModel
     * emitted by getOtp. postValue queues Init for the main thread, so observers receive it after
     * construction rather than at once.
     */
    val otpLiveDataResponse = MutableLiveData<DataState<Any>>().apply {
        postValue(DataState.Init)
    }
    /**
     * State of the OTP verification, whose success value is the full LoginResponseModel.
     */
    val loginLiveDataResponse = MutableLiveData<DataState<LoginResponseModel>>().apply {
        postValue(DataState.Init)
    }

    /**
     * Only the two LiveData values are reset here. Counters held in retryMap are left as they are.
     */
    fun resetLoginState() {
        otpLiveDataResponse.postValue(DataState.Init)
        loginLiveDataResponse.postValue(DataState.Init)
    }

    fun getOtpForMobile(mobile: Long, messageId: String) {
        otpLiveDataResponse.postValue(DataState.Loading)
        // The hash below is taken after apply, so it covers the filled-in contact and msgId.
        // Hashing before the fields are set would sign a different body from the one sent.
        val otpRequestModel = OTPRequestModel().apply {
            contact = mobile
            msgId = messageId
        }
        // timeInMillis is epoch milliseconds, so the default time zone does not change the value.
        val currentDate = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
        val md5Hash = CommonUtils.getMd5Hash(otpRequestModel)
        // The same currentDate and md5Hash are passed to getOtp next to the signature, so the
        // values sent are exactly the ones that were signed.
        val signature = NetworkUtils.generateSignatureWithDefaults(
            currentDate,
            "/api/v1.0/auth/otp",
            "POST",
            md5Hash
        )
        // The coroutine lives in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // The trailing collect() is what starts the flow.
        viewModelScope.launch(ioDispatcher) {
            apiHelper?.getOtp(
                signature,
                currentDate,
                md5Hash,
                otpRequestModel
            )?.onEach { otpResponse: BaseResponseModel ->
                retryMap.remove("otpLiveDataResponse")
                // The retry key is removed before Success is posted, so a later failure starts
                // again with a fresh retry allowance.
                otpLiveDataResponse.postValue(DataState.Success(otpResponse))
            }?.catch { cause: Throwable ->
                cause.printStackTrace()
                // Any throwable that is not a RetrofitException becomes null here. Its kind is
                // then null, and it falls through to the final else branch.
                val cause = cause as? RetrofitException
                // A non-null result means the request is sent again.
                val retryOrTokenExpired: String? = when (cause?.kind) {
                    // Every middleware branch yields null, so none of these errors is retried.
                    // Codes are compared ignoring case, and the first matching branch wins.
                    RetrofitException.Kind.MIDDLEWARE -> {
                        val middlewareException =
                            cause.cause as? BaseMiddleWareException
                        when {
                            middlewareException?.errorCode?.equals("SE-400-SECURITY-08", ignoreCase = true) == true -> {
                                otpLiveDataResponse.postValue(DataState.Logout)
                            }
                            // This branch shows the RetrofitException message, not the middleware
                            // errorMsg that the else branch uses.
                            middlewareException?.errorCode?.equals("SE-403-AUTH-03", ignoreCase = true) == true -> {
                                otpLiveDataResponse.postValue(
                                    DataState.Error(
                                        middlewareException,
                                        message = UiText.DynamicText(
                                            cause.message
                                                ?: "Something went wrong, Please try again"
                                        )
                                    )
                                )
                            }
                            // For this code the server text is ignored and only the fixed fallback
                            // text is shown.
                            middlewareException?.errorCode?.equals("SE-422-AUTH-05", ignoreCase = true) == true -> {
                                otpLiveDataResponse.postValue(
                                    DataState.Error(
                                        middlewareException,
                                        message = UiText.DynamicText(
                                            "Something went wrong, Please try again"
                                        )
                                    )
                                )
                            }

                            // Both the code and this exact message must match. The same code with
                            // any other message drops to the else branch.
                            middlewareException?.errorCode?.equals("SE-500-RUNTIME-001", ignoreCase = true) == true &&
                                cause.message == "Demo Account has the maximum allowed device" -> {
                                otpLiveDataResponse.postValue(
                                    DataState.Error(
                                        middlewareException,
                                        message = UiText.DynamicText(
                                            cause.message
                                                ?: "Something went wrong, Please try again"
                                        )
                                    )
                                )
                            }

                            else -> {
                                // middlewareException is null when the wrapped cause is not a
                                // BaseMiddleWareException. In that case the error carries no
                                // exception and shows the default text.
                                otpLiveDataResponse.postValue(
                                    DataState.Error(
                                        middlewareException,
                                        message = UiText.DynamicText(
                                            middlewareException?.errorMsg
                                                ?: "Something went wrong, Please try again"
                                        )
                                    )
                                )
                            }
                        }
                        null
                    }
                    RetrofitException.Kind.NETWORK -> {
                        // Worked example: on the first network failure the count is 0, so it is
                        // set to 1 and the request is sent again. On the second failure the count
                        // is 1, so the key is removed and try_again_error is posted. That makes
                        // two attempts in total.
                        val retryCount =
                            retryMap.safeGetOrDefault("otpLiveDataResponse", 0)
                        if (retryCount < 1) {
                            // The empty string is non-null, and being non-null is all the check
                            // below needs to trigger a retry.
                            retryMap["otpLiveDataResponse"] = retryCount + 1
                            ""
                        } else {
                            retryMap.remove("otpLiveDataResponse")
                            otpLiveDataResponse.postValue(
                                DataState.Error(
                                    message = UiText.StringResource(
                                        R.string.try_again_error,
                                    ),
                                    exception = cause
                                )
                            )
                            null
                        }
                    }
                    // When the token is recoverable, the token is published through
                    // recoverableToken and also returned, which makes the request run again.
                    RetrofitException.Kind.TOKEN -> {
                        val unAuthorizedResponse =
                            cause.cause as? TokenExpiryException
                        if (unAuthorizedResponse?.isRecoverable == true) {
                            // A recoverable failure with no token still yields an empty, non-null
                            // string, so the request is retried anyway.
                            val token = unAuthorizedResponse.token ?: ""
                            recoverableToken.postValue(token)
                            token
                        } else {
                            // Both an unrecoverable token failure and a non-TokenExpiryException
                            // cause end in Logout.
                            otpLiveDataResponse.postValue(DataState.Logout)
                            null
                        }
                    }
                    else -> {
                        // This branch covers non-Retrofit throwables (cause is null here) and any
                        // RetrofitException kind not handled above. It posts an Error with no
                        // custom message.
                        otpLiveDataResponse.postValue(
                            DataState.Error(
                                exception = cause
                            )
                        )
                        null
                    }
                }
                // A retry re-enters the public method. That posts Loading again, takes a new
                // timestamp, hash and signature, and launches a new coroutine, while this flow
                // simply completes.
                if (retryOrTokenExpired != null) {
                    getOtpForMobile(mobile, messageId)
                }
            }?.collect()
        }
    }

    fun loginWithOTP(
        mobileNumber: String,
        otpValue: String,
        notifyToken: String,
        uniqueID: String
    ) {
        loginLiveDataResponse.postValue(DataState.Loading)
        // All four inputs go into the hashed body, so the device identifier and notification token
        // are covered by the signature as well.
        val otpVerificationRequestModel = OTPVerificationRequestModel().apply {
            otp = otpValue
            userIdentifier = mobileNumber
            modelNo = uniqueID
            notificationToken = notifyToken
        }
        val currentDate = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
        val md5Hash = CommonUtils.getMd5Hash(otpVerificationRequestModel)
        // The login endpoint is signed the same way as the OTP request, using its own path.
        val signature = NetworkUtils.generateSignatureWithDefaults(
            currentDate,
            "/api/v1.0/auth/login",
            "POST",
            md5Hash
        )
        viewModelScope.launch(ioDispatcher) {
            apiHelper?.verifyOtp(
                signature,
                currentDate,
                md5Hash,
                otpVerificationRequestModel
            )?.onEach { otpVerificationResponseModel: LoginResponseModel ->
                retryMap.remove("loginLiveDataResponse")
                // Success needs both checked data fields to be present. A response missing either
                // one is reported as try_again_error with a null exception, and it is not retried.
                when {
                    otpVerificationResponseModel.data?.ezviz != null && otpVerificationResponseModel.data?.surveillance != null -> {
                        loginLiveDataResponse.postValue(DataState.Success(otpVerificationResponseModel))
                    }
                    else -> {
                        // Otherwise the login is reported as failed so the user can try again.
                        loginLiveDataResponse.postValue(
                            DataState.Error(
                                exception = null,
                                message = UiText.StringResource(R.string.try_again_error)
                            )
                        )
                    }
                }
            }?.catch { cause: Throwable ->
                cause.printStackTrace()
                val cause = cause as? RetrofitException
                // A non-null result means the request is sent again.
                val retryOrTokenExpired: String? = when (cause?.kind) {
                    RetrofitException.Kind.MIDDLEWARE -> {
                        val middlewareException =
                            cause.cause as? BaseMiddleWareException
                        when {
                            // As in the OTP flow, this code ends the session instead of showing an
                            // error.
                            middlewareException?.errorCode?.equals("SE-400-SECURITY-08", ignoreCase = true) == true -> {
                                loginLiveDataResponse.postValue(DataState.Logout)
                            }
                            middlewareException?.errorCode?.equals("SE-403-AUTH-03", ignoreCase = true) == true -> {
                                loginLiveDataResponse.postValue(
                                    DataState.Error(
                                        middlewareException,
                                        message = UiText.DynamicText(
                                            cause.message ?: "Something went wrong, Please try again"
                                        )
                                    )
                                )
                            }
                            middlewareException?.errorCode?.equals("SE-422-AUTH-05", ignoreCase = true) == true -> {
                                loginLiveDataResponse.postValue(
                                    DataState.Error(
                                        middlewareException,
                                        message = UiText.DynamicText(
                                            "Something went wrong, Please try again"
                                        )
                                    )
                                )
                            }

                            middlewareException?.errorCode?.equals("SE-500-RUNTIME-001", ignoreCase = true) == true &&
                                cause.message == "Demo Account has the maximum allowed device" -> {
                                loginLiveDataResponse.postValue(
                                    DataState.Error(
                                        middlewareException,
                                        message = UiText.DynamicText(
                                            cause.message
                                                ?: "Something went wrong, Please try again"
                                        )
                                    )
                                )
                            }

                            else -> {
                                loginLiveDataResponse.postValue(
                                    DataState.Error(
                                        middlewareException,
                                        message = UiText.DynamicText(
                                            middlewareException?.errorMsg
                                                ?: "Something went wrong, Please try again"
                                        )
                                    )
                                )
                            }
                        }
                        null
                    }
                    RetrofitException.Kind.NETWORK -> {
                        // The key is separate from the OTP key, so a failed OTP request does not
                        // use up the login's single retry.
                        val retryCount = retryMap.safeGetOrDefault("loginLiveDataResponse", 0)
                        if (retryCount < 1) {
                            retryMap["loginLiveDataResponse"] = retryCount + 1
                            ""
                        } else {
                            retryMap.remove("loginLiveDataResponse")
                            loginLiveDataResponse.postValue(
                                DataState.Error(
                                    message = UiText.StringResource(
                                        R.string.try_again_error
                                    ), exception = cause
                                )
                            )
                            null
                        }
                    }
                    // This is the same token handling as the OTP flow. A TokenExpiryException that
                    // cannot be recovered, or any other cause, leads to Logout.
                    RetrofitException.Kind.TOKEN -> {
                        val unAuthorizedResponse =
                            cause.cause as? TokenExpiryException
                        if (unAuthorizedResponse?.isRecoverable == true) {
                            val token = unAuthorizedResponse.token ?: ""
                            recoverableToken.postValue(token)
                            token
                        } else {
                            loginLiveDataResponse.postValue(DataState.Logout)
                            null
                        }
                    }
                    else -> {
                        loginLiveDataResponse.postValue(
                            DataState.Error(
                                exception = cause
                            )
                        )
                        null
                    }
                }
                if (retryOrTokenExpired != null) {
                    // The retry resends the same OTP value, device identifier and notification
                    // token.
                    loginWithOTP(
                        mobileNumber,
                        otpValue,
                        notifyToken,
                        uniqueID
                    )
                }
            }?.collect()
        }
    }

    /**
     * The last ten characters are kept, so "+919876543210" becomes "9876543210". A string of ten
     * characters or fewer is returned unchanged.
     */
    fun handleClipboardNumber(number: String): String {
        return number.takeLast(10)
    }

    /**
     * The empty check short-circuits, so PhoneNumberUtils is never called with an empty string.
     */
    fun isNumberValid(number: String): Boolean {
        return number.isNotEmpty() && PhoneNumberUtils.isGlobalPhoneNumber(number)
    }
}
