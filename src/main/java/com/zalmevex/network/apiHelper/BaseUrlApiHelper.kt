/*
 * Wraps the backend endpoints of ApiService and AuthApi as Kotlin Flows, each running one suspend
 * request when it is collected. Callers supply the signature, timestamp, token and, for calls with
 * a body, an md5 value. Each method adds the fixed client value and a per-endpoint tag string and
 * forwards them in the order that service method expects. Every request passes through the private
 * call helper, which emits the single response and turns any upstream failure into the exception
 * built by NetworkUtils.wrapException, using an ErrorMessages map chosen per endpoint or null.
 */
package com.zalmevex.network.apiHelper

import app.network.api.ApiService
import app.network.api.AuthApi
import com.zalmevex.network.model.AddDeviceRequestModel
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.EstimateReqModel
import com.zalmevex.network.model.FCMTokenSaveRequest
import com.zalmevex.network.model.GetOtpForDevices
import com.zalmevex.network.model.GetOtpForRtnUpdateModel
import com.zalmevex.network.model.GetVCDevicesRequestModel
import com.zalmevex.network.model.LogoutReqModel
import com.zalmevex.network.model.OTPRequestModel
import com.zalmevex.network.model.OTPVerificationRequestModel
import com.zalmevex.network.model.ProfileUpdateReqModel
import com.zalmevex.network.model.RenewReqModel
import com.zalmevex.network.model.UpdateCamNameRequestModel
import com.zalmevex.network.model.ValidateOTPModel
import app.error.NetworkUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.common.ErrorMessages
import com.zalmevex.network.model.DevicesDataModel
import com.zalmevex.network.model.EstimateResModel
import com.zalmevex.network.model.FCMTokenSaveResponse
import com.zalmevex.network.model.GetProfileResponseModel
import com.zalmevex.network.model.GetVCResponseModel
import com.zalmevex.network.model.InAppUpdateResModel
import com.zalmevex.network.model.LoginResponseModel
import com.zalmevex.network.model.LogoutResponseModel
import com.zalmevex.network.model.OrderDetailsResModel
import com.zalmevex.network.model.OrderHistoryResponseModel
import com.zalmevex.network.model.PaymentLabelResponse
import com.zalmevex.network.model.RenewResModel
import com.zalmevex.network.model.UserDevicesResponseModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Holds no mutable state. loginService is used only by getOtp and verifyOtp, the two calls that
 * take no token; apiService serves everything else.
 */
class BaseUrlApiHelper(val apiService: ApiService, val loginService: AuthApi) {

    /**
     * Every request is signed by its caller: signature goes into the apikey header, timeStamp
     * into nonce, md5 into contentMD5 and token ("Bearer ...") into Authorization. The tag names
     * the call in ApiInterceptor's analytics events.
     */
    private fun <T> call(errors: HashMap<*, *>?, request: suspend () -> T): Flow<T> =
        flow { emit(request()) }.catch { e -> throw NetworkUtils.wrapException(e, errors) }

    /**
     * The flow is cold, so nothing is sent until it is collected, and each new collection sends a
     * new request. Failures are mapped through ErrorMessages.mobileErrors.
     */
    fun getOtp(signature: String, timeStamp: Long, md5: String, request: OTPRequestModel): Flow<BaseResponseModel> =
        call(ErrorMessages.mobileErrors) {
            loginService.requestOtp(signature, timeStamp, CLIENT, md5, request, "generateOTPAPI")
        }

    /**
     * Uses the same loginService and argument layout as getOtp, but failures are mapped through
     * ErrorMessages.authErrors instead.
     */
    fun verifyOtp(signature: String, timeStamp: Long, md5: String, request: OTPVerificationRequestModel): Flow<LoginResponseModel> =
        call(ErrorMessages.authErrors) {
            loginService.login(signature, timeStamp, CLIENT, md5, request, "verifyOTPAPI")
        }

