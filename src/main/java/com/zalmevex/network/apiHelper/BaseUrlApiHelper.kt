package com.zalmevex.network.apiHelper

import api.ApiService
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
import okhttp3.C_2

/**
 * Each method wraps one ApiService call in a cold flow that emits that call's single response.
 * Nothing is sent until the flow is collected, and every new collection sends the request again.
 */
class BaseUrlApiHelper(private val apiService: ApiService, private val loginService: AuthApi) {

    fun addDevice(authToken:String,subscriberId:Long,platform:String,deviceId: String,deviceName: String, request: AddDeviceRequestModel): Flow<BaseResponseModel> {
        // catch sees only failures from the service call, not from the downstream collector. It
        // rethrows them through NetworkUtils.wrapException(e, null), so the flow still fails
        // instead of completing empty.
        return flow { emit(apiService.addDevice(authToken,subscriberId,platform,deviceId,deviceName,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    fun checkInAppUpdate(versionCode:Long,authToken:String,platform:String): Flow<BaseResponseModel> {
        return flow { emit(apiService.checkInAppUpdate(versionCode,authToken,platform)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    /**
     * This method takes subscriberId last, but ApiService.deleteDevice takes it second. Keep the
     * mapping in step if either signature changes.
     */
    fun deleteDevice(authToken:String,platform:String,deviceId: String,deviceName: String,subscriberId:Long): Flow<BaseResponseModel> {
        return flow { emit(apiService.deleteDevice(authToken,subscriberId,platform,deviceId,deviceName)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }



    fun estimateForDevices(authToken:String,subscriberId:Long,platform:String,deviceId: String, request: EstimateReqModel): Flow<BaseResponseModel> {
        return flow { emit(apiService.estimateForDevices(authToken,subscriberId,platform,deviceId,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }
    fun fetchInvoiceForOrder(customerId:Long,authToken:String,platform:String,orderId:String): Flow<BaseResponseModel> {
        return flow { emit(apiService.fetchInvoiceForOrder(customerId,authToken,platform,orderId)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }
    /**
     * The argument order here differs from the service's: token goes first and customerId third.
     */
    fun fetchMyDevices(customerId:Long,authToken:String,platform:String,token:String): Flow<BaseResponseModel> {
        return flow { emit(apiService.fetchMyDevices(token,authToken,customerId,platform)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }
    /**
     * The service order is token, authToken, customerId, pageNumber, pageSize, platform. The page
     * values are forwarded without any range check.
     */
    fun fetchOrdersHistory( authToken:String, customerId:Long,platform:String,token:String,pageNumber:Int,pageSize:Int): Flow<BaseResponseModel> {
        return flow { emit(apiService.fetchOrdersHistory( token,authToken, customerId,pageNumber,pageSize,platform)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }
    /**
     * subscriberId is the first parameter here but the second argument to the service.
     */
    fun getDeviceData(subscriberId:Long,authToken:String,platform:String): Flow<BaseResponseModel> {
        return flow { emit(apiService.getDeviceData(authToken,subscriberId,platform)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    fun getOTPForRTNUpdate(authToken:String,subscriberId:Long,platform:String,deviceId: String, model: GetOtpForRtnUpdateModel): Flow<BaseResponseModel> {
        return flow { emit(apiService.getOtpForRtnUpdate(authToken,subscriberId,platform,deviceId,model)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }


    /**
     * orderId may be null and is passed on as is. subscriberId moves from last here to second in
     * the call.
     */
    fun getOrderDetails(authToken:String,platform:String, token:String, orderId: String?,subscriberId:Long): Flow<BaseResponseModel> {
        return flow { emit(apiService.getOrderDetails(authToken,subscriberId,platform,token,orderId)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    fun getOtp(authToken:String,subscriberId:Long,platform:String,request: OTPRequestModel): Flow<BaseResponseModel> {
        return flow { emit(apiService.getOtp(authToken,subscriberId,platform,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    fun getOtpForVC(authToken:String,subscriberId:Long,platform:String,devices: GetOtpForDevices): Flow<BaseResponseModel> {
        return flow { emit(apiService.getOtpForVC(authToken,subscriberId,platform,devices)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }
    /**
     * As in getDeviceData, subscriberId comes first here and goes second to the service.
     */
    fun getPaymentLabels( subscriberId:Long,authToken:String,platform:String): Flow<BaseResponseModel> {
        return flow { emit(apiService.getPaymentLabels(authToken,subscriberId,platform)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    fun getVCForDevices(authToken:String,subscriberId:Long,platform:String,accountId:String, request: GetVCDevicesRequestModel): Flow<BaseResponseModel> {
        return flow { emit(apiService.getVCForDevices(authToken,subscriberId,platform,accountId,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    fun logout(authToken:String,subscriberId:Long,platform:String,sessionId:String,request: LogoutReqModel): Flow<BaseResponseModel> {
        return flow { emit(apiService.logout(authToken,subscriberId,platform,sessionId,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    /**
     * timestamp is the first parameter here but is passed after accessToken.
     */
    fun profileInfo(timestamp: Long, accessToken: String, platform: String): Flow<BaseResponseModel> {
        return flow { emit(apiService.profileInfo(accessToken,timestamp,platform)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    fun renewForDevices(accessToken:String,timestamp:Long,platform:String,renewToken:String,
                                request: RenewReqModel
    ): Flow<BaseResponseModel> {
        return flow { emit(apiService.renewForDevices(accessToken,timestamp,platform,renewToken,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }
    fun saveFCMToken(accessToken:String,timestamp:Long,platform:String,deviceId:String, request: FCMTokenSaveRequest): Flow<BaseResponseModel> {
        return flow { emit(apiService.saveFCMToken(accessToken,timestamp,platform,deviceId,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }
    /**
     * image may be null and is forwarded unchanged. The three C_2 parts keep the same order in the
     * service call.
     */
    fun submitFeedbackMultiPart(accessToken:String,timestamp:Long,platform:String,
        feedbackCategory: C_2, feeadback: C_2,deviceId: C_2,
        image: List<*>?
    ): Flow<BaseResponseModel> {
        return flow { emit(apiService.submitFeedbackMultiPart(accessToken,timestamp,platform,feedbackCategory,feeadback,deviceId,image)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    fun updateCameraName(accessToken:String,timestamp:Long,platform:String,deviceId:String,cameraId:String, cameraName:String,
        request: UpdateCamNameRequestModel
    ): Flow<BaseResponseModel> {
        return flow { emit(apiService.updateCameraName(accessToken,timestamp,platform,deviceId,cameraId,cameraName,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }


    fun updateProfile(token:String,timestamp:Long,platform:String,deviceId:String,
        request: ProfileUpdateReqModel
    ): Flow<BaseResponseModel> {
        return flow { emit(apiService.updateProfile(token,timestamp,platform,deviceId,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    fun validateOTP(token:String,timestamp:Long,platform:String,sessionId:String,
        request: ValidateOTPModel
    ): Flow<BaseResponseModel> {
        return flow { emit(apiService.validateOTP(token,timestamp,platform,sessionId,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

    fun verifyOtp(mobileNumber:String,userId:Long,platform:String,
        request: OTPVerificationRequestModel
    ) : Flow<BaseResponseModel> {
        return flow { emit(apiService.verifyOtp(mobileNumber,userId,platform,request)) }
            .catch { e -> throw NetworkUtils.wrapException(e, null) }
    }

}
