/*
 * Declares the app's REST endpoints as Retrofit suspend functions, and Retrofit generates the
 * implementation. Each call suspends until the reply is parsed into the return type and throws
 * HttpException on a non-2xx status. Every method sends apikey, nonce and client headers, all but
 * requestOtp send Authorization, and every method with an @Body also sends contentMD5. Most
 * methods take a String @Tag, which Retrofit attaches to the OkHttp request keyed by String so
 * interceptors can read it. Header order differs between methods, and apikey, client and
 * Authorization are all String, so swapped positional arguments still compile.
 */
package app.network.api

import com.zalmevex.network.model.AddDeviceRequestModel
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.DevicesDataModel
import com.zalmevex.network.model.EstimateReqModel
import com.zalmevex.network.model.EstimateResModel
import com.zalmevex.network.model.FCMTokenSaveRequest
import com.zalmevex.network.model.FCMTokenSaveResponse
import com.zalmevex.network.model.GetOtpForDevices
import com.zalmevex.network.model.GetOtpForRtnUpdateModel
import com.zalmevex.network.model.GetProfileResponseModel
import com.zalmevex.network.model.GetVCDevicesRequestModel
import com.zalmevex.network.model.GetVCResponseModel
import com.zalmevex.network.model.InAppUpdateResModel
import com.zalmevex.network.model.LoginResponseModel
import com.zalmevex.network.model.LogoutReqModel
import com.zalmevex.network.model.LogoutResponseModel
import com.zalmevex.network.model.OrderDetailsResModel
import com.zalmevex.network.model.OrderHistoryResponseModel
import com.zalmevex.network.model.PaymentLabelResponse
import com.zalmevex.network.model.ProfileUpdateReqModel
import com.zalmevex.network.model.RenewReqModel
import com.zalmevex.network.model.RenewResModel
import com.zalmevex.network.model.UpdateCamNameRequestModel
import com.zalmevex.network.model.UserDevicesResponseModel
import com.zalmevex.network.model.ValidateOTPModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Tag

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface ApiService {
    /**
     * Sends a GetOtpForRtnUpdateModel as the converted body. The Long nonce goes out as its
     * decimal text.
     */
    @POST("/api/v1.0/auth/sendOTP")
    suspend fun sendOtp(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String,
        @Header("contentMD5") contentMD5: String,
        @Body getOtpForRtnUpdateModel: GetOtpForRtnUpdateModel,
        @Tag tag: String
    ): BaseResponseModel

    /**
     * Here client comes before nonce, unlike sendOtp. Retrofit names headers by annotation, so the
     * order matters only to callers passing arguments positionally.
     */
    @POST("/api/v1.0/device/getVerificationCode")
    suspend fun getVerificationCode(
        @Header("apikey") apikey: String,
        @Header("client") client: String,
        @Header("nonce") nonce: Long,
        @Header("Authorization") authorization: String,
        @Header("contentMD5") contentMD5: String,
        @Body otpRequestModel: GetVCDevicesRequestModel,
        @Tag tag: String
    ): GetVCResponseModel

    /**
     * This is the only endpoint without an Authorization header, but it still needs apikey, nonce,
     * client and contentMD5.
     */
    @POST("/api/v1.0/auth/otp")
    suspend fun requestOtp(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("contentMD5") contentMD5: String,
        @Body otpRequestModel: GetOtpForDevices,
        @Tag tag: String
    ): BaseResponseModel

    /**
     * Posts the ValidateOTPModel with the same five headers as sendOtp.
     */
    @POST("/api/v1.0/auth/validateOTP")
    suspend fun validateOtp(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String,
        @Header("contentMD5") contentMD5: String,
        @Body otpRequestModel: ValidateOTPModel,
        @Tag tag: String
    ): BaseResponseModel

    /**
     * accountId and deviceId replace their URL segments, percent-encoded by Retrofit. For example,
     * account 42 and device D1 give /api/v1.0/accounts/42/devices/D1/update.
     */
    @POST("/api/v1.0/accounts/{accountId}/devices/{deviceId}/update")
    suspend fun updateDeviceName(
        @Header("apikey") apikey: String,
        @Header("client") client: String,
        @Header("nonce") nonce: Long,
        @Header("Authorization") authorization: String,
        @Header("contentMD5") contentMD5: String,
        @Path("accountId") accountId: String,
        @Path("deviceId") deviceId: String,
        @Body updateCamNameRequestModel: UpdateCamNameRequestModel,
        @Tag tag: String
    ): BaseResponseModel

    /**
     * Parses the reply as FCMTokenSaveResponse rather than BaseResponseModel.
     */
    @POST("/api/v1.0/auth/saveToken")
    suspend fun saveToken(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String,
        @Header("contentMD5") contentMD5: String,
        @Body fcmTokenSaveRequest: FCMTokenSaveRequest,
        @Tag tag: String
    ): FCMTokenSaveResponse

    /**
     * Uses the same v2.0 path as getUserDevices, so only the POST method and the body set this
     * call apart from listing.
     */
    @POST("/api/v2.0/accounts/{accountId}/devices")
    suspend fun addDevice(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String,
        @Path("accountId") accountId: String,
        @Header("contentMD5") contentMD5: String,
        @Body requestModel: AddDeviceRequestModel,
        @Tag tag: String
    ): BaseResponseModel

    /**
     * This is the only method without a tag argument, and it returns ResponseBody rather than a parsed
     * model.
     */
    @GET("/api/v1.0/order/getInvoiceDetails")
    @Streaming
    suspend fun getInvoiceDetails(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String,
        @Query("orderNumber") orderNumber: String
    ): ResponseBody


    /**
     * This is the only PUT here, and it carries a ProfileUpdateReqModel together with contentMD5.
     */
    @PUT("/api/v1.0/user/profile/updatePII")
    suspend fun updateProfile(
        @Header("apikey") apikey: String,
        @Header("client") client: String,
        @Header("nonce") nonce: Long,
        @Header("Authorization") authorization: String,
        @Header("contentMD5") contentMD5: String,
        @Body profileUpdateModel: ProfileUpdateReqModel,
        @Tag tag: String
    ): BaseResponseModel



    /**
     * A GET with no body, so there is no contentMD5. getDevicesLabels, getProfile and
     * getPaymentLabels use the same four headers.
     */
    @GET("/api/v1.0/catalogue/app/version")
    suspend fun getAppVersion(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String,
        @Tag tag: String
    ): InAppUpdateResModel

    @GET("/api/v1.0/catalogue/app/labels/devices")
    suspend fun getDevicesLabels(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String,
        @Tag tag: String
    ): DevicesDataModel

    /**
     * accountId comes first here, before the headers, and it fills the {accountId} segment of the
     * v2.0 devices path.
     */
    @GET("/api/v2.0/accounts/{accountId}/devices")
    suspend fun getUserDevices(
        @Path("accountId") accountId: String,
        @Header("apikey") apikey: String,
        @Header("client") client: String,
        @Header("nonce") nonce: Long,
        @Header("Authorization") authorization: String,
        @Tag tag: String
    ): UserDevicesResponseModel

    @GET("/api/v1.0/user/profile")
    suspend fun getProfile(
        @Header("apikey") apikey: String,
        @Header("client") client: String,
        @Header("nonce") nonce: Long,
        @Header("Authorization") authorization: String,
        @Tag tag: String
    ): GetProfileResponseModel

    @GET("/api/v1.0/catalogue/app/labels/payments")
    suspend fun getPaymentLabels(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String,
        @Tag tag: String
    ): PaymentLabelResponse

    /**
     * orderId fills the last segment, so account 42 and order 7 give
     * /api/v1.0/accounts/42/orders/7.
     */
    @GET("/api/v1.0/accounts/{accountId}/orders/{orderId}")
    suspend fun getOrderDetails(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String,
        @Path("accountId") accountId: String,
        @Path("orderId") orderId: String,
        @Tag tag: String
    ): OrderDetailsResModel

    @GET("/api/v1.0/accounts/{accountId}/orders")
    suspend fun getOrderHistory(
        @Path("accountId") accountId: String,
        @Header("apikey") apikey: String,
        @Header("client") client: String,
        @Header("nonce") nonce: Long,
        @Query("pageNo") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String?,
        @Query("sortOrder") sortOrder: String?,
        @Header("Authorization") authorization: String,
        @Tag tag: String
    ): OrderHistoryResponseModel

    /**
     * Removal goes through a POST to a /delete path, with neither a body nor contentMD5.
     */
    @POST("/api/v2.0/accounts/{accountId}/devices/{deviceId}/delete")
    suspend fun deleteDevice(
        @Header("apikey") apikey: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String,
        @Path("accountId") accountId: String,
        @Path("deviceId") deviceId: String,
        @Tag tag: String
    ): BaseResponseModel

    /**
     * A bodiless GET whose reply is parsed as LoginResponseModel.
     */
    @GET("/api/v1.0/auth/ezviz/refresh-token")
    suspend fun refreshToken(
        @Header("apikey") apikey: String,
        @Header("client") client: String,
        @Header("nonce") nonce: Long,
        @Header("Authorization") authorization: String,
        @Tag tag: String
    ): LoginResponseModel

    @HTTP(hasBody = true, method = "DELETE", path = "/api/v1.0/auth/logout")
    suspend fun logout(
        @Header("apikey") chMac: String,
        @Header("nonce") nonce: Long,
        @Header("client") client: String,
        @Header("Authorization") authorization: String?,
        @Header("contentMD5") contentMD5: String,
        @Query("pushToken") pushToken: String,
        @Body requestModel: LogoutReqModel,
        @Tag tag: String
    ): LogoutResponseModel


    /**
     * There is no contentMD5 here. tags, msg and accId are RequestBody values, and files is a list of MultipartBody.Part.
     */
    @POST("/api/v1.0/user/feedbacks")
    @Multipart
    suspend fun submitFeedback(
        @Header("apikey") apikey: String,
        @Header("client") client: String,
        @Header("nonce") nonce: Long,
        @Header("Authorization") authorization: String,
        @Part("tags") tags: RequestBody,
        @Part("msg") message: RequestBody,
        @Part("accId") accountId: RequestBody,
        @Part files: List<MultipartBody.Part>,
        @Tag tag: String
    ): BaseResponseModel


    /**
     * The parameter names differ (chMac, clientType, uuid), but the headers are still apikey,
     * client and nonce, with nonce as a Long.
     */
    @POST("/api/v1.0/estimate")
    suspend fun estimate(
        @Header("apikey") chMac: String,
        @Header("client") clientType: String,
        @Header("nonce") uuid: Long,
        @Header("Authorization") authorization: String,
        @Header("contentMD5") contentMD5: String,
        @Body estimateReqModel: EstimateReqModel,
        @Tag tag: String
    ): EstimateResModel

    /**
     * Same header layout as estimate, posting a RenewReqModel and parsing a RenewResModel.
     */
    @POST("/api/v1.0/renew")
    suspend fun renew(
        @Header("apikey") chMac: String,
        @Header("client") clientType: String,
        @Header("nonce") uuid: Long,
        @Header("Authorization") authorization: String,
        @Header("contentMD5") contentMD5: String,
        @Body renewReqModel: RenewReqModel,
        @Tag tag: String
    ): RenewResModel
}
