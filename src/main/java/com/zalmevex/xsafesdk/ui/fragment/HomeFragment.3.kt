package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.viewmodel.AppViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

// This file shows part 3 of 11 of the HomeFragment class. This part covers fetching the
// user's device list in the background, including reading saved user data and reporting
// any failures to the log.
// Used here, declared in other parts:
//   private val accountViewModel: AccountViewModel
@AndroidEntryPoint
class HomeFragment : FragmentBaseStructure(), ActivityResultCallback<ActivityResult?> {

    /**
     * Requests the device list for the current user.
     *
     * @param isPullToRefresh true when triggered by the pull-to-refresh gesture.
     */
    private fun fetchMyDevices(isPullToRefresh: Boolean) {
        // The launch runs on localIOScope inside the view lifecycle scope, so the reads stay off
        // the main thread and end with the view.
        viewLifeCycleScope.launch(localIOScope) {
            // Each call makes at most two reads, and each fallback below adds another call, so one
            // fetch can make up to six reads.
            val data = getUserDataWithRetry()

            // A missing or blank value triggers a fresh read of the stored user data.
            val authToken = data?.authToken
                ?.ifBlank { getUserDataWithRetry()?.authToken ?: "" }
                ?: getUserDataWithRetry()?.authToken ?: ""
            // If every read fails, an empty string is passed on instead of null.
            val accountId = data?.accountId
                ?.ifBlank { getUserDataWithRetry()?.accountId ?: "" }
                ?: getUserDataWithRetry()?.accountId ?: ""

            accountViewModel.fetchMyDevicesList(
                authToken,
                accountId,
                isPullToRefresh
            )
        }
    }

    /**
     * Reads the stored user data, trying a second time when the first read yields nothing.
     * If both reads yield nothing, a restart intent for the host activity is built.
     */
    private suspend fun getUserDataWithRetry(): ApiData? {
        // The second read happens only on null. A non-null result is returned even if its fields
        // are blank.
        val data = getUserDataBackground() ?: getUserDataBackground()
        if (data == null) {
            Intent.makeRestartActivityTask(activity?.componentName)
        }
        return data
    }

    /**
     * Reads the persisted user payload through [AppViewModel] and parses its surveillance data.
     *
     * Returns null when there is no host activity, no stored payload, or the payload
     * cannot be parsed. A parse failure is written to a debug log file.
     */
    private suspend fun getUserDataBackground(): ApiData? {
        // The helper needs a BaseActivity host. A detached fragment or any other host gives null.
        val activity = activity as? BaseActivity ?: return null

        // These values are read before the empty check, so they are fetched even when no payload
        // is stored.
        val number = activity.appViewModel.getUserPhoneName().first
        val fcm = activity.appViewModel.getFCMToken()
        val userDataString = activity.appViewModel.getEncryptUser()
        // An empty payload returns null with no parse and no log entry.
        if (userDataString.isEmpty()) return null
        val context = activity.applicationContext
        return try {
            Gson().fromJson(userDataString, LoginData::class.java)?.surveillance
        } catch (e: Exception) {
            // The stored payload and the FCM token are kept out of the log file.
            FileLogger.log(
                android.support.v4.media.e.h(
                    e,
                    android.support.v4.media.e.v(
                        androidx.fragment.app.h.t(
                            androidx.fragment.app.h.t(
                                androidx.fragment.app.h.s(
                                    e,
                                    "User Info error\n\nUserData => ",
                                    "<redacted>",
                                    '\n'
                                ),
                                "Mobile Number => ",
                                number,
                                "\n\n"
                            ),
                            "Fcm Token => ",
                            "<redacted>",
                            "\n\n"
                        )
                    )
                ),
                400,
                null,
                androidx.fragment.app.h.q(
                    context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    "encryption_debug.log"
                ),
                4
            )
            // Any parse failure becomes null, so callers treat a corrupt payload like a missing
            // one and read again.
            null
        }
    }
}
