package com.zalmevex.network.apiHelper

import app.common.ErrorMessages
import app.error.NetworkUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Deletes a device on the server and emits the response; failures are wrapped and rethrown.
 */
internal fun BaseUrlApiHelper.deleteDevice(
    authToken: String,
    subscriberId: Long,
    deviceId: String,
    deviceName: String,
    deviceType: String
) = flow {
        // No request body is sent here, unlike addDevice; the platform string still follows
        // subscriberId.
        emit(
            apiService.deleteDevice(
                authToken,
                subscriberId,
                "ANDROID",
                deviceId,
                deviceName,
                deviceType,
                "deleteMiddlewareDeviceAPI"
            )
        )
    }.catch {
        // Wraps with runtimeErrors, the same set addDevice uses.
        throw NetworkUtils.wrapException(it, ErrorMessages.runtimeErrors)
    }