    /**
     * Shares the generateOTPAPI tag with getOtp but goes through apiService and takes a different
     * request model.
     */
    fun getOtpForVC(signature: String, timeStamp: Long, md5: String, request: GetOtpForDevices): Flow<BaseResponseModel> =
        call(ErrorMessages.mobileErrors) {
            apiService.requestOtp(signature, timeStamp, CLIENT, md5, request, "generateOTPAPI")
        }

    /**
     * With a null error map, NetworkUtils.wrapException gets no endpoint-specific messages; the
     * same holds for every call(null) method below.
     */
    fun getOtpForRtnUpdate(signature: String, timeStamp: Long, token: String, md5: String, request: GetOtpForRtnUpdateModel): Flow<BaseResponseModel> =
        call(null) { apiService.sendOtp(signature, timeStamp, CLIENT, token, md5, request, "getOTPForRTNUpdate") }

    fun validateOTP(signature: String, timeStamp: Long, token: String, md5: String, request: ValidateOTPModel): Flow<BaseResponseModel> =
        call(null) { apiService.validateOtp(signature, timeStamp, CLIENT, token, md5, request, "validateOTP") }

    /**
     * Here CLIENT comes before timeStamp, unlike the OTP calls. token and md5 are both Strings, so
     * the compiler cannot catch them being swapped, and the argument order must follow the
     * ApiService declaration.
     */
    fun getVCForDevices(signature: String, timeStamp: Long, token: String, md5: String, request: GetVCDevicesRequestModel): Flow<GetVCResponseModel> =
        call(null) { apiService.getVerificationCode(signature, CLIENT, timeStamp, token, md5, request, "getVCForDeletedDevices") }

    fun updateProfile(signature: String, timeStamp: Long, token: String, md5: String, request: ProfileUpdateReqModel): Flow<BaseResponseModel> =
        call(null) { apiService.updateProfile(signature, CLIENT, timeStamp, token, md5, request, "profileUpdate") }

    fun fetchProfile(timeStamp: Long, signature: String, token: String): Flow<GetProfileResponseModel> =
        call(null) { apiService.getProfile(signature, CLIENT, timeStamp, token, "getProfile") }

    /**
     * accountId is the first service argument here, placed ahead of the signature.
     */
    fun fetchMyDevices(timeStamp: Long, signature: String, token: String, accountId: String): Flow<UserDevicesResponseModel> =
        call(null) {
            apiService.getUserDevices(accountId, signature, CLIENT, timeStamp, token, "getDevicesWithSubscriptionDetailsAPI")
        }

    /**
     * Adding and deleting devices share ErrorMessages.runtimeErrors.
     */
    fun addDevice(signature: String, timeStamp: Long, token: String, accountId: String, md5: String, request: AddDeviceRequestModel): Flow<BaseResponseModel> =
        call(ErrorMessages.runtimeErrors) {
            apiService.addDevice(signature, timeStamp, CLIENT, token, accountId, md5, request, "addOnboardedCameraAPI")
        }

    /**
     * Identifies the device by serialNo and sends no body, so unlike addDevice it takes no md5.
     */
    fun deleteDevice(signature: String, token: String, accountId: String, serialNo: String, timeStamp: Long): Flow<BaseResponseModel> =
        call(ErrorMessages.runtimeErrors) {
            apiService.deleteDevice(signature, timeStamp, CLIENT, token, accountId, serialNo, "deleteMiddlewareDeviceAPI")
        }

    /**
     * accountId and cameraId both travel as plain Strings between md5 and the body, so swapping
     * them would still compile.
     */
    fun updateCameraName(signature: String, timeStamp: Long, token: String, md5: String, accountId: String, cameraId: String, requestModel: UpdateCamNameRequestModel): Flow<BaseResponseModel> =
        call(null) {
            apiService.updateDeviceName(signature, CLIENT, timeStamp, token, md5, accountId, cameraId, requestModel, "updateCameraNameAPI")
        }

    /**
     * Like the other body-less reads here, this call takes no md5.
     */
    fun getDeviceData(timeStamp: Long, signature: String, token: String): Flow<DevicesDataModel> =
        call(null) { apiService.getDevicesLabels(signature, timeStamp, CLIENT, token, "appLabelsAPI") }

