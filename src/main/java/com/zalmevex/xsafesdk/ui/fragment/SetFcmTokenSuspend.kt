/*
 * Passes the given FCM token to appViewModel from a suspending context.
 */
package com.zalmevex.xsafesdk.ui.fragment

internal suspend fun OTPFragment.setFcmTokenSuspend(fcmToken: String) {
    appViewModel.setFCMToken(fcmToken)
}
