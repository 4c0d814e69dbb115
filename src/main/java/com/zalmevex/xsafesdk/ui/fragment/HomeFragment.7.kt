package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Fragment(), ActivityResultCallback<ActivityResult> {

    /**
     * Initialize the app update.
     * Reads the stored user's surveillance data and asks the account view model to check for an
     * in-app update with its auth token and account id.
     */
    private suspend fun initAppUpdate() {
        // Decodes the stored user once; null when there is no activity, no stored user or unreadable data.
        suspend fun readSurveillance(): ApiData? {
            val activity = this@HomeFragment.activity as? BaseActivity ?: return null
            val fs = activity.appViewModel.getUserPhoneName().first
            activity.appViewModel.getFCMToken()
            val userData = activity.appViewModel.getEncryptUser()
            if (userData.isEmpty()) {
                return null
            }
            val appContext = activity.applicationContext
            return try {
                // The safe cast turns a surveillance of another type into null instead of
                // throwing.
                val profile = Gson().fromJson(userData, LoginData::class.java)?.surveillance as? ApiData
                profile
            } catch (e: Exception) {
                FileLogger.log(
                    message = "User Info error\n\nMobile Number => $fs\n\n${e.message}",
                    level = 400,
                    logStream = "${appContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log"
                )
                // A decode failure is logged, then treated like missing data, so the caller
                // retries.
                null
            }
        }

        // Reads twice before giving up and building a restart intent for the host activity.
        suspend fun loadSurveillance(): ApiData? {
            val surveillance = readSurveillance() ?: readSurveillance()
            if (surveillance == null) {
                Intent.makeRestartActivityTask((this@HomeFragment.activity)?.componentName)
            }
            return surveillance
        }

        val surveillance = loadSurveillance()
        val currentToken = surveillance?.authToken
        // Each loadSurveillance call decodes up to twice, so with a blank token and a blank
        // account id this method can decode the stored user up to six times.
        val authToken = if (currentToken.isNullOrBlank()) {
            // A failed reload falls back to an empty string, so checkInAppUpdate never receives
            // null.
            loadSurveillance()?.authToken ?: ""
        } else {
            currentToken
        }
        val currentAccountId = surveillance?.accountId
        // The account id is resolved apart from the token, so the two values may come from
        // different reads.
        val refName = if (currentAccountId.isNullOrBlank()) {
            loadSurveillance()?.accountId ?: ""
        } else {
            currentAccountId
        }
        accountViewModel.checkInAppUpdate(authToken, refName)
    }
}