    /**
     * transactionId fills the timestamp position and authToken the token position. Failures map
     * through ErrorMessages.appVersionErrors.
     */
    fun checkInAppUpdate(transactionId: Long, signature: String, authToken: String): Flow<InAppUpdateResModel> =
        call(ErrorMessages.appVersionErrors) {
            apiService.getAppVersion(signature, transactionId, CLIENT, authToken, "appUpdateAPI")
        }

    /**
     * Failures map through ErrorMessages.generalErrors.
     */
    fun saveFCMToken(signature: String, timeStamp: Long, token: String, md5: String, request: FCMTokenSaveRequest): Flow<FCMTokenSaveResponse> =
        call(ErrorMessages.generalErrors) { apiService.saveToken(signature, timeStamp, CLIENT, token, md5, request, "saveFCMTokenAPI") }

    fun getPaymentLabels(timeStamp: Long, signature: String, token: String): Flow<PaymentLabelResponse> =
        call(null) { apiService.getPaymentLabels(signature, timeStamp, CLIENT, token, "paymentLabelAPI") }

    /**
     * The fixed "createdOn" and "desc" arguments follow the page arguments, so callers control
     * only pageNo and pageSize.
     */
    fun fetchOrderHistory(timeStamp: Long, signature: String, token: String, accountId: String, pageNo: Int, pageSize: Int): Flow<OrderHistoryResponseModel> =
        call(null) {
            apiService.getOrderHistory(accountId, signature, CLIENT, timeStamp, pageNo, pageSize, "createdOn", "desc", token, "fetchOrdersAPI")
        }

    fun getOrderDetail(timeStamp: Long, signature: String, token: String, accountId: String, orderId: String): Flow<OrderDetailsResModel> =
        call(null) { apiService.getOrderDetails(signature, timeStamp, CLIENT, token, accountId, orderId, "getPaymentStatusAPI") }

    /**
     * Returns the raw ResponseBody for the collector to read, and this is the only call in the
     * class that passes no tag string.
     */
    fun fetchInvoiceForOrder(timeStamp: Long, signature: String, token: String, orderId: String): Flow<ResponseBody> =
        call(ErrorMessages.generalErrors) { apiService.getInvoiceDetails(signature, timeStamp, CLIENT, token, orderId) }

    fun estimateForDevices(signature: String, timeStamp: Long, token: String, md5: String, request: EstimateReqModel): Flow<EstimateResModel> =
        call(null) { apiService.estimate(signature, CLIENT, timeStamp, token, md5, request, "subscriptionEstimateAPI") }

    /**
     * Takes the same argument layout as estimateForDevices, differing only in request and response
     * models.
     */
    fun renewForDevices(signature: String, timeStamp: Long, token: String, md5: String, request: RenewReqModel): Flow<RenewResModel> =
        call(null) { apiService.renew(signature, CLIENT, timeStamp, token, md5, request, "subscriptionRenewAPI") }

    /** The push token travels both as the pushToken query and inside the body. */
    fun logout(signature: String, timeStamp: Long, token: String, md5: String, request: LogoutReqModel): Flow<LogoutResponseModel> =
        call(null) { apiService.logout(signature, timeStamp, CLIENT, token, md5, request.token, request, "logoutAPI") }

    /**
     * Text fields arrive already wrapped as RequestBody and attachments as multipart parts, which
     * are handed to the service as given.
     */
    fun submitFeedback(
        signature: String, timeStamp: Long, token: String,
        tags: RequestBody, message: RequestBody, accountId: RequestBody, files: List<MultipartBody.Part>
    ): Flow<BaseResponseModel> =
        call(null) { apiService.submitFeedback(signature, CLIENT, timeStamp, token, tags, message, accountId, files, "feedback") }

    companion object {
        /**
         * Sent as the client argument on every request in this class, so changing it affects all
         * endpoints.
         */
        private const val CLIENT = "ANDROID"
    }
}
