/*
 * Resolves a device ID and passes it, with the API data, to fetchTokenAndSave.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.ApiData

internal suspend fun OTPFragment.saveFcmTokenWithDeviceId(surveillance: ApiData) {
    // Uses the literal "Empty_ID" when the fragment has no context.
    val deviceId = context?.let { it.getDeviceUniqueID() } ?: "Empty_ID"

    fetchTokenAndSave(surveillance, deviceId)
}
