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

import m2.f
import m2.h
import m2.i
import m2.l_2
import m2.o_2
import m2.p_2
import m2.q_2
import m2.s
import m2.t_2
import m2.w_2
import m2.x_2

import okhttp3.D_2
import okhttp3.H_2
import okhttp3.v_2

/**
 * All calls are suspend functions. apikey, client and Authorization are all Strings, so swapping
 * them positionally still compiles, and their order differs between methods; check each signature
 * or pass arguments by name.
 */
interface ApiService {
    @o_2("/api/v1.0/auth/sendOTP")
    suspend fun sendOtp(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String,
        @i("contentMD5") contentMD5: String,
        @m2.a_2 getOtpForRtnUpdateModel: GetOtpForRtnUpdateModel,
        @x_2 tag: String
    ): BaseResponseModel

    @o_2("/api/v1.0/device/getVerificationCode")
    suspend fun getVerificationCode(
        @i("apikey") apikey: String,
        @i("client") client: String,
        @i("nonce") nonce: Long,
        @i("Authorization") authorization: String,
        @i("contentMD5") contentMD5: String,
        @m2.a_2 otpRequestModel: GetVCDevicesRequestModel,
        @x_2 tag: String
    ): GetVCResponseModel

    /**
     * This is the only call that takes no Authorization argument.
     */
    @o_2("/api/v1.0/auth/otp")
    suspend fun requestOtp(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("contentMD5") contentMD5: String,
        @m2.a_2 otpRequestModel: GetOtpForDevices,
        @x_2 tag: String
    ): BaseResponseModel

    @o_2("/api/v1.0/auth/validateOTP")
    suspend fun validateOtp(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String,
        @i("contentMD5") contentMD5: String,
        @m2.a_2 otpRequestModel: ValidateOTPModel,
        @x_2 tag: String
    ): BaseResponseModel

    /**
     * {accountId} and {deviceId} pair with the parameters that carry the same names, so renaming
     * only one side breaks the pairing.
     */
    @o_2("/api/v1.0/accounts/{accountId}/devices/{deviceId}/update")
    suspend fun updateDeviceName(
        @i("apikey") apikey: String,
        @i("client") client: String,
        @i("nonce") nonce: Long,
        @i("Authorization") authorization: String,
        @i("contentMD5") contentMD5: String,
        @s("accountId") accountId: String,
        @s("deviceId") deviceId: String,
        @m2.a_2 updateCamNameRequestModel: UpdateCamNameRequestModel,
        @x_2 tag: String
    ): BaseResponseModel

    @o_2("/api/v1.0/auth/saveToken")
    suspend fun saveToken(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String,
        @i("contentMD5") contentMD5: String,
        @m2.a_2 fcmTokenSaveRequest: FCMTokenSaveRequest,
        @x_2 tag: String
    ): FCMTokenSaveResponse

    /**
     * addDevice, getUserDevices and deleteDevice use v2.0 paths while every other call uses v1.0.
     * This same path is declared again for getUserDevices under f.
     */
    @o_2("/api/v2.0/accounts/{accountId}/devices")
    suspend fun addDevice(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String,
        @s("accountId") accountId: String,
        @i("contentMD5") contentMD5: String,
        @m2.a_2 requestModel: AddDeviceRequestModel,
        @x_2 tag: String
    ): BaseResponseModel

    /**
     * This is the only method without a tag argument, and it returns H_2 rather than a parsed
     * model.
     */
    @f("/api/v1.0/order/getInvoiceDetails")
    @w_2
    suspend fun getInvoiceDetails(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String,
        @t_2("orderNumber") orderNumber: String
    ): H_2


    @p_2("/api/v1.0/user/profile/updatePII")
    suspend fun updateProfile(
        @i("apikey") apikey: String,
        @i("client") client: String,
        @i("nonce") nonce: Long,
        @i("Authorization") authorization: String,
        @i("contentMD5") contentMD5: String,
        @m2.a_2 profileUpdateModel: ProfileUpdateReqModel,
        @x_2 tag: String
    ): BaseResponseModel



    @f("/api/v1.0/catalogue/app/version")
    suspend fun getAppVersion(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String,
        @x_2 tag: String
    ): InAppUpdateResModel

    @f("/api/v1.0/catalogue/app/labels/devices")
    suspend fun getDevicesLabels(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String,
        @x_2 tag: String
    ): DevicesDataModel

