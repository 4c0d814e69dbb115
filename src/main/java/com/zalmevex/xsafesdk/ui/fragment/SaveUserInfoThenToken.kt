/*
 * Sends the FCM token to the server only for non-null apiData; null does nothing.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.ApiData

internal suspend fun OTPFragment.saveUserInfoThenToken(apiData: ApiData?) {
    apiData?.let {
        saveFCMTokenToServer(it)
    }
}
