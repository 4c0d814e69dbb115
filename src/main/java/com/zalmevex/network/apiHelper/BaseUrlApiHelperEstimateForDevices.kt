/*
 * Wraps the subscription estimate endpoint in a cold flow that calls it once per collection, with
 * the platform fixed to ANDROID, and emits the response.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils
import com.zalmevex.network.model.EstimateReqModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Requests a subscription estimate and emits the response; failures are wrapped and rethrown.
 */
internal fun BaseUrlApiHelper.estimateForDevices(
    authToken: String,
    subscriberId: Long,
    deviceId: String,
    planCode: String,
    request: EstimateReqModel
) = flow {
        // Here the platform argument comes before subscriberId.
        emit(
            apiService.estimate(
                authToken,
                "ANDROID",
                subscriberId,
                deviceId,
                planCode,
                request,
                "subscriptionEstimateAPI"
            )
        )
    }.catch {
        // Unlike the device helpers, no message table is given to the wrapper.
        throw NetworkUtils.wrapException(it, null)
    }
