package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentVerifyOtpRtnBinding
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import logging.writeLog

@AndroidEntryPoint
class VerifyOtpRTNFragment : FragmentBaseStructure(), View.OnClickListener {

    private var mBinding: FragmentVerifyOtpRtnBinding? = null

    private var email: String? = null

    /**
     * Seconds left before resend is allowed; each updateUI call lowers it by one.
     */
    private var secondsLeft = 30

    private fun updateProfileEmail(){
        viewLifeCycleScope.launch(localIOScope) {
            // Parses the stored login data once and returns its surveillance part.
            suspend fun readUserData(): ApiData? {
                val baseActivity = activity as? BaseActivity ?: return null
                val (mobileNumber, _) = baseActivity.appViewModel.getUserPhoneName()
                baseActivity.appViewModel.getFCMToken()
                val encryptedUser = baseActivity.appViewModel.getEncryptUser()
                // An empty stored value counts as a failed read and is neither parsed nor logged.
                if (encryptedUser.isEmpty()) return null
                val applicationContext = baseActivity.applicationContext
                return try {
                    // Parse errors are caught below and logged with the mobile number.
                    val loginData = Gson().fromJson(encryptedUser, LoginData::class.java) ?: return null
                    loginData.surveillance as? ApiData
                } catch (e: Exception) {
                    e.printStackTrace()
                    writeLog(
                        "User Info error\n\nMobile Number => $mobileNumber\n\n${e.message}",
                        400,
                        filePath = "${applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log"
                    )
                    null
                }
            }

            // Reads the user data, retrying once; builds a restart intent when both reads fail.
            suspend fun getUserData(): ApiData? =
                readUserData() ?: readUserData().also { userData ->
                    if (userData == null) {
                        Intent.makeRestartActivityTask(activity?.componentName)
                    }
                }

            val userData = getUserData()
            // A blank or missing token triggers one more getUserData call, which is up to two
            // reads. An empty string is sent if that still yields none.
            val token = userData?.authToken?.ifBlank { getUserData()?.authToken ?: "" }
                ?: getUserData()?.authToken ?: ""
            val accountId = userData?.accountId?.ifBlank { getUserData()?.accountId ?: "" }
                ?: getUserData()?.accountId ?: ""
            accountViewModel.updateProfile(
                null,
                email?.lowercase() ?: "",
                "UPDATE_EMAIL",
                accountId,
                token
            )
        }
    }

    private fun updateUI() {
        // When detached, the tick is skipped and secondsLeft stays unchanged.
        val nonNullContext = context ?: return
        if (secondsLeft > 0) {
            var textResendOtp = nonNullContext.getString(R.string.resend_otp)
            // Decremented before formatting, so the first tick from 30 shows 29, and values 9 down
            // to 0 use the single-digit string.
            secondsLeft--
            textResendOtp = StringBuilder(textResendOtp).append(
                if (secondsLeft < 10)
                    nonNullContext.getString(R.string.in_single_digit, secondsLeft)
                else
                    nonNullContext.getString(R.string.in_double_digit, secondsLeft)
            ).toString()
            mBinding?.btnResendOtp?.setTextColor(ContextCompat.getColor(nonNullContext, R.color.color_dialog_bg_grey))
            mBinding?.btnResendOtp?.text = textResendOtp

        } else {
            // Reached on the tick after the one that showed 0. It stops the countdown and
            // re-enables resend.
            pauseTimer()
            mBinding?.btnResendOtp?.setTextColor(ContextCompat.getColor(nonNullContext, R.color.color_btn_red))
            mBinding?.btnResendOtp?.isEnabled = true
            mBinding?.btnResendOtp?.text = nonNullContext.getString(R.string.resend_otp)
        }
    }

}