    @f("/api/v2.0/accounts/{accountId}/devices")
    suspend fun getUserDevices(
        @s("accountId") accountId: String,
        @i("apikey") apikey: String,
        @i("client") client: String,
        @i("nonce") nonce: Long,
        @i("Authorization") authorization: String,
        @x_2 tag: String
    ): UserDevicesResponseModel

    @f("/api/v1.0/user/profile")
    suspend fun getProfile(
        @i("apikey") apikey: String,
        @i("client") client: String,
        @i("nonce") nonce: Long,
        @i("Authorization") authorization: String,
        @x_2 tag: String
    ): GetProfileResponseModel

    @f("/api/v1.0/catalogue/app/labels/payments")
    suspend fun getPaymentLabels(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String,
        @x_2 tag: String
    ): PaymentLabelResponse

    @f("/api/v1.0/accounts/{accountId}/orders/{orderId}")
    suspend fun getOrderDetails(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String,
        @s("accountId") accountId: String,
        @s("orderId") orderId: String,
        @x_2 tag: String
    ): OrderDetailsResModel

    /**
     * pageNo and pageSize are Ints. sortBy and sortOrder are the only nullable values this method
     * takes.
     */
    @f("/api/v1.0/accounts/{accountId}/orders")
    suspend fun getOrderHistory(
        @s("accountId") accountId: String,
        @i("apikey") apikey: String,
        @i("client") client: String,
        @i("nonce") nonce: Long,
        @t_2("pageNo") pageNumber: Int,
        @t_2("pageSize") pageSize: Int,
        @t_2("sortBy") sortBy: String?,
        @t_2("sortOrder") sortOrder: String?,
        @i("Authorization") authorization: String,
        @x_2 tag: String
    ): OrderHistoryResponseModel

    /**
     * Unlike addDevice, no request body or contentMD5 is passed.
     */
    @o_2("/api/v2.0/accounts/{accountId}/devices/{deviceId}/delete")
    suspend fun deleteDevice(
        @i("apikey") apikey: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String,
        @s("accountId") accountId: String,
        @s("deviceId") deviceId: String,
        @x_2 tag: String
    ): BaseResponseModel

    @f("/api/v1.0/auth/ezviz/refresh-token")
    suspend fun refreshToken(
        @i("apikey") apikey: String,
        @i("client") client: String,
        @i("nonce") nonce: Long,
        @i("Authorization") authorization: String,
        @x_2 tag: String
    ): LoginResponseModel

    /**
     * A DELETE that carries a body, declared with hasBody = true. Authorization is nullable here,
     * unlike in every other method.
     */
    @h(hasBody = true, method = "DELETE", path = "/api/v1.0/auth/logout")
    suspend fun logout(
        @i("apikey") chMac: String,
        @i("nonce") nonce: Long,
        @i("client") client: String,
        @i("Authorization") authorization: String?,
        @i("contentMD5") contentMD5: String,
        @t_2("pushToken") pushToken: String,
        @m2.a_2 requestModel: LogoutReqModel,
        @x_2 tag: String
    ): LogoutResponseModel


    /**
     * There is no contentMD5 here. tags, msg and accId are D_2 values, and files is a list of v_2.
     */
    @o_2("/api/v1.0/user/feedbacks")
    @l_2
    suspend fun submitFeedback(
        @i("apikey") apikey: String,
        @i("client") client: String,
        @i("nonce") nonce: Long,
        @i("Authorization") authorization: String,
        @q_2("tags") tags: D_2,
        @q_2("msg") message: D_2,
        @q_2("accId") accountId: D_2,
        @q_2 files: List<v_2>,
        @x_2 tag: String
    ): BaseResponseModel


    @o_2("/api/v1.0/estimate")
    suspend fun estimate(
        @i("apikey") chMac: String,
        @i("client") clientType: String,
        @i("nonce") uuid: Long,
        @i("Authorization") authorization: String,
        @i("contentMD5") contentMD5: String,
        @m2.a_2 estimateReqModel: EstimateReqModel,
        @x_2 tag: String
    ): EstimateResModel

    @o_2("/api/v1.0/renew")
    suspend fun renew(
        @i("apikey") chMac: String,
        @i("client") clientType: String,
        @i("nonce") uuid: Long,
        @i("Authorization") authorization: String,
        @i("contentMD5") contentMD5: String,
        @m2.a_2 renewReqModel: RenewReqModel,
        @x_2 tag: String
    ): RenewResModel
}
