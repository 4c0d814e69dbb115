/*
 * Declares Retrofit suspend endpoints for requesting a one-time code and logging in with it. Both
 * methods send the same four headers and an OkHttp request tag. They differ only in body and
 * response type.
 */
package app.network.api

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.LoginResponseModel
import com.zalmevex.network.model.OTPRequestModel
import com.zalmevex.network.model.OTPVerificationRequestModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Tag

/**
 * Retrofit builds the implementation. Each call throws HttpException on a non-2xx status and
 * IOException on a transport failure.
 */
interface AuthApi {

    /**
     * Posts an OTPRequestModel. Header values declared nullable may be null.
     */
    @POST("/api/v1.0/auth/otp")
    suspend fun requestOtp(
        @Header("apikey") chMac: String?,
        @Header("nonce") uuid: Long,
        @Header("client") clientType: String?,
        @Header("contentMD5") contentMD5: String?,
        @Body otpRequestModel: OTPRequestModel,
        @Tag tag: String
    ): BaseResponseModel

    /**
     * Posts an OTPVerificationRequestModel and parses the reply into LoginResponseModel.
     */
    @POST("/api/v1.0/auth/login")
    suspend fun login(
        @Header("apikey") chMac: String?,
        @Header("nonce") uuid: Long,
        @Header("client") clientType: String?,
        @Header("contentMD5") contentMD5: String?,
        @Body otpVerificationRequestModel: OTPVerificationRequestModel,
        @Tag tag: String
    ): LoginResponseModel

}
