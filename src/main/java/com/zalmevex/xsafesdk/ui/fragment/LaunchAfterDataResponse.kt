/*
 * Chooses the OTP screen's next step: the login-name screen when userNameEmpty is true, otherwise
 * the verification UI.
 */
package com.zalmevex.xsafesdk.ui.fragment

internal fun OTPFragment.launchAfterDataResponse(userNameEmpty: Boolean) {
    if (userNameEmpty) {
        launchLoginNameScreen()
    } else {
        launchVerificationUI()
    }
}
