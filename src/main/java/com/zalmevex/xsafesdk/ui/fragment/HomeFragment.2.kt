package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Environment
import android.support.v4.media.e
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.h
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.viewmodel.AppViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import logging.ErrorLogger

@AndroidEntryPoint
class HomeFragment() : Hilt_HomeFragment(), ActivityResultCallback<Any?> {

    // Loads the stored user's token and account id, then checks the device list with them.
    private suspend fun fetchDevicesAndLaunch() {
        // Decodes the stored user; parse errors are written to the encryption debug log.
        suspend fun fetchUser(): ApiData? {
            // Without a BaseActivity host, the fetch yields null and never reaches the view model.
            val baseActivity = activity as? BaseActivity ?: return null
            val appViewModel: AppViewModel = baseActivity.getAppViewModel()
            val (mobile, _) = appViewModel.getUserPhoneName()
            val fcm = appViewModel.getFCMToken()
            val userData = appViewModel.getEncryptUser()
            // An empty stored string means there is no user; returning null here lets loadUser try
            // again.
            if (userData.isEmpty()) return null
            val applicationContext = baseActivity.applicationContext
            return try {
                Gson().fromJson(
                    userData, LoginData::class.java
                )?.surveillance as? ApiData

            } catch (exception: Exception) {
                // User data and FCM token hold credentials and are kept out of the log file.
                ErrorLogger.log(
                    e.h(
                        exception,
                        e.v(
                            h.t(
                                h.t(
                                    h.s(exception, "User Info error\n\nUserData => ", "<hidden>", '\n'),
                                    "Mobile Number => ", mobile, "\n\n"
                                ),
                                "Fcm Token => ", "<hidden>", "\n\n"
                            )
                        )
                    ),
                    400,
                    null,
                    h.q(
                        applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                        "encryption_debug.log"
                    )
                )
                // A parse failure counts as no user, so loadUser retries instead of throwing.
                null
            }
        }

        // Tries twice, then builds a restart intent when no user could be read.
        suspend fun loadUser(): ApiData? = fetchUser()
            ?: fetchUser()
            ?: run {
                Intent.makeRestartActivityTask(activity?.componentName)
                null
            }

        getViewModel().getCameraEZCacheList()
        val data = loadUser()
        val authToken = data?.authToken
        val token = if (authToken.isNullOrBlank()) loadUser()?.authToken ?: "" else authToken
        val storedAccountId = data?.accountId
        // The account id is re-read separately from the token, so the two values may come from
        // different reads.
        val acId = if (storedAccountId.isNullOrBlank()) loadUser()?.accountId ?: "" else storedAccountId

        getViewModel().checkDevicesDataDB(token, acId)
    }


}
