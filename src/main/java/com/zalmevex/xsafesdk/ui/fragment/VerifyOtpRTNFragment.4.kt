package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Environment
import android.view.View
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint
class VerifyOtpRTNFragment: BaseFragment(), View.OnClickListener {

    // Sends the OTP with the stored auth token; the stored data is read again once when the token is missing or blank.
    private fun validateOTP(rtn: String, email: String, otp: String?, tag: String) {
        viewLifeCycleScope.launch(localIOScope) {
            var userData = loadSurveillance()

            if (userData?.authToken.isNullOrBlank()) {
                userData = loadSurveillance()
            }

            // The call is made even if the token is still blank, with an empty string in place of
            // a missing token or OTP.
            accountViewModel.validateOTP(rtn, email, otp ?: "", tag, userData?.authToken ?: "")

        }
    }

    // Reads the stored surveillance data, trying a second time before building a restart intent.
    private suspend fun loadSurveillance(): ApiData? {
        val data = readSurveillance() ?: readSurveillance()
        if (data == null) {
            Intent.makeRestartActivityTask(activity?.componentName)
        }
        return data
    }

    private suspend fun readSurveillance(): ApiData? {
        // Returns null when the fragment is detached or its activity is not a BaseActivity.
        val baseActivity = activity as? BaseActivity ?: return null
        val (phone, _) = baseActivity.appViewModel.getUserPhoneName()
        val fcmToken = baseActivity.appViewModel.getFCMToken()
        val userJson = baseActivity.appViewModel.getEncryptUser()
        // An empty stored user string returns null without parsing, the same as a missing user.
        if (userJson.isEmpty()) {
            return null
        }
        val context = baseActivity.applicationContext
        return try {
            // Malformed JSON lands in the catch below and also yields null, so callers cannot tell
            // a parse failure from no data.
            val loginData: LoginData? = Gson().fromJson(userJson, LoginData::class.java)
            loginData?.surveillance
        } catch (e: Exception) {
            // The user data and the FCM token hold secrets, so only the mobile number goes to the log file.
            ErrorLogger.log(
                "User Info error\n\nMobile Number => $phone\n\n${e.message}",
                400,
                file = File(context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "encryption_debug.log")
            )
            null
        }
    }

}
