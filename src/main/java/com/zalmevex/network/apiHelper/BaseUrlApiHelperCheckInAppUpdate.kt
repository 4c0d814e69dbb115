package com.zalmevex.network.apiHelper

import app.common.ErrorMessages
import app.error.NetworkUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Asks the server for app update information and emits the response; failures are wrapped and rethrown.
 */
internal fun BaseUrlApiHelper.checkInAppUpdate(
    authToken: String,
    versionCode: Long,
    packageName: String,
) = flow {
        // Arguments are positional and must follow getAppVersion's parameter order; the platform
        // is always ANDROID.
        emit(
            apiService.getAppVersion(
                authToken,
                versionCode,
                "ANDROID",
                packageName,
                "appUpdateAPI"
            )
        )
    }.catch {
        // Wraps with appVersionErrors rather than the runtimeErrors the device helpers use.
        throw NetworkUtils.wrapException(it, ErrorMessages.appVersionErrors)
    }
