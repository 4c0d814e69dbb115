/*
 * Logs the user out by reading the stored login JSON, taking its surveillance part as the source
 * of the auth token, and calling accountViewModel.logout once Firebase returns the messaging
 * token. The logout call runs inside the success listener, so execute returns before it happens,
 * and it is never made if fetching the token fails.
 */
package com.zalmevex.xsafesdk.ui.activity

import android.os.Environment
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.EZVIZData
import com.zalmevex.network.model.LoginData
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import logging.FileLogger
import java.io.File

class HomeActivityLogoutTask(private val activity: HomeActivity) {
    suspend fun execute() {
        val appViewModel = activity.appViewModel
        val accMobile = appViewModel.getUserPhoneName().first
        val fcmToken = appViewModel.getFCMToken()
        val localUserData = appViewModel.getEncryptUser()
        
        var userData: ApiData? = null
        // An empty stored string skips parsing, leaving userData null so logout gets an empty auth
        // token.
        if (localUserData.isNotEmpty()) {
            val encryptContext = activity.applicationContext
            
            try {
                val res: LoginData? = Gson().fromJson(localUserData, LoginData::class.java)
                // Pick the part of the stored login data that matches the requested type
                when (ApiData::class) {
                    LoginData::class -> { }
                    ApiData::class -> { 
                        val surveillance = res?.surveillance
                        userData = (surveillance as? ApiData)
                    }
                    EZVIZData::class -> {  res?.ezviz }
                }
            } catch (e: Exception) {
                // Write the parse failure to a debug log file, leaving out the user's data
                FileLogger.log(
                    "User Info error\n\nUserData => ${localUserData.length} characters\nMobile Number => not logged\n\nFcm Token => not logged\n\n${e.message}",
                    400,
                    null,
                    File(encryptContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "encryption_debug.log")
                )
            }
        }
        // A parse failure is only logged, so execution still reaches this step and logout proceeds
        // with an empty auth token.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { tokens ->
            activity.accountViewModel.logout(userData?.authToken ?: "",tokens!!)
        }
    }
}
