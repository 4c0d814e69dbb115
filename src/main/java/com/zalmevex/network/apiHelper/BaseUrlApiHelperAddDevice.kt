/*
 * Wraps the add-device endpoint in a cold flow: each collection makes one call, with the platform
 * fixed to ANDROID, and emits its response.
 */
package com.zalmevex.network.apiHelper

import app.common.ErrorMessages
import app.error.NetworkUtils
import com.zalmevex.network.model.AddDeviceRequestModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Adds a device on the server and emits the response; failures are wrapped and rethrown.
 */
internal fun BaseUrlApiHelper.addDevice(
    authToken: String,
    subscriberId: Long,
    deviceId: String,
    deviceName: String,
    deviceType: String,
    request: AddDeviceRequestModel
) = flow {
        emit(
            apiService.addDevice(
                authToken,
                subscriberId,
                "ANDROID",
                deviceId,
                deviceName,
                deviceType,
                request,
                "addOnboardedCameraAPI"
            )
        )
    }.catch {
        // Rethrowing instead of emitting means collectors get the wrapped error rather than a flow
        // that completes empty, with messages from the runtime error table.
        throw NetworkUtils.wrapException(it, ErrorMessages.runtimeErrors)
    }
